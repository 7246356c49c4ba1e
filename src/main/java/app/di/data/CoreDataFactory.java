/*
 * Builds CoreData objects from a RegistrationRepository and a RegistrationFormState, each taken
 * from its own Provider. The constructor and create only store the two providers. get() asks both
 * providers for a value when it is called and passes them to newInstance, which calls the CoreData
 * constructor, so every get() returns a new CoreData.
 */
package app.di.data;

import javax.inject.Provider;
import app.registration.RegistrationFormState;

import app.registration.RegistrationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Factory;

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
public final class CoreDataFactory implements Factory<CoreData> {
  private final Provider<RegistrationRepository> sourceProvider;

  private final Provider<RegistrationFormState> cacheProvider;

  public CoreDataFactory(Provider<RegistrationRepository> sourceProvider,
      Provider<RegistrationFormState> cacheProvider) {
    this.sourceProvider = sourceProvider;
    this.cacheProvider = cacheProvider;
  }

  public static CoreDataFactory create(Provider<RegistrationRepository> sourceProvider,
      Provider<RegistrationFormState> cacheProvider) {
    return new CoreDataFactory(sourceProvider, cacheProvider);
  }

  public static CoreData newInstance(RegistrationRepository source, RegistrationFormState cache) {
    return new CoreData(source, cache);
  }

  @Override
  public CoreData get() {
    // The source is read before the cache because Java evaluates arguments left to right.
    return newInstance(sourceProvider.get(), cacheProvider.get());
  }
}
