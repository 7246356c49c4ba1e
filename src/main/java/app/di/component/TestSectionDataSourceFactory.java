/*
 * Supplies TestSectionDataSource for injection, built around a SharedPreferences taken from a
 * provider. create() makes a new factory on every call, and get() asks the provider and builds a
 * new data source each time.
 */
package app.di.component;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import testsection.TestSectionDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TestSectionDataSourceFactory implements Factory<TestSectionDataSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TestSectionDataSourceFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TestSectionDataSource get() {
    // The provider is read here rather than in the constructor, so the preferences are resolved
    // only when a data source is requested.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static TestSectionDataSourceFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TestSectionDataSourceFactory(sharedPreferencesProvider);
  }

  public static TestSectionDataSource newInstance(SharedPreferences sharedPreferences) {
    return new TestSectionDataSource(sharedPreferences);
  }
}
