package com.dordenex.core.common

import android.content.Context

/**
 * The application's provider-map entry for [T]: the holder a screen is injected by.
 */
inline fun <reified T : Any> Context.dependency(): T =
    (applicationContext as? DependenciesProvider)?.dependencies()?.get(T::class.java)?.get() as? T
        ?: throw IllegalStateException("Cannot create dependency ${T::class.java}")
