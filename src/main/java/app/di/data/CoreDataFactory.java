package app.di.data;

import app.registration.RegistrationFormState;

import app.registration.RegistrationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ub.c_2;

/**
 * Supplies CoreData from a RegistrationRepository and a RegistrationFormState. No instance is
 * kept, so every get() builds a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CoreDataFactory implements c_2<CoreData> {
  private final hc.a_2<RegistrationRepository> sourceProvider;

  private final hc.a_2<RegistrationFormState> cacheProvider;

  public CoreDataFactory(hc.a_2<RegistrationRepository> sourceProvider,
      hc.a_2<RegistrationFormState> cacheProvider) {
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static CoreDataFactory create(hc.a_2<RegistrationRepository> sourceProvider,
      hc.a_2<RegistrationFormState> cacheProvider) {
    return new CoreDataFactory(sourceProvider, cacheProvider);
  }

  public static CoreData newInstance(RegistrationRepository source, RegistrationFormState cache) {
    return new CoreData(source, cache);
  }

  // Java evaluates arguments left to right, so sourceProvider is always asked before
  // cacheProvider.
  @Override
  public CoreData get() {
    return newInstance(sourceProvider.get(), cacheProvider.get());
  }
}
