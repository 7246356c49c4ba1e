/*
 * Provides general app objects from companion-object methods, so the graph calls them without an
 * AppModule instance. None carries a scope annotation, so the graph calls the method again for
 * every injection.
 */
package app.di.component

import aboutupdate.AboutRemoteDataSource
import analytics.AppsFlyerLogger
import android.content.Context
import android.content.SharedPreferences
import app.data.GsonProvider
import com.dordenex.app.common.extentions.appPreferences
import com.dordenex.core.common.Logger
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import logging.DefaultLogger
import preferences.PreferencesStore
import resources.ResourceProvider

@Module
internal class AppModule {
    companion object {
        @Provides
        fun provideGson(): Gson = GsonProvider.gson

        @Provides
        fun provideSharedPreferences(context: Context): SharedPreferences = context.appPreferences()

        @Provides
        fun providePreferencesStore(context: Context) = PreferencesStore(context.appPreferences())

        /** Strings through the graph's Context, so translated strings win. */
        @Provides
        fun provideResourceProvider(context: Context): ResourceProvider = object : ResourceProvider {
            // Resolves each id on every call rather than caching the text.
            override fun getString(id: Int): String = context.getString(id)
        }

        @Provides
        fun provideAboutRemoteDataSource() = AboutRemoteDataSource()

        @Provides
        fun provideLogger(): Logger = DefaultLogger()

        @Provides
        fun provideAppsFlyerLogger(context: Context) = AppsFlyerLogger(context)
    }
}
