package com.dordenex.app.presentation.reports.dashboard

import androidx.fragment.app.Fragment

class DashboardFragment : Fragment()
