/*
 * Supplies the Logger from AppModule.Companion.provideLogger, which needs no input, so one
 * stateless factory serves every caller. AppComponent memoizes the result per component.
 */
package app.di.component;

import com.dordenex.core.common.Logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreStaticFactory implements Factory<Logger> {
  @Override
  public Logger get() {
    return newInstance();
  }

  public static CoreStaticFactory create() {
    // The holder class is initialized lazily and once by the JVM.
    return InstanceHolder.INSTANCE;
  }

  public static Logger newInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideLogger());
  }

  private static final class InstanceHolder {
    private static final CoreStaticFactory INSTANCE = new CoreStaticFactory();
  }
}
