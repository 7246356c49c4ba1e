/*
 * Builds the main activity component. The Builder null-checks six caller-supplied objects and
 * passes them to MainComponentImpl. MainComponentImpl keeps the PrivateDataSource as it is and
 * wraps the other five in providers that feed a MainActivityViewModel provider.
 * inject(MainActivity) then sets the activity's PrivateDataSource and a ViewModelFactory whose map
 * holds only MainActivityViewModel. The providers are built once per component, and a new
 * ViewModelFactory is made for each injection.
 */
package app.di.main;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;
import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.dordenex.app.view.main.MainActivity;
import com.dordenex.app.view.main.MainActivityMembersInjector;
import com.dordenex.app.view.main.MainActivityViewModel;
import com.dordenex.app.view.main.MainActivityViewModelProvider;
import com.dordenex.core.common.Logger;
import com.dordenex.core.common.viewmodel.ViewModelFactory;

import datasource.PrivateDataSource;

import app.usecase.GetLastVersionInfoUseCase;
import app.usecase.IsApkDownloadedUseCase;

import app.usecase.CheckAccessTestSectionUseCase;
import app.usecase.CheckTestUserUseCase;

import dagger.internal.DaggerGenerated;

import java.util.Collections;
import java.util.Map;

@DaggerGenerated
public final class MainComponentFactory {
  public static MainActivityComponent.MainActivityComponentFactory builder() {
    return new Builder();
  }

  private static final class Builder implements MainActivityComponent.MainActivityComponentFactory {
    /**
     * Each argument is passed on in the same position to MainComponentImpl, so the parameter lists
     * of this method, the constructor and initialize must stay in step.
     */
    @Override
    public MainActivityComponent create(PrivateDataSource component, Logger context,
        GetLastVersionInfoUseCase navigation, IsApkDownloadedUseCase session,
        CheckAccessTestSectionUseCase router, CheckTestUserUseCase settings) {
      // A null argument makes checkNotNull throw NullPointerException before any component exists.
      Preconditions.checkNotNull(component);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(navigation);
      Preconditions.checkNotNull(session);
      Preconditions.checkNotNull(router);
      Preconditions.checkNotNull(settings);
      return new MainComponentImpl(component, context, navigation, session, router, settings);
    }
  }

  private static final class MainComponentImpl implements MainActivityComponent {
    /**
     * Kept as a plain field rather than a provider because it reaches the activity only through
     * injectMainActivity and feeds no view model.
     */
    private final PrivateDataSource component;

    private final MainComponentImpl mainComponentImpl = this;

    private Provider<GetLastVersionInfoUseCase> navigationProvider;

    private Provider<IsApkDownloadedUseCase> sessionProvider;

    private Provider<CheckAccessTestSectionUseCase> routerProvider;

    private Provider<CheckTestUserUseCase> settingsProvider;

    private Provider<Logger> contextProvider;

    private Provider<MainActivityViewModel> mainViewModelProvider;

    private MainComponentImpl(PrivateDataSource component, Logger context,
        GetLastVersionInfoUseCase navigation, IsApkDownloadedUseCase session,
        CheckAccessTestSectionUseCase router, CheckTestUserUseCase settings) {
      this.component = component;
      initialize(component, context, navigation, session, router, settings);


    }

    @SuppressWarnings("unchecked")
    private void initialize(final PrivateDataSource component, final Logger context,
        final GetLastVersionInfoUseCase navigation, final IsApkDownloadedUseCase session,
        final CheckAccessTestSectionUseCase router, final CheckTestUserUseCase settings) {
      // The five InstanceFactory providers must be assigned before
      // MainActivityViewModelProvider.create reads them below; otherwise it would receive null
      // fields.
      this.navigationProvider = InstanceFactory.create(navigation);
      this.sessionProvider = InstanceFactory.create(session);
      this.routerProvider = InstanceFactory.create(router);
      this.settingsProvider = InstanceFactory.create(settings);
      this.contextProvider = InstanceFactory.create(context);
      this.mainViewModelProvider = MainActivityViewModelProvider.create(navigationProvider, sessionProvider, routerProvider, settingsProvider, contextProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      // Every MainActivity this component injects receives the same PrivateDataSource object from
      // the builder.
      MainActivityMembersInjector.injectPrivateDataSource(instance, component);
      MainActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
      // This immutable map holds a single entry, for MainActivityViewModel.class. The provider is
      // cast to a raw Provider to fit the Provider<ViewModel> value type.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MainActivityViewModel.class, ((Provider) mainViewModelProvider));
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelMap());
    }
  }
}
