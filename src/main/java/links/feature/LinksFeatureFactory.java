/*
 * Resolves PartnerLinkApi by asking LinksApi to create an implementation of that interface; each
 * get() calls create again on the provider's current LinksApi.
 */
package links.feature;

import api.LinksApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.JvmClassMappingKt;
import partner.link.api.PartnerLinkApi;

/** The links service, created by the shared service generator. */
@DaggerGenerated
public final class LinksFeatureFactory implements Factory<PartnerLinkApi> {
  private final Provider<LinksApi> linksApiProvider;

  private LinksFeatureFactory(Provider<LinksApi> linksApiProvider) {
    this.linksApiProvider = linksApiProvider;
  }

  @Override
  public PartnerLinkApi get() {
    // getKotlinClass turns the Java class into the KClass that LinksApi.create takes.
    return linksApiProvider.get().create(JvmClassMappingKt.getKotlinClass(PartnerLinkApi.class));
  }

  public static LinksFeatureFactory create(Provider<LinksApi> linksApiProvider) {
    return new LinksFeatureFactory(linksApiProvider);
  }
}
