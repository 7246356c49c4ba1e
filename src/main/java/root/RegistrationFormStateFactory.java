/*
 * Dagger factory for RegistrationFormState with no dependencies. create() always returns one
 * shared factory, while get() builds a new form state on every call.
 */
package root;

import app.registration.RegistrationFormState;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationFormStateFactory implements Factory<RegistrationFormState> {
  @Override
  public RegistrationFormState get() {
    return newInstance();
  }

  public static RegistrationFormStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationFormState newInstance() {
    return new RegistrationFormState();
  }

  /**
   * Holder class: the JVM initializes INSTANCE lazily and only once, on its first access from
   * create().
   */
  private static final class InstanceHolder {
    private static final RegistrationFormStateFactory INSTANCE = new RegistrationFormStateFactory();
  }
}
