package update

import about.model.AmazonApplicationAboutModel
import app.usecase.GetLastVersionInfoUseCase
import com.dordenex.app.view.main.installedVersion
import com.dordenex.core.common.Logger
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The About screen: asks the server for the newest version when it opens; a check asks again and
 * says whether that version is newer than the installed one.
 */
class UpdateViewModel(
    private val getLastVersionInfoUseCase: GetLastVersionInfoUseCase,
    logger: Logger
) : BaseViewModel(logger) {

    val lastVersion = MutableStateFlow<AmazonApplicationAboutModel?>(null)
    val loading = MutableStateFlow(false)
    private val checks = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** True when the newest version is newer than the installed one. */
    val updateAvailable: Flow<Boolean>
        get() = checks

    init {
        load(announce = false)
    }

    fun checkUpdate() = load(announce = true)

    private fun load(announce: Boolean) = launch {
        loading.value = true
        try {
            val last = getLastVersionInfoUseCase()
            lastVersion.value = last
            if (announce) checks.tryEmit(last.versionBuild > installedVersion())
        } finally {
            loading.value = false
        }
    }
}
