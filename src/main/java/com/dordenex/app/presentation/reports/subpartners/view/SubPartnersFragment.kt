package com.dordenex.app.presentation.reports.subpartners.view

import androidx.fragment.app.Fragment

class SubPartnersFragment : Fragment()
