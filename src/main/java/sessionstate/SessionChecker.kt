/*
 * Reports whether a session is active and suspends to refresh it, returning an about model.
 */
package sessionstate

import about.model.AmazonApplicationAboutModel

interface SessionChecker {
    fun isSessionActive(): Boolean
    suspend fun refreshSession(): AmazonApplicationAboutModel
}
