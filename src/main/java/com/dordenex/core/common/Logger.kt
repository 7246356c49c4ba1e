/*
 * Two ways to report a Throwable; BaseViewModel reports uncaught coroutine failures through
 * logError.
 */
package com.dordenex.core.common

interface Logger {
    fun logError(throwable: Throwable)

    fun log(throwable: Throwable)
}
