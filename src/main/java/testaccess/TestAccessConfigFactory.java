/*
 * Supplies test access configs. The factory has no dependencies, so it is itself one shared
 * instance, while each get builds a fresh config.
 */
package testaccess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TestAccessConfigFactory implements Factory<TestAccessConfig> {
  @Override
  public TestAccessConfig get() {
    return newInstance();
  }

  public static TestAccessConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestAccessConfig newInstance() {
    return new TestAccessConfig();
  }

  /**
   * Holder idiom: the instance is made when create first touches this class, and class loading
   * guards its creation.
   */
  private static final class InstanceHolder {
    private static final TestAccessConfigFactory INSTANCE = new TestAccessConfigFactory();
  }
}
