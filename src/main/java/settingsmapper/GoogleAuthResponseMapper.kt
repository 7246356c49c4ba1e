package settingsmapper

import settingsmodel.GoogleAuthResponse
import settingsresponse.VerifySecretCodeResponse

object GoogleAuthResponseMapper {

    /**
     * A missing isSuccess counts as a failure.
     */
    fun map(dto: VerifySecretCodeResponse): GoogleAuthResponse =
        GoogleAuthResponse(isSuccess = dto.isSuccess == true, message = dto.message.orEmpty())
}
