/*
 * Validation runs synchronously and its result always replaces errors. Only when no field has an
 * error is the request started through launchCatching. A ServerException is shown as a wrong
 * current password, and any other failure goes to handleError.
 */
package com.dordenex.app.presentation.auth.changepassword

import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.Logger
import com.dordenex.core.common.exeption.ServerException
import com.dordenex.core.common.viewmodel.BaseViewModel
import cytazo.ChangePasswordUseCase
import cytazo.QuickPassDisableUseCase
import events.EventFlows
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import launching.launchCatching
import resources.ResourceProvider

/**
 * Checks the three fields, then changes the password; the PIN keeps the old session's key, so
 * quick sign-in is switched off after a change.
 */
class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val quickPassDisableUseCase: QuickPassDisableUseCase,
    private val resourceProvider: ResourceProvider,
    logger: Logger
) : BaseViewModel(logger) {

    /** The error shown on each field, null where the field is right. */
    data class FieldErrors(val oldPassword: String? = null, val newPassword: String? = null, val repeat: String? = null)

    private val _errors = MutableStateFlow(FieldErrors())
    val errors: StateFlow<FieldErrors> = _errors

    /**
     * Emits once for each successful change, after quick sign-in has been switched off.
     */
    val changed = EventFlows.create<Unit>()

    fun changePassword(oldPassword: String, newPassword: String, repeat: String) {
        val empty = resourceProvider.getString(R.string.field_must_not_be_empty)
        val errors = FieldErrors(
            oldPassword = empty.takeIf { oldPassword.isEmpty() },
            newPassword = empty.takeIf { newPassword.isEmpty() },
            repeat = when {
                // An empty repeat reports empty before any mismatch; for example, new "abc" with
                // repeat "abd" puts passwords_do_not_match on the repeat field only.
                repeat.isEmpty() -> empty
                repeat != newPassword -> resourceProvider.getString(R.string.passwords_do_not_match)
                else -> null
            }
        )
        _errors.value = errors
        // FieldErrors is a data class, so equality with the default means every field is null.
        if (errors != FieldErrors()) return
        launchCatching(onError = {
            if (it is ServerException) {
                // Replaces every field error with this single one, so the earlier checks' messages
                // are gone.
                _errors.value = FieldErrors(oldPassword = resourceProvider.getString(R.string.wrong_password))
            } else {
                handleError(it)
            }
        }) {
            changePasswordUseCase(oldPassword, newPassword)
            // Reached only if the change did not throw, so a failed change leaves quick sign-in as
            // it was.
            quickPassDisableUseCase()
            changed.emit(Unit)
        }
    }
}
