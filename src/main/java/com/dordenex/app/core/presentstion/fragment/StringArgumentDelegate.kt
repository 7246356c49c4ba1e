/*
 * Property delegate that keeps a fragment String property in its arguments Bundle under key,
 * caching the value after its first read or write.
 */
package com.dordenex.app.core.presentstion.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class StringArgumentDelegate(
    private val key: String,
    private val defaultValue: String = ""
) : ReadOnlyProperty<Fragment, String> {
    /**
     * Once set, the cache is never cleared, so later changes to the Bundle by other code are not
     * seen.
     */
    private var cachedValue: String? = null

    /**
     * The cache lives in the delegate, so each fragment property needs its own delegate instance.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String {
        cachedValue?.let { return it }

        // A missing key yields defaultValue; only a fragment with no arguments Bundle throws
        // IllegalArgumentException.
        return thisRef.arguments
            ?.getString(key, defaultValue)
            ?.also { cachedValue = it }
            ?: throw IllegalArgumentException()
    }

    /**
     * When the fragment has no arguments, a new Bundle is created and attached first, so the value
     * is stored either way.
     */
    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        (thisRef.arguments ?: Bundle().also(thisRef::setArguments))
            .putString(key, value)
        cachedValue = value
    }
}
