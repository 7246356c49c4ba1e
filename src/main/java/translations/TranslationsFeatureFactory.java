/*
 * Builds the translations feature from a context, the app database and the links API. The database
 * is passed where the feature takes its strings data source: the feature reads stored strings from
 * it, and its remote fetcher saves downloaded ones into it.
 */
package translations;

import android.content.Context;
import api.LinksApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.affilate.database.AffilateDatabase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TranslationsFeatureFactory implements Factory<TranslationsFeature> {
  private final Provider<Context> contextProvider;

  private final Provider<AffilateDatabase> databaseProvider;

  private final Provider<LinksApi> linksApiProvider;

  public TranslationsFeatureFactory(Provider<Context> contextProvider,
      Provider<AffilateDatabase> databaseProvider, Provider<LinksApi> linksApiProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.linksApiProvider = linksApiProvider;
  }

  @Override
  public TranslationsFeature get() {
    // Each get pulls all three providers again and makes a new feature, which creates its own
    // language provider and remote fetcher.
    return newInstance(contextProvider.get(), databaseProvider.get(), linksApiProvider.get());
  }

  public static TranslationsFeatureFactory create(Provider<Context> contextProvider,
      Provider<AffilateDatabase> databaseProvider, Provider<LinksApi> linksApiProvider) {
    return new TranslationsFeatureFactory(contextProvider, databaseProvider, linksApiProvider);
  }

  /**
   * Arguments follow the feature's constructor order: context, data source, links API.
   */
  public static TranslationsFeature newInstance(Context context, AffilateDatabase database,
      LinksApi linksApi) {
    return new TranslationsFeature(context, database, linksApi);
  }
}
