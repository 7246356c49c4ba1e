package signup

import analytics.AppsFlyerLogger
import api.LinksApi
import app.registration.RegistrationFormState
import com.dordenex.core.common.Logger

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class SignUpViewModel(
    private val logger: Logger,
    private val linksApi: LinksApi,
    private val registrationFormState: RegistrationFormState,
    private val appsFlyerLogger: AppsFlyerLogger
)
