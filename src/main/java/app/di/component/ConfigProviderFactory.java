/*
 * Supplies the AboutRemoteDataSource from AppModule.Companion.provideAboutRemoteDataSource, which
 * takes no arguments. The factory therefore holds no state and one shared factory instance serves
 * every caller.
 */
package app.di.component;

import aboutupdate.AboutRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigProviderFactory implements Factory<AboutRemoteDataSource> {
  @Override
  public AboutRemoteDataSource get() {
    return newInstance();
  }

  public static ConfigProviderFactory create() {
    // The JVM initializes the holder class once, thread-safely, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static AboutRemoteDataSource newInstance() {
    // A null from the module method throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAboutRemoteDataSource());
  }

  private static final class InstanceHolder {
    private static final ConfigProviderFactory INSTANCE = new ConfigProviderFactory();
  }
}
