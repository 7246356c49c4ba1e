/*
 * Backs the profile screen with read-only flows for a loading flag, the profile, the country and
 * language lists, the account credentials and the pending-change flags. Construction starts
 * loadProfile, which fetches the profile and then the listings, fills each state in turn and sets
 * the initial list positions. currentProfile is shared state: selectCountry and selectLanguage
 * compare new ids against it, and saveProfile sends its flag. Until a load finishes, that state is
 * ProfileModel.Empty. Each coroutine sets the loading flag to true and clears it in a finally
 * block, so the flag is cleared even when a use case throws.
 */
package com.dordenex.app.presentation.profile

import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import eventflows.UnitEventFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listingmodels.Currency
import listings.GetListingsUseCase
import profilemodels.ProfileModel
import profileusecases.GetProfileUseCase
import profileusecases.UpdateProfileUseCase
import com.dordenex.app.presentation.reports.fullreport.toReportItem
import items.ReportItem

/**
 * ViewModel экрана профиля.
 *
 * Контракты:
 * loadProfile() — заполняет profileFlow, countryLanguageFlow, credentialsFlow, changeDataFlow
 * saveProfile(countryId, languageId) — после успешного обновления эмитит событие в _updatedEventsFlow
 * selectLanguage/selectCountry — управляют changeDataFlow
 */
