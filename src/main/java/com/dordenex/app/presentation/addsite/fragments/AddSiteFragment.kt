package com.dordenex.app.presentation.addsite.fragments

import androidx.fragment.app.Fragment

class AddSiteFragment : Fragment()
