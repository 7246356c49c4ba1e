/*
 * Builds the test-section access check around a test access config. The config is pulled from its
 * provider on every get, so each use case gets whatever that provider returns at the time.
 */
package testing;

import app.usecase.CheckAccessTestSectionUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import testaccess.TestAccessConfig;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckAccessTestSectionUseCaseFactory implements Factory<CheckAccessTestSectionUseCase> {
  private final Provider<TestAccessConfig> testAccessConfigProvider;

  public CheckAccessTestSectionUseCaseFactory(Provider<TestAccessConfig> testAccessConfigProvider) {
    this.testAccessConfigProvider = testAccessConfigProvider;
  }

  @Override
  public CheckAccessTestSectionUseCase get() {
    return newInstance(testAccessConfigProvider.get());
  }

  /**
   * Returns a new factory on each call; unlike the dependency-free factories it cannot be shared,
   * because it holds the caller's provider.
   */
  public static CheckAccessTestSectionUseCaseFactory create(Provider<TestAccessConfig> testAccessConfigProvider) {
    return new CheckAccessTestSectionUseCaseFactory(testAccessConfigProvider);
  }

  public static CheckAccessTestSectionUseCase newInstance(TestAccessConfig testAccessConfig) {
    return new CheckAccessTestSectionUseCase(testAccessConfig);
  }
}