class ProfileViewModel @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val getListingProfileUseCase: GetListingsUseCase,
    logger: Logger
) : BaseViewModel(logger = logger) {

    // ─── Внутреннее состояние ────────────────────────────────────────────────

    private val _loading = MutableStateFlow(false)
    /**
     * Each loadProfile or saveProfile coroutine sets this to false when it finishes, whether or
     * not another coroutine is still running.
     */
    val loadingFlow: Flow<Boolean>
        get() = _loading

    // ─── Состояния UI ────────────────────────────────────────────────────────

    sealed class ProfileState {
        object Empty : ProfileState()

        class Loaded(val profileModel: ProfileModel) : ProfileState()
    }

    sealed class CountryLanguageState {
        object Empty : CountryLanguageState()

        /**
         * defaultCountryId and defaultLanguageId are copied from the profile at load time and are
         * not changed by later selections.
         */
        class Loaded(
            val countryList: List<ReportItem>,
            val languageList: List<ReportItem>,
            val defaultCountryId: Int,
            val defaultLanguageId: Int
        ) : CountryLanguageState()
    }

    sealed class CredentialsState {
        object Idle : CredentialsState()

        /**
         * credentials comes from the profile account login, and enabled comes from the listing
         * entry whose id matches that account.
         */
        class Updated(
            val credentials: String,
            val enabled: Boolean
        ) : CredentialsState()
    }

    /**
     * countryPosition and languagePosition are indexes into the loaded lists. A value of -1 means
     * no position is set: it is the default, and it is also the result when an id is not found in
     * its list.
     */
    data class ChangeDataState(
        val changeCountry: Boolean,
        val changeLanguage: Boolean,
        val countryPosition: Int,
        val languagePosition: Int
    ) {
        companion object {
            val Default = ChangeDataState(
                changeCountry = false,
                changeLanguage = false,
                countryPosition = -1,
                languagePosition = -1
            )
        }
    }

    private val _profileState = MutableStateFlow<ProfileState>(ProfileState.Empty)
    val profileFlow: Flow<ProfileState>
        get() = _profileState

    /**
     * Receives one Unit for each saveProfile call whose update returns without throwing.
     */
    private val _updatedEventsFlow: MutableSharedFlow<Unit> = UnitEventFlow()
    val updatedEventsFlow: Flow<Unit>
        get() = _updatedEventsFlow

    private val _countryLanguageState = MutableStateFlow<CountryLanguageState>(CountryLanguageState.Empty)
    val countryLanguageFlow: Flow<CountryLanguageState>
        get() = _countryLanguageState

    private val _credentialsState = MutableStateFlow<CredentialsState>(CredentialsState.Idle)
    val credentialsFlow: Flow<CredentialsState>
        get() = _credentialsState

    private val _changeDataState = MutableStateFlow(ChangeDataState.Default)
    val changeDataFlow: Flow<ChangeDataState>
        get() = _changeDataState

    // Кешируем текущий профиль для сравнения при изменении country/language
    private var currentProfile: ProfileModel = ProfileModel.Empty

    /**
     * Loading starts as soon as the view model is built, so a later explicit loadProfile call
     * starts a second coroutine that can overlap the first.
     */
    init {
        loadProfile()
    }

    // ─── Публичные методы ────────────────────────────────────────────────────

    /**
     * Загружает профиль и заполняет все зависимые потоки.
     * Результат через [profileFlow], [countryLanguageFlow], [credentialsFlow], [changeDataFlow].
     */
    fun loadProfile() {
        launch {
            try {
                _loading.update { true }

                // 1. Загружаем профиль
                currentProfile = getProfileUseCase()
                // The profile is published before the listings are fetched. Observers can
                // therefore see a loaded profile while the country and language state is still
                // Empty, and the profile stays loaded if the listings call throws.
                _profileState.update { ProfileState.Loaded(currentProfile) }

                // 2. Загружаем country/language listings
                val partnerListings = getListingProfileUseCase(updateProfile = false)
                val countries = partnerListings.countries
                val languages = partnerListings.languages

                // map keeps the source order, so an index found in the raw currency list is also
                // the right position in the mapped ReportItem list.
                _countryLanguageState.update {
                    CountryLanguageState.Loaded(
                        countryList = countries.map { it.toReportItem() },
                        languageList = languages.map { it.toReportItem() },
                        defaultCountryId = currentProfile.countryId,
                        defaultLanguageId = currentProfile.languageId
                    )
                }

                // Устанавливаем начальную позицию country
                val countryPos = partnerListings.countries.indexOfItemWithId(currentProfile.countryId)
                // The empty id leaves changeCountry as it was, which is false after the first
                // load. For example, with countryId 7 and country ids "3" and "7", the position is
                // 1. If the id is missing, the position is -1.
                selectCountry("", countryPos) // "" сохраняет текущее значение changeCountry

                // Устанавливаем начальную позицию language
                val langPos = partnerListings.languages.indexOfItemWithId(currentProfile.languageId)
                selectLanguage("", langPos) // "" сохраняет текущее значение changeLanguage

                // 3. Ищем запись listing для аккаунта профиля
                val thirdPartyEntry = partnerListings.listings.find { it.id == currentProfile.account.id }
                if (thirdPartyEntry != null) {
                    _credentialsState.update {
                        CredentialsState.Updated(
                            credentials = currentProfile.account.login,
                            enabled = thirdPartyEntry.enabled
                        )
                    }
                }
            } finally {
                _loading.update { false }
            }
        }
    }

    /**
     * Сохраняет изменения профиля.
     * После успеха эмитит в [_updatedEventsFlow].
     * @param countryId ID выбранной страны
     * @param languageId ID выбранного языка
     */
    fun saveProfile(countryId: Int, languageId: Int) {
        launch {
            try {
                _loading.update { true }
                // The flag comes from the cached profile, not from the caller. If this call
                // throws, no event is emitted and the finally block still clears the loading flag.
                updateProfileUseCase(languageId = languageId, countryId = countryId, flag = currentProfile.flag)
                _updatedEventsFlow.emit(Unit)
            } finally {
                _loading.update { false }
            }
        }
    }

    /**
     * Обрабатывает выбор языка.
     * Обновляет [changeDataFlow]: changeLanguage = true, если новый язык отличается от текущего;
     * при пустом значении прежнее значение сохраняется.
     */
    fun selectLanguage(newLanguageId: String, position: Int) {
        _changeDataState.update { current ->
            current.copy(
                changeCountry = current.changeCountry,
                changeLanguage = if (newLanguageId.isNotEmpty()) {
                    // The ids are compared as strings. With languageId 2, "2" gives false and "3"
                    // gives true. A differently formatted string such as "02" also counts as a
                    // change.
                    currentProfile.languageId.toString() != newLanguageId
                } else {
                    current.changeLanguage
                },
                languagePosition = position
            )
        }
    }

    /**
     * Обрабатывает выбор страны.
     * Обновляет [changeDataFlow]: changeCountry = true, если новая страна отличается от текущей;
     * при пустом значении прежнее значение сохраняется.
     */
    fun selectCountry(newCountryId: String, position: Int) {
        _changeDataState.update { current ->
            current.copy(
                changeCountry = if (newCountryId.isNotEmpty()) {
                    // The same string comparison as selectLanguage applies. An empty id keeps the
                    // previous flag, and the position is stored in both cases.
                    currentProfile.countryId.toString() != newCountryId
                } else {
                    current.changeCountry
                },
                changeLanguage = current.changeLanguage,
                countryPosition = position
            )
        }
    }

    // ─── Приватные хелперы ───────────────────────────────────────────────────

    private fun List<Currency>.indexOfItemWithId(itemId: Int): Int =
        indexOfFirst { it.id == itemId.toString() }

    companion object
}
