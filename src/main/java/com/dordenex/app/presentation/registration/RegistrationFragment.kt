package com.dordenex.app.presentation.registration

import androidx.fragment.app.Fragment

class RegistrationFragment : Fragment()
