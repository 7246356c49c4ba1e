/*
 * Supplies ContextModule objects with no inputs; create returns a single shared factory held in a
 * lazily initialized holder, and get builds a new module each time.
 */
package app.di.component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import links.feature.ContextModule;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContextModuleFactory implements Factory<ContextModule> {
  @Override
  public ContextModule get() {
    return newInstance();
  }

  public static ContextModuleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContextModule newInstance() {
    return new ContextModule();
  }

  /**
   * Initialized on first access to INSTANCE, making the factory once.
   */
  private static final class InstanceHolder {
    private static final ContextModuleFactory INSTANCE = new ContextModuleFactory();
  }
}
