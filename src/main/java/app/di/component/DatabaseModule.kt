/*
 * Provides a new AffilateDatabase over the Context per injection, as the method has no scope.
 */
package app.di.component

import android.content.Context
import dagger.Module
import dagger.Provides
import org.affilate.database.AffilateDatabase

@Module
class DatabaseModule {
    companion object {
        @Provides
        fun provideDatabase(context: Context) = AffilateDatabase(context)
    }
}
