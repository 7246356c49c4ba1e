package summarydi

import androidx.lifecycle.SavedStateHandle
import app.di.viewmodel.ScopedViewModelFactory

/** Builds the summary screen's view model around the screen's saved state. */
class SummaryDependency(private val factory: ScopedViewModelFactory) {
    fun create(handle: SavedStateHandle) = factory.createViewModel(handle)
}
