/*
 * Delegates to SessionChecker.refreshSession and returns the model it yields, unchanged.
 */
package app.usecase

import about.model.AmazonApplicationAboutModel
import sessionstate.SessionChecker

class GetLastVersionInfoUseCase(private val sessionChecker: SessionChecker) {

    suspend operator fun invoke(): AmazonApplicationAboutModel = sessionChecker.refreshSession()
}
