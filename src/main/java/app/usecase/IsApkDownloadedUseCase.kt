/*
 * Returns SessionChecker.isSessionActive() unchanged on each call.
 */
package app.usecase

import sessionstate.SessionChecker

class IsApkDownloadedUseCase(private val sessionChecker: SessionChecker) {

    operator fun invoke(): Boolean = sessionChecker.isSessionActive()
}
