package options

import com.dordenex.core.common.Logger
import datasource.PublicDataSource
import manager.PreferencesManager

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class OptionsViewModel(
    private val logger: Logger,
    private val publicDataSource: PublicDataSource,
    private val preferencesManager: PreferencesManager
)
