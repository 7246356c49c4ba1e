package com.dordenex.app.presentation.auth

import androidx.fragment.app.Fragment

class LoginFragment : Fragment()
