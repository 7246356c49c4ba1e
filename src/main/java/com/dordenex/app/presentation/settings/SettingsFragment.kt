package com.dordenex.app.presentation.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dordenex.app.common.Activity
import com.dordenex.app.common.extentions.openScreen
import com.dordenex.application_melbetaffiliates.R

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.reportSettings).setOnClickListener {
            openScreen(Activity.Main.Fragment.REPORTS_SETTINGS)
        }
        view.findViewById<View>(R.id.about).setOnClickListener { openScreen(Activity.Main.Fragment.ABOUT) }
    }
}
