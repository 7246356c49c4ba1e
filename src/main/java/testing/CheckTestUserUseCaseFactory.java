/*
 * Builds the test-user check from two inputs, the test access config and the test section
 * repository. get pulls both from their providers in constructor order and hands them to
 * newInstance.
 */
package testing;

import app.usecase.CheckTestUserUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import testaccess.TestAccessConfig;
import testsection.TestSectionRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckTestUserUseCaseFactory implements Factory<CheckTestUserUseCase> {
  private final Provider<TestAccessConfig> testAccessConfigProvider;

  private final Provider<TestSectionRepository> testSectionRepositoryProvider;

  public CheckTestUserUseCaseFactory(Provider<TestAccessConfig> testAccessConfigProvider, Provider<TestSectionRepository> testSectionRepositoryProvider) {
    this.testAccessConfigProvider = testAccessConfigProvider;
    this.testSectionRepositoryProvider = testSectionRepositoryProvider;
  }

  @Override
  public CheckTestUserUseCase get() {
    // Both providers are asked on every call, so the repository behind a use case is shared only
    // if its provider is scoped that way.
    return newInstance(testAccessConfigProvider.get(), testSectionRepositoryProvider.get());
  }

  public static CheckTestUserUseCaseFactory create(Provider<TestAccessConfig> testAccessConfigProvider, Provider<TestSectionRepository> testSectionRepositoryProvider) {
    return new CheckTestUserUseCaseFactory(testAccessConfigProvider, testSectionRepositoryProvider);
  }

  /**
   * Lets a caller build the use case from values it already holds, bypassing the providers.
   */
  public static CheckTestUserUseCase newInstance(TestAccessConfig testAccessConfig, TestSectionRepository testSectionRepository) {
    return new CheckTestUserUseCase(testAccessConfig, testSectionRepository);
  }
}
