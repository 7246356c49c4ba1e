/*
 * Supplies PrivateDataSource objects from a Context provider: get reads the provider and builds a
 * new data source on every call, create only wraps the provider, and newInstance builds from a
 * Context already in hand.
 */
package app.di.component;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PrivateDataSource;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PrivateDataSourceFactory implements Factory<PrivateDataSource> {
  private final Provider<Context> contextProvider;

  public PrivateDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivateDataSource get() {
    // No caching here, so every get gives a distinct instance.
    return newInstance(contextProvider.get());
  }

  public static PrivateDataSourceFactory create(Provider<Context> contextProvider) {
    return new PrivateDataSourceFactory(contextProvider);
  }

  public static PrivateDataSource newInstance(Context context) {
    return new PrivateDataSource(context);
  }
}
