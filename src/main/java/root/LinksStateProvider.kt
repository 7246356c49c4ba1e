package root

import com.dordenex.core.common.Logger
import settings.repository.SettingsRepositoryImpl

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class LinksStateProvider(
    private val settingsRepository: SettingsRepositoryImpl,
    private val logger: Logger
)
