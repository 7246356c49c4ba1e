/*
 * Supplies the app's AffilateDatabase by passing the context from its provider to
 * DatabaseModule.Companion.provideDatabase. The factory caches nothing, and AppComponent wraps it
 * in DoubleCheck so each component keeps one database.
 */
package app.di.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.affilate.database.AffilateDatabase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AffilateDatabaseFactory implements Factory<AffilateDatabase> {
  /**
   * Read on each get(), so the context is resolved only when a database is requested.
   */
  private final Provider<Context> contextProvider;

  public AffilateDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AffilateDatabase get() {
    return newInstance(contextProvider.get());
  }

  public static AffilateDatabaseFactory create(Provider<Context> contextProvider) {
    return new AffilateDatabaseFactory(contextProvider);
  }

  public static AffilateDatabase newInstance(Context context) {
    // Throws NullPointerException if provideDatabase returns null, so consumers never receive a
    // null database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideDatabase(context));
  }
}
