/*
 * Wires the registration screen. Given a RegistrationFragment, it builds the registration view
 * model's provider from the held LinksApi, form state and loggers, then installs a
 * ViewModelFactory keyed by RegistrationViewModel on the fragment.
 */
package signup

import analytics.AppsFlyerLogger
import androidx.lifecycle.ViewModel
import api.LinksApi
import app.di.data.CoreDataFactory
import app.registration.RegistrationFormState
import app.registration.RegistrationRepository
import com.dordenex.app.presentation.registration.RegistrationFactory
import com.dordenex.app.presentation.registration.RegistrationFragment
import com.dordenex.app.presentation.registration.RegistrationViewModel
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.ViewModelFactory
import javax.inject.Provider
import registrationdomain.GetCountriesUseCase
import registrationdomain.GetCurrenciesUseCase
import registrationdomain.GetPromoCodeUseCase
import registrationdomain.GetRegionsUseCase
import registrationdomain.GetTermsUseCase
import registrationdomain.SendRegistrationUseCase
import registrationdomain.ValidatePasswordUseCase

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class SignUpViewModel(
    private val logger: Logger,
    private val linksApi: LinksApi,
    private val registrationFormState: RegistrationFormState,
    private val appsFlyerLogger: AppsFlyerLogger
) {

    fun inject(fragment: RegistrationFragment) {
        // Created once per inject and captured by every use-case lambda except password
        // validation, so those use cases share one coreData. Another inject call builds a new
        // repository and coreData around the same form state.
        val coreData = CoreDataFactory.newInstance(RegistrationRepository(linksApi), registrationFormState)
        // The lambdas are passed, not called, here, so no use case is built during inject.
        val registration = RegistrationFactory.create(
            { GetCountriesUseCase(coreData) },
            { GetCurrenciesUseCase(coreData) },
            { GetRegionsUseCase(coreData) },
            { SendRegistrationUseCase(coreData) },
            { ValidatePasswordUseCase() },
            { GetTermsUseCase(coreData) },
            { GetPromoCodeUseCase(coreData) },
            { appsFlyerLogger },
            { logger }
        )
        // The cast is unchecked; RegistrationViewModel is the map's only key.
        @Suppress("UNCHECKED_CAST")
        fragment.viewModelFactory = ViewModelFactory(mapOf(RegistrationViewModel::class.java to registration as Provider<ViewModel>))
    }
}
