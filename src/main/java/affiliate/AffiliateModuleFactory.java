/*
 * Supplies AffiliateModule objects from a Context provider: get reads the provider on every call
 * and builds a new module, create wraps the provider, and newInstance builds directly from a given
 * Context.
 */
package affiliate;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AffiliateModuleFactory implements Factory<AffiliateModule> {
  private final Provider<Context> contextProvider;

  public AffiliateModuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AffiliateModule get() {
    // A new module comes back per call, since nothing here caches it.
    return newInstance(contextProvider.get());
  }

  public static AffiliateModuleFactory create(Provider<Context> contextProvider) {
    return new AffiliateModuleFactory(contextProvider);
  }

  public static AffiliateModule newInstance(Context context) {
    return new AffiliateModule(context);
  }
}
