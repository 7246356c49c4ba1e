package app.usecase

import testaccess.TestAccessConfig

/**
 * True only for the configured password; with none configured every value is refused.
 */
class CheckAccessTestSectionUseCase(private val config: TestAccessConfig) {

    operator fun invoke(password: String): Boolean {
        val expected = config.password ?: return false
        return expected.isNotEmpty() && password == expected
    }
}
