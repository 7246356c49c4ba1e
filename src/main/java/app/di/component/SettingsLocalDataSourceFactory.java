/*
 * Supplies SettingsLocalDataSource for injection: get() and newInstance() each construct a new
 * instance that takes no arguments, while create() hands out one shared factory.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import settingssource.SettingsLocalDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsLocalDataSourceFactory implements Factory<SettingsLocalDataSource> {
  @Override
  public SettingsLocalDataSource get() {
    return newInstance();
  }

  public static SettingsLocalDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsLocalDataSource newInstance() {
    return new SettingsLocalDataSource();
  }

  /**
   * The JVM initializes this holder on the first create() call, so the single factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final SettingsLocalDataSourceFactory INSTANCE = new SettingsLocalDataSourceFactory();
  }
}
