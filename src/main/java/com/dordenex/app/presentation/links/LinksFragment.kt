package com.dordenex.app.presentation.links

import androidx.fragment.app.Fragment

class LinksFragment : Fragment()
