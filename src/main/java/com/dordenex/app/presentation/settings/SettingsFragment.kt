package com.dordenex.app.presentation.settings

import androidx.fragment.app.Fragment

class SettingsFragment : Fragment()
