/*
 * A single hook that returns a component typed as Any; callers must cast the result to the type
 * they expect.
 */
package com.dordenex.core.common

interface ComponentProvider {
    fun createComponent(): Any
}
