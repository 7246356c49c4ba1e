package com.dordenex.app.presentation.promo

import androidx.fragment.app.Fragment

class PromoCodesFragment : Fragment()
