package com.dordenex.app.presentation.reports.fullreport

import androidx.fragment.app.Fragment

class FullReportFragment : Fragment()
