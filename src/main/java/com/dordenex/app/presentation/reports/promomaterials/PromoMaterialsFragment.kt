package com.dordenex.app.presentation.reports.promomaterials

import androidx.fragment.app.Fragment

class PromoMaterialsFragment : Fragment()
