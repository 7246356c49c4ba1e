package com.dordenex.app.presentation.reports.summary.view

import androidx.fragment.app.Fragment

class SummaryFragment : Fragment()
