/*
 * Implemented by the application context so Context.dependency can find a provider by class; a
 * class with no entry makes that lookup throw.
 */
package com.dordenex.core.common

import javax.inject.Provider

interface DependenciesProvider {
    fun dependencies(): Map<Class<*>, Provider<*>>
}
