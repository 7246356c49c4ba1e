package com.dordenex.app.domain.account.models

/** The server's answer to a reset request, by its code; ERROR_RESET stands for any other answer. */
enum class ResetPasswordState(val code: Int?) {
    SUCCESS_RESET(1),
    ERROR_RESET(null);

    companion object {
        fun fromCode(code: Int): ResetPasswordState? = values().firstOrNull { it.code == code }
    }
}
