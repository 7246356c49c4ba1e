/*
 * Supplies Gson from AppModule.Companion.provideGson, with no inputs and no state. AppComponent
 * memoizes it, so one Gson is shared per component.
 */
package app.di.component;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return newInstance();
  }

  public static GsonFactory create() {
    // The same lazily built factory is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static Gson newInstance() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGson());
  }

  private static final class InstanceHolder {
    private static final GsonFactory INSTANCE = new GsonFactory();
  }
}
