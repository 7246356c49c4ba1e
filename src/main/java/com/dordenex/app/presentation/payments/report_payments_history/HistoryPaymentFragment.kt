package com.dordenex.app.presentation.payments.report_payments_history

import androidx.fragment.app.Fragment

class HistoryPaymentFragment : Fragment()
