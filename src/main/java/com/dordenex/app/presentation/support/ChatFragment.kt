package com.dordenex.app.presentation.support

import androidx.fragment.app.Fragment

class ChatFragment : Fragment()
