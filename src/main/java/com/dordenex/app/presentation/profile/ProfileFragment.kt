package com.dordenex.app.presentation.profile

import androidx.fragment.app.Fragment

class ProfileFragment : Fragment()
