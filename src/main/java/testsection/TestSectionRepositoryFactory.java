/*
 * Makes test section repositories: each get takes a data source from the provider and wraps it.
 * Repositories therefore share the stored flag only through whatever data source that provider
 * yields.
 */
package testsection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TestSectionRepositoryFactory implements Factory<TestSectionRepository> {
  private final Provider<TestSectionDataSource> testSectionDataSourceProvider;

  public TestSectionRepositoryFactory(Provider<TestSectionDataSource> testSectionDataSourceProvider) {
    this.testSectionDataSourceProvider = testSectionDataSourceProvider;
  }

  @Override
  public TestSectionRepository get() {
    return newInstance(testSectionDataSourceProvider.get());
  }

  public static TestSectionRepositoryFactory create(Provider<TestSectionDataSource> testSectionDataSourceProvider) {
    return new TestSectionRepositoryFactory(testSectionDataSourceProvider);
  }

  /**
   * Static builder for callers that already hold a data source and need no provider.
   */
  public static TestSectionRepository newInstance(TestSectionDataSource testSectionDataSource) {
    return new TestSectionRepository(testSectionDataSource);
  }
}
