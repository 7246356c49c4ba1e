package com.dordenex.app.presentation.test_section

import app.usecase.CheckTestUserUseCase
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import testsection.TestSectionRepository

/**
 * The stored test-section settings: whether this device's partner is a test user, and whether
 * the section therefore opens without the password.
 */
class TestSectionViewModel(
    private val repository: TestSectionRepository,
    private val checkTestUserUseCase: CheckTestUserUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    val isTestUser: Boolean
        get() = repository.isTestUser()

    val entersWithoutPassword: Boolean
        get() = checkTestUserUseCase()

    fun setTestUser(value: Boolean) = repository.setTestUser(value)
}
