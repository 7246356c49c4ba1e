package com.dordenex.app.common.extentions

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.main.AppActivity
import app.ui.common.NavigationToken

fun Fragment.getHostActivity(): AppActivity = requireActivity() as AppActivity

fun Fragment.openScreen(token: NavigationToken) = getHostActivity().openScreen(token)

fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(@StringRes message: Int) = showToast(getString(message))

fun Fragment.showToastMessage(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

fun Fragment.showError(@StringRes message: Int) = showToastMessage(getString(message))

fun Fragment.findNavController() = NavController(this)

/** Leaves an overlay screen: the table settings AppActivity shows over its host. */
class NavController(private val fragment: Fragment) {
    fun navigateUp() {
        (fragment.activity as? AppActivity)?.clearTableSettings()
    }
}
