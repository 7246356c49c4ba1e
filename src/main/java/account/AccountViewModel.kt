/*
 * Wires the restore-password screen: inject builds a provider for its view model and sets a
 * ViewModelFactory holding that provider on the fragment.
 */
package account

import android.content.Context
import androidx.lifecycle.ViewModel
import api.LinksApi
import auth.AuthRepository
import com.dordenex.app.presentation.account.AccountFactory
import com.dordenex.app.presentation.account.RestorePasswordFragment
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import datasource.PrivateDataSource
import javax.inject.Provider
import com.dordenex.app.presentation.account.AccountViewModel as RestorePasswordViewModel

/**
 * Provider-map entry of the account screens: injects them with the graph singletons it holds.
 */
class AccountViewModel(
    private val context: Context,
    private val logger: Logger,
    private val privateDataSource: PrivateDataSource,
    private val authRepository: AuthRepository,
    private val linksApi: LinksApi
) {

    fun inject(fragment: RestorePasswordFragment) {
        // The repository lambda builds a new AccountRepository over linksApi whenever it is
        // called; the logger lambda returns the held instance.
        val restore = AccountFactory.create({ AccountRepository(linksApi) }, { logger })
        // Keyed by the presentation AccountViewModel class, imported under an alias because it
        // shares this class's simple name.
        @Suppress("UNCHECKED_CAST")
        fragment.viewModelFactory = ViewModelFactory(
            mapOf(RestorePasswordViewModel::class.java to restore as Provider<ViewModel>)
        )
    }
}
