/*
 * Builds MainActivityComponent on request. Dagger constructor-injects the six dependencies into
 * this provider, which holds them and passes them to the component factory whenever
 * createComponent runs.
 */
package app.di.main

import datasource.PrivateDataSource
import app.usecase.CheckAccessTestSectionUseCase
import app.usecase.CheckTestUserUseCase
import app.usecase.GetLastVersionInfoUseCase
import app.usecase.IsApkDownloadedUseCase
import com.dordenex.core.common.ComponentProvider
import com.dordenex.core.common.Logger
import javax.inject.Inject

class MainComponentProvider @Inject constructor(private val privateDataSource: PrivateDataSource,
                                                private val logger: Logger,
                                                private val getLastVersionInfoUseCase: GetLastVersionInfoUseCase,
                                                private val isApkDownloadedUseCase: IsApkDownloadedUseCase,
                                                private val checkAccessTestSectionUseCase: CheckAccessTestSectionUseCase,
                                                private val checkTestUserUseCase: CheckTestUserUseCase) : ComponentProvider {
  override fun createComponent(): MainActivityComponent {
    // The arguments follow the order of MainActivityComponentFactory.create's parameters. Every
    // call goes through the factory again with the same held instances.
    return MainComponentFactory.builder().create(privateDataSource, logger, getLastVersionInfoUseCase, isApkDownloadedUseCase, checkAccessTestSectionUseCase, checkTestUserUseCase)
  }
}
