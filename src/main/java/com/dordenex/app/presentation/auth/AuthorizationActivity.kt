package com.dordenex.app.presentation.auth

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.main.AppActivity
import com.dordenex.app.common.Activity
import com.dordenex.application_melbetaffiliates.R
import javax.inject.Inject

/**
 * The launcher: hosts the sign-in screens, starting with LOGIN and the arguments it was opened
 * with.
 */
class AuthorizationActivity : AppActivity(R.layout.frame_host) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            openScreen(Activity.Auth.Fragment.LOGIN, intent.getBundleExtra("KEY_PARAMS"))
        }
    }
}
