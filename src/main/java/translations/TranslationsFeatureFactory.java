package translations;

import android.content.Context;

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

  public TranslationsFeatureFactory(Provider<Context> contextProvider,
      Provider<AffilateDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TranslationsFeature get() {
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static TranslationsFeatureFactory create(Provider<Context> contextProvider,
      Provider<AffilateDatabase> databaseProvider) {
    return new TranslationsFeatureFactory(contextProvider, databaseProvider);
  }

  public static TranslationsFeature newInstance(Context context, AffilateDatabase database) {
    return new TranslationsFeature(context, database);
  }
}
