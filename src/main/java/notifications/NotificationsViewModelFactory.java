/*
 * Builds NotificationsViewModel, which stores a logger, the main router, the links API, the push
 * handler provider and a Context. create() keeps one provider per dependency, and every get()
 * reads all five, in constructor order, before calling newInstance. Each call returns a new view
 * model, and a provider that fails stops the build.
 */
package notifications;

import android.content.Context;
import api.LinksApi;
import com.dordenex.app.view.main.MainRouter;
import com.dordenex.core.common.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import push.PushHandlerProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationsViewModelFactory implements Factory<NotificationsViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<MainRouter> mainRouterProvider;

  private final Provider<LinksApi> linksApiProvider;

  /**
   * The doubled name comes from the dependency type PushHandlerProvider being itself supplied
   * through a Provider.
   */
  private final Provider<PushHandlerProvider> pushHandlerProviderProvider;

  /**
   * Which Context this supplies, and so how long the view model can hold it, is decided by the
   * graph's binding, not here.
   */
  private final Provider<Context> contextProvider;

  public NotificationsViewModelFactory(Provider<Logger> loggerProvider, Provider<MainRouter> mainRouterProvider, Provider<LinksApi> linksApiProvider, Provider<PushHandlerProvider> pushHandlerProviderProvider, Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.mainRouterProvider = mainRouterProvider;
    this.linksApiProvider = linksApiProvider;
    this.pushHandlerProviderProvider = pushHandlerProviderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationsViewModel get() {
    return newInstance(loggerProvider.get(), mainRouterProvider.get(), linksApiProvider.get(), pushHandlerProviderProvider.get(), contextProvider.get());
  }

  public static NotificationsViewModelFactory create(Provider<Logger> loggerProvider, Provider<MainRouter> mainRouterProvider, Provider<LinksApi> linksApiProvider, Provider<PushHandlerProvider> pushHandlerProviderProvider, Provider<Context> contextProvider) {
    return new NotificationsViewModelFactory(loggerProvider, mainRouterProvider, linksApiProvider, pushHandlerProviderProvider, contextProvider);
  }

  /**
   * This is the single constructor call, shared by get() and by callers that already hold the
   * dependencies.
   */
  public static NotificationsViewModel newInstance(Logger logger, MainRouter mainRouter, LinksApi linksApi, PushHandlerProvider pushHandlerProvider, Context context) {
    return new NotificationsViewModel(logger, mainRouter, linksApi, pushHandlerProvider, context);
  }
}
