package auth

import app.di.providers.LinksComponent
import datasource.PrivateDataSource

/**
 * The signed-in partner's session: the token the partner server issued at sign-in.
 */
class AuthRepository(
    private val privateDataSource: PrivateDataSource,
    private val linksComponent: LinksComponent
) {

    fun getToken(): String = privateDataSource.getString(KEY_TOKEN, "")

    companion object {
        const val KEY_TOKEN = "SP_TOKEN"
    }
}
