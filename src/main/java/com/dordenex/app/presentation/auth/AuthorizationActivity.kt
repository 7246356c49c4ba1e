/*
 * Injects its dependencies from the auth graph before the base activity is created, and opens the
 * first sign-in screen only on a fresh start.
 */
package com.dordenex.app.presentation.auth

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.main.AppActivity
import auth.AuthViewModel as AuthDependencies
import com.dordenex.app.common.Activity
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject

/**
 * The launcher: hosts the sign-in screens, starting with LOGIN and the arguments it was opened
 * with.
 */
class AuthorizationActivity : AppActivity(R.layout.frame_host) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        dependency<AuthDependencies>().inject(this)
        super.onCreate(savedInstanceState)
        // A restored activity has a non-null savedInstanceState and skips this, so a recreation
        // does not open LOGIN a second time.
        if (savedInstanceState == null) {
            openScreen(Activity.Auth.Fragment.LOGIN, intent.getBundleExtra("KEY_PARAMS"))
        }
    }
}
