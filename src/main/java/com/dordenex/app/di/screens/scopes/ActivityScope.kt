/*
 * A runtime-retained javax.inject scope; bindings marked with it get one instance per component
 * that uses it.
 */
package com.dordenex.app.di.screens.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
