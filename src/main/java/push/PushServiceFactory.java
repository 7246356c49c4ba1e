/*
 * Supplies PushService instances to the dependency graph from six stored providers. get reads all
 * six on every call and passes the values to newInstance in the constructor's order: context,
 * Gson, database, affiliate module, links API, private data. create and newInstance are static
 * shortcuts for building the factory or the service directly.
 */
package push;

import affiliate.AffiliateModule;
import android.content.Context;
import api.LinksApi;
import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PrivateDataSource;
import javax.inject.Provider;
import org.affilate.database.AffilateDatabase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PushServiceFactory implements Factory<PushService> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AffilateDatabase> affilateDatabaseProvider;

  private final Provider<AffiliateModule> affiliateModuleProvider;

  private final Provider<LinksApi> linksApiProvider;

  private final Provider<PrivateDataSource> privateDataSourceProvider;

  /**
   * The parameter order here fixes the order get reads the providers in, so a new dependency must
   * be added to the constructor, create, get and newInstance alike.
   */
  public PushServiceFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<AffilateDatabase> affilateDatabaseProvider, Provider<AffiliateModule> affiliateModuleProvider, Provider<LinksApi> linksApiProvider, Provider<PrivateDataSource> privateDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.affilateDatabaseProvider = affilateDatabaseProvider;
    this.affiliateModuleProvider = affiliateModuleProvider;
    this.linksApiProvider = linksApiProvider;
    this.privateDataSourceProvider = privateDataSourceProvider;
  }

  /**
   * No result is cached, so each call yields a new PushService built from the providers' current
   * values.
   */
  @Override
  public PushService get() {
    return newInstance(contextProvider.get(), gsonProvider.get(), affilateDatabaseProvider.get(), affiliateModuleProvider.get(), linksApiProvider.get(), privateDataSourceProvider.get());
  }

  public static PushServiceFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<AffilateDatabase> affilateDatabaseProvider, Provider<AffiliateModule> affiliateModuleProvider, Provider<LinksApi> linksApiProvider, Provider<PrivateDataSource> privateDataSourceProvider) {
    return new PushServiceFactory(contextProvider, gsonProvider, affilateDatabaseProvider, affiliateModuleProvider, linksApiProvider, privateDataSourceProvider);
  }

  /**
   * This needs no providers, so code holding the six values can build a PushService directly. The
   * arguments are forwarded unchanged.
   */
  public static PushService newInstance(Context context, Gson gson, AffilateDatabase affilateDatabase, AffiliateModule affiliateModule, LinksApi linksApi, PrivateDataSource privateDataSource) {
    return new PushService(context, gson, affilateDatabase, affiliateModule, linksApi, privateDataSource);
  }
}
