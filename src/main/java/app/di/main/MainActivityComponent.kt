/*
 * Defines the Dagger component that injects MainActivity under ActivityScope. It lists no modules,
 * so everything it can inject comes from the six instances bound through its factory.
 */
package app.di.main

import datasource.PrivateDataSource
import app.usecase.CheckAccessTestSectionUseCase
import app.usecase.CheckTestUserUseCase
import app.usecase.GetLastVersionInfoUseCase
import app.usecase.IsApkDownloadedUseCase
import com.dordenex.app.di.screens.scopes.ActivityScope
import com.dordenex.app.view.main.MainActivity
import com.dordenex.core.common.Logger
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component()
interface MainActivityComponent {
  fun inject(activity: MainActivity)

  @Component.Factory
  interface MainActivityComponentFactory {
    // Every argument must be supplied on each call. Each one is bound as an instance of its
    // declared type for the component being built.
    fun create(@BindsInstance privateDataSource: PrivateDataSource,
               @BindsInstance logger: Logger,
               @BindsInstance getLastVersionInfoUseCase: GetLastVersionInfoUseCase,
               @BindsInstance isApkDownloadedUseCase: IsApkDownloadedUseCase,
               @BindsInstance checkAccessTestSectionUseCase: CheckAccessTestSectionUseCase,
               @BindsInstance checkTestUserUseCase: CheckTestUserUseCase): MainActivityComponent
  }
}
