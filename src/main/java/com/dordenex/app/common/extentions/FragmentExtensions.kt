package com.dordenex.app.common.extentions

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.main.AppActivity
import app.ui.common.NavigationToken
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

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

/** Hands each value of [flow] to [action] while the fragment's view is started. */
fun <T> Fragment.collectWhileStarted(flow: Flow<T>, action: (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(action)
    }
}

/** A view-model factory that builds the view model around the fragment's SavedStateHandle. */
fun Fragment.savedStateViewModelFactory(build: (SavedStateHandle) -> ViewModel) =
    object : AbstractSavedStateViewModelFactory(this, arguments) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = build(handle) as T
    }

/** Offers the days [start] to [end] in a date range picker; [pick] gets the days chosen (local midnight). */
fun Fragment.pickDateRange(start: Date, end: Date, pick: (Date, Date) -> Unit) = MaterialDatePicker.Builder.dateRangePicker()
    .setSelection(androidx.core.util.Pair(start.utcDay(), end.utcDay()))
    .build()
    .apply { addOnPositiveButtonClickListener { pick(it.first.localDay(), it.second.localDay()) } }
    .show(childFragmentManager, null)

private fun Date.utcDay() = time + TimeZone.getDefault().getOffset(time)

private fun Long.localDay() = Date(this - TimeZone.getDefault().getOffset(this))
