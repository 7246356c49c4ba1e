/*
 * Base for fragments built from a layout resource that routes their lifecycle into overridable
 * hooks: onAttach calls onFragmentAttached, and onViewCreated calls onViewInit, then
 * onPostViewCreated, then subscribes to the view model's error states. Each error state is turned
 * into a toast, or into opening the Auth screen, while the view is at least STARTED. The spinner
 * helpers join an options flow with a selection flow and rebuild the spinner on each emission,
 * calling back only for picks the user makes. The views cache is emptied when the view is
 * destroyed, and addTitleBar sets up the title bar of a MainActivity host.
 */
package com.dordenex.app.core.presentstion.fragment

import com.dordenex.app.common.extentions.collectWhileStarted
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.dordenex.app.common.Activity
import com.dordenex.app.common.extentions.getHostActivity
import com.dordenex.app.common.extentions.openScreen
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.common.extentions.showToastMessage
import com.dordenex.app.view.main.MainActivity
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class BaseFragment(
    @LayoutRes resId: Int
) : Fragment(resId) {

    /**
     * Cache of views keyed by int ids; onDestroyView empties it through clearViews, so entries
     * from a destroyed view are dropped.
     */
    val views = mutableMapOf<Int, View?>()

    /**
     * Source of errorStates; it must be usable by onViewCreated, where subscribeToErrorState reads
     * it.
     */
    abstract val viewModel: BaseViewModel

    /**
     * Unauthorized opens the Auth screen; CommonError, NetworkError and RequestError show fixed
     * strings; ErrorMessage, ServerError and BadResponse show their own message through
     * showErrorMessage.
     */
    private fun showErrorState(state: BaseViewModel.ErrorState) {
        when (state) {
            is BaseViewModel.ErrorState.Unauthorized -> {
                openScreen(Activity.Auth)
            }
            is BaseViewModel.ErrorState.CommonError -> {
                showToast(getString(R.string.common_error_text))
            }
            is BaseViewModel.ErrorState.NetworkError -> {
                showToast(getString(R.string.network_error))
            }
            is BaseViewModel.ErrorState.ErrorMessage -> {
                showErrorMessage(state.message)
            }
            is BaseViewModel.ErrorState.RequestError -> {
                showToast(getString(R.string.request_error))
            }
            is BaseViewModel.ErrorState.ServerError -> {
                showErrorMessage(state.message)
            }
            is BaseViewModel.ErrorState.BadResponse -> {
                showErrorMessage(state.message)
            }
        }
    }

    private fun showErrorMessage(message: String) {
        // An empty message falls back to the generic text, e.g. ServerError("") shows
        // common_error_text.
        if (message.isEmpty()) {
            showToast(getString(R.string.common_error_text))
        } else {
            showToastMessage(message)
        }
    }

    /**
     * Open so subclasses can drop their own view references as well; onDestroyView calls it after
     * super.
     */
    open fun clearViews() {
        views.clear()
    }

    protected open fun onViewInit(savedInstanceState: Bundle?) = Unit

    protected open fun onFragmentAttached() = Unit

    protected open fun onPostViewCreated() = Unit

    /**
     * Uses viewLifecycleOwner, so it can only run once the view exists, and collection ends with
     * the view.
     */
    protected open fun subscribeToErrorState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorStates.flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            ).collect {
                showErrorState(it)
            }
        }
    }

    /**
     * Shows [options] in [spinner], once there are some, with [selected] chosen (the first option
     * when it is not listed); picking another option calls [choose].
     */
    protected fun <T> bindSpinner(spinner: Spinner, options: Flow<List<T>>, selected: Flow<T>, name: (T) -> String, choose: (T) -> Unit) {
        // Every emission of either flow replaces the adapter and listener; an empty list is
        // ignored and the spinner keeps what it showed before.
        collectWhileStarted(options.combine(selected, ::Pair)) { (items, value) ->
            if (items.isEmpty()) return@collectWhileStarted
            // A value not in the list gives -1, which becomes 0: the first option is shown.
            val shown = items.indexOf(value).coerceAtLeast(0)
            // The old listener would take the selection set below for a pick.
            spinner.onItemSelectedListener = null
            spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items.map(name))
            spinner.setSelection(shown)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Skipping the shown position keeps the selection set above from echoing back,
                    // e.g. items [a, b, c] with value b give shown 1, so only picking a or c calls
                    // choose.
                    if (position != shown) choose(items[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }

    /** As bindSpinner, for a view model that keeps the chosen [position]; [choose] gets it too. */
    protected fun <T> bindSpinnerAt(spinner: Spinner, options: Flow<List<T>>, position: Flow<Int>, name: (T) -> String, choose: (T, Int) -> Unit) {
        // Pairing each option with its index makes equal options distinct for indexOf, so the
        // selection is matched by position.
        val indexed = options.map { it.withIndex().toList() }
        // A position outside the list gives null and is filtered out, so the spinner is not
        // rebuilt until the position fits, e.g. position 5 with three options.
        bindSpinner(spinner, indexed, indexed.combine(position) { items, at -> items.getOrNull(at) }.filterNotNull(), { name(it.value) }) {
            choose(it.value, it.index)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after the fragment is attached to its context, before onCreate.
        onFragmentAttached()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the concrete subclass name, not BaseFragment.
        Log.i("onCreate", "Current screen: ${javaClass.name}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun addTitleBar(
        @StringRes title: Int,
        @DrawableRes icon: Int,
        listener: View.OnClickListener? = null
    ) {
        // Only a MainActivity host has these views; on any other host nothing changes.
        if (requireActivity() !is MainActivity) {
            return
        }
        val mainActivity = getHostActivity()
        val titleBar = mainActivity.findViewById<View>(R.id.titlebar)
        titleBar.visibility = View.VISIBLE
        mainActivity.findViewById<TextView>(R.id.tvTitle).setText(title)
        mainActivity.findViewById<ImageView>(R.id.imageView).setImageResource(icon)
        val button = mainActivity.findViewById<AppCompatImageButton>(R.id.button)
        // With no listener the button is hidden and any earlier listener is replaced by null.
        button.visibility = if (listener != null) View.VISIBLE else View.GONE
        button.setOnClickListener(listener)
        // Expands the app bar without animation so the title shows at once.
        mainActivity.findViewById<AppBarLayout>(R.id.appbar).setExpanded(true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: subclasses set up views before the post hook, and error handling starts
        // last.
        onViewInit(savedInstanceState)
        onPostViewCreated()
        subscribeToErrorState()
    }
}
