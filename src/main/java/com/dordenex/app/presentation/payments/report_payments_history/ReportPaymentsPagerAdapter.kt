/*
 * Backs a two-page payments report pager, with payment statuses on page 0 and the payments list on
 * page 1; the positions handled here must match getCount.
 */
package com.dordenex.app.presentation.payments.report_payments_history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.dordenex.app.presentation.payments.payments_history.PaymentsListFragment
import com.dordenex.app.presentation.payments.payments_statuses.PaymentsStatusesFragment

// Only the current fragment is resumed.
class ReportPaymentsPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    // Creates the fragment for the given page.
    override fun getItem(position: Int): Fragment {
        // FragmentPagerAdapter calls this only when it holds no fragment for that position, so
        // each page is normally built once and then reused.
        return when (position) {
            0 -> PaymentsStatusesFragment()
            // Any other position, such as 2, throws.
            1 -> PaymentsListFragment()

            else -> throw IndexOutOfBoundsException()
        }
    }

    // Number of pages.
    override fun getCount() = 2
}
