package app.usecase

import testaccess.TestAccessConfig
import testsection.TestSectionRepository

/**
 * A partner let in once stays a test user while the test section has a password.
 */
class CheckTestUserUseCase(
    private val config: TestAccessConfig,
    private val testSectionRepository: TestSectionRepository
) {

    operator fun invoke(): Boolean = config.password != null && testSectionRepository.isTestUser()

    fun grant() = testSectionRepository.setTestUser(true)
}
