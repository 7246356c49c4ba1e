/*
 * Supplies the auth token lookup and the report settings from app storage.
 */
package app.di.component

import android.content.Context
import auth.AuthRepository
import auth.token.TokenProvider
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import datasource.PrivateDataSource
import reports.settings.ReportsSettingsRepository
import reportssettings.ReportsSettings

@Module
class DataModule {
    companion object {
        @Provides
        fun provideTokenProvider(context: Context): TokenProvider {
            val privateDataSource = PrivateDataSource(context)
            return TokenProvider { privateDataSource.getString(AuthRepository.KEY_TOKEN, "") }
        }

        @Provides
        fun provideReportsSettings(config: PrivateDataSource, gson: Gson): ReportsSettings =
            ReportsSettingsRepository(config, gson)
    }
}
