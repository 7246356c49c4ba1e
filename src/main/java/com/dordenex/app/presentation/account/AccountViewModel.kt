/*
 * Holds the outcome of a password-reset request. resetPassword launches a coroutine that asks
 * AccountRepository and stores the answer's result code in a state flow. The reset screen watches
 * that flow.
 */
package com.dordenex.app.presentation.account

import account.AccountRepository
import com.dordenex.app.domain.account.models.ResetPasswordState
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountViewModel(
    private val accountRepository: AccountRepository,
    logger: Logger
) : BaseViewModel(logger) {

    /**
     * Starts as null, so observers can tell "no request answered yet" apart from either answer.
     */
    private val resetState = MutableStateFlow<ResetPasswordState?>(null)

    /** The answer to the last reset request; null until there is one. */
    val resetStateFlow: Flow<ResetPasswordState?>
        get() = resetState

    fun resetPassword(login: String) {
        // StateFlow skips a value equal to the current one, so two identical answers in a row
        // reach collectors only once.
        launch { resetState.value = accountRepository.resetPassword(login).resetPasswordResultCode }
    }
}
