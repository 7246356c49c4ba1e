/*
 * Builds the update view model from the last-version use case and a logger, both taken fresh from
 * their providers on each get.
 */
package update;

import app.usecase.GetLastVersionInfoUseCase;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateViewModelFactory implements Factory<UpdateViewModel> {
  private final Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public UpdateViewModelFactory(Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCaseProvider, Provider<Logger> loggerProvider) {
    this.getLastVersionInfoUseCaseProvider = getLastVersionInfoUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UpdateViewModel get() {
    // Each new view model starts loading the newest version in its constructor, so every get call
    // here starts one such load.
    return newInstance(getLastVersionInfoUseCaseProvider.get(), loggerProvider.get());
  }

  public static UpdateViewModelFactory create(Provider<GetLastVersionInfoUseCase> getLastVersionInfoUseCaseProvider, Provider<Logger> loggerProvider) {
    return new UpdateViewModelFactory(getLastVersionInfoUseCaseProvider, loggerProvider);
  }

  /**
   * Arguments go in the order the view model's constructor takes them: the use case, then the
   * logger.
   */
  public static UpdateViewModel newInstance(GetLastVersionInfoUseCase getLastVersionInfoUseCase, Logger logger) {
    return new UpdateViewModel(getLastVersionInfoUseCase, logger);
  }
}
