/*
 * Backs the viewModels delegates that pass it a map; lookup is by the exact requested class, so a
 * subclass or supertype key does not match.
 */
package com.dordenex.core.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds each view model from the provider registered under its class.
 */
class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An unregistered class throws IllegalArgumentException rather than falling back to
        // another factory.
        val provider = providers[modelClass]
            ?: throw IllegalArgumentException("No view model registered for $modelClass")
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }
}
