package com.dordenex.app.view.main.settings

import androidx.fragment.app.Fragment

class AboutApplicationFragment : Fragment()
