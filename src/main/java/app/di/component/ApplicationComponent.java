package app.di.component;

import aboutupdate.AboutApi;

import android.content.Context;

import com.dordenex.app.AppDordenex;

import dagger.BindsInstance;
import dagger.Component;

import java.util.Map;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The application graph; AppComponent is its generated implementation.
 */
@Singleton
@Component(modules = {AppModule.class, DataModule.class, DatabaseModule.class, NetworkModule.class})
public interface ApplicationComponent {
  AboutApi getApiComponent();

  AboutApi getSecondaryApiComponent();

  void inject(AppDordenex appDordenex);

  /**
   * Feature holders and main-screen providers, keyed by class; AppDordenex serves it as its
   * dependencies.
   */
  Map<Class<?>, Provider<?>> getProviderMap();

  @Component.Factory
  interface Factory {
    ApplicationComponent create(@BindsInstance Context context);
  }
}
