package com.dordenex.app.presentation.reports.players

import androidx.fragment.app.Fragment

class PlayersFragment : Fragment()
