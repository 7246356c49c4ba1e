package com.dordenex.app.view.main

import android.os.SystemClock
import androidx.core.content.pm.PackageInfoCompat
import app.usecase.CheckAccessTestSectionUseCase
import app.usecase.CheckTestUserUseCase
import app.usecase.GetLastVersionInfoUseCase
import app.usecase.IsApkDownloadedUseCase
import com.dordenex.app.AppDordenex
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MainActivityViewModel(
    private val getLastVersionInfoUseCase: GetLastVersionInfoUseCase,
    private val isApkDownloadedUseCase: IsApkDownloadedUseCase,
    private val checkAccessTestSectionUseCase: CheckAccessTestSectionUseCase,
    private val checkTestUserUseCase: CheckTestUserUseCase,
    private val logger: Logger
) : BaseViewModel(logger) {

    private val testSectionEvents = MutableSharedFlow<TestSectionState>(extraBufferCapacity = 1)
    private var pressedAt = 0L
    private var heldLong = false

    /**
     * A downloaded update shows the install button; otherwise the button is hidden and a newer
     * version on the server is offered.
     */
    val updateState: Flow<UpdateState> = flow {
        if (isApkDownloadedUseCase()) {
            emit(UpdateState.SetupFab)
        } else {
            emit(UpdateState.HideFab)
            if (getLastVersionInfoUseCase().versionBuild > installedVersion()) {
                emit(UpdateState.ShowUpdateDialog)
            }
        }
    }.catch { logger.logError(it) }

    val testSectionState: Flow<TestSectionState>
        get() = testSectionEvents

    fun onUserPressed() {
        pressedAt = SystemClock.elapsedRealtime()
    }

    fun onUserReleased() {
        heldLong = SystemClock.elapsedRealtime() - pressedAt >= HOLD_MILLIS
    }

    /**
     * A click that ends a hold of the user button leads into the test section: straight in for a
     * test user, through the password dialog otherwise.
     */
    fun onUserClicked() {
        if (!heldLong) return
        heldLong = false
        testSectionEvents.tryEmit(
            if (checkTestUserUseCase()) TestSectionState.NavigateToTestSection else TestSectionState.ShowPassDialog
        )
    }

    fun submitPassword(password: String) {
        if (checkAccessTestSectionUseCase(password)) {
            checkTestUserUseCase.grant()
            testSectionEvents.tryEmit(TestSectionState.NavigateToTestSection)
        }
    }

    enum class UpdateState {
        ShowUpdateDialog,
        SetupFab,
        HideFab,
    }

    enum class TestSectionState {
        ShowPassDialog,
        NavigateToTestSection,
    }

    private companion object {
        const val HOLD_MILLIS = 3000L
    }
}

/** The version code of the installed app, which the server's newest versionBuild is compared with. */
internal fun installedVersion(): Long = AppDordenex.instance.run {
    PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
}
