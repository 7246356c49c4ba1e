/*
 * Maps the authenticator response to the model; a null key becomes empty.
 */
package settingsmapper

import model.GoogleAuthModel
import settingsresponse.AuthenticatorResponse

object GoogleAuthModelMapper {

    fun map(dto: AuthenticatorResponse): GoogleAuthModel =
        GoogleAuthModel(secretKey = dto.secretKey.orEmpty())
}
