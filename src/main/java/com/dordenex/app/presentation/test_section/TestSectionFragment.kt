package com.dordenex.app.presentation.test_section

import androidx.fragment.app.Fragment

class TestSectionFragment : Fragment()
