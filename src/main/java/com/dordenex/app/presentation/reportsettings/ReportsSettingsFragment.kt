package com.dordenex.app.presentation.reportsettings

import androidx.fragment.app.Fragment

class ReportsSettingsFragment : Fragment()
