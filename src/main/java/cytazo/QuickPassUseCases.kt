package cytazo

import app.settings.SettingsRepository
import javax.inject.Inject

/**
 * Quick sign-in as the settings keep it: the PIN is switched on (isEnabled) with a session key
 * under it (isAvailable); the fingerprint is set up (isConfigured) with the PIN it types
 * (fingerPassword), or not yet and may still be offered (offersFingerprint).
 */
data class QuickPassModel(
    val isEnabled: Boolean,
    val isAvailable: Boolean,
    val isConfigured: Boolean,
    val offersFingerprint: Boolean,
    val fingerPassword: String
)

class GetQuickPassModelUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {

    fun execute(): QuickPassModel = with(settingsRepository) {
        QuickPassModel(
            isEnabled = isQuickPasswordEnabled(),
            isAvailable = isQuickPasswordEnabled() && getEncryptedQuickPassword().isNotEmpty(),
            isConfigured = isUseFingerprintPassword(),
            offersFingerprint = !isUseFingerprintPassword() && hasFingerprintAttempts(),
            fingerPassword = getEncryptedFingerPassword()
        )
    }

    operator fun invoke() = execute()
}

/** Declining the offer to set up a PIN counts the offers down. */
class QuickPassCancelUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {
    operator fun invoke() = settingsRepository.decrementQuickPassCounter()
}

/** The offers to set up a PIN stop. */
class QuickPassResetCounterUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {
    operator fun invoke() = settingsRepository.resetQuickPassCounter()
}

class QuickPassOnUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {
    operator fun invoke() = settingsRepository.setQuickPasswordEnabled(true)
}

class QuickPassDisableUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {
    operator fun invoke() = settingsRepository.clearPasswords()
}

class FingerPrintSuccessUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {
    operator fun invoke(encryptedPassword: String) {
        settingsRepository.setEncryptedFingerPassword(encryptedPassword)
        settingsRepository.setUseFingerprintPassword(true)
    }
}

class CancelFingerPrintUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {
    operator fun invoke() = settingsRepository.setUseFingerprintPassword(false)
}

/** The fingerprint could not be set up: it stays off, and the offers count down. */
class QuickPassInitFingerPrintErrorUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {
    operator fun invoke() {
        settingsRepository.setUseFingerprintPassword(false)
        settingsRepository.decrementFingerprintCounter()
    }
}

/** No more offers to set up the fingerprint. */
class ClearFingerprintRequestRemainsCounterUseCase @Inject constructor(private val settingsRepository: SettingsRepository) {
    operator fun invoke() = settingsRepository.resetFingerprintCounter()
}
