package com.dordenex.app.presentation.account

import androidx.fragment.app.Fragment

class RestorePasswordFragment : Fragment()
