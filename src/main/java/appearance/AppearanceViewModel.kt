package appearance

import android.content.Context
import manager.PreferencesManager
import usecase.AppearanceUseCase

/**
 * Provider-map entry: holds the graph singletons that its screens are built from.
 */
class AppearanceViewModel(
    private val context: Context,
    private val preferencesManager: PreferencesManager,
    private val appearanceUseCase: AppearanceUseCase
)
