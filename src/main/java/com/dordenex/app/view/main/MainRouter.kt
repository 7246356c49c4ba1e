/*
 * An empty class with no members or state; MainRouterFactory only constructs it.
 */
package com.dordenex.app.view.main

class MainRouter
