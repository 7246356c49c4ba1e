package update

import app.usecase.GetLastVersionInfoUseCase
import com.dordenex.core.common.Logger

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class UpdateViewModel(
    private val getLastVersionInfoUseCase: GetLastVersionInfoUseCase,
    private val logger: Logger
)
