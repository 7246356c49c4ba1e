/*
 * Assisted factory: the caller passes a SavedStateHandle and gets back a PartnerLinksViewModel
 * built around it.
 */
package app.di.links

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.AssistedFactory
import presentation.links.viewmodel.PartnerLinksViewModel

@AssistedFactory
interface LinksStateFactory {
    fun provideState(handle: SavedStateHandle): PartnerLinksViewModel
}
