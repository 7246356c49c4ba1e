/*
 * Supplies PublicDataSource objects built from a Context: create wraps the Context provider, get
 * pulls a Context from it and constructs a fresh data source each time, and newInstance constructs
 * one directly.
 */
package app.di.component;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import datasource.PublicDataSource;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PublicDataSourceFactory implements Factory<PublicDataSource> {
  private final Provider<Context> contextProvider;

  public PublicDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PublicDataSource get() {
    // The provider is read per call, not at construction.
    return newInstance(contextProvider.get());
  }

  public static PublicDataSourceFactory create(Provider<Context> contextProvider) {
    return new PublicDataSourceFactory(contextProvider);
  }

  public static PublicDataSource newInstance(Context context) {
    return new PublicDataSource(context);
  }
}
