/*
 * Supplies ReferenceLocalDataSource with no dependencies; create returns one shared factory, and
 * each get builds a new data source through newInstance.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import reference.ReferenceLocalDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReferenceLocalDataSourceFactory implements Factory<ReferenceLocalDataSource> {
  @Override
  public ReferenceLocalDataSource get() {
    return newInstance();
  }

  public static ReferenceLocalDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferenceLocalDataSource newInstance() {
    return new ReferenceLocalDataSource();
  }

  /**
   * The JVM initializes this class on first use of INSTANCE, so the shared factory is built lazily
   * and just once.
   */
  private static final class InstanceHolder {
    private static final ReferenceLocalDataSourceFactory INSTANCE = new ReferenceLocalDataSourceFactory();
  }
}
