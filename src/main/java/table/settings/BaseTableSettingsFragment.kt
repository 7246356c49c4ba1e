/*
 * Shows a reorderable list of table columns, each with a visibility checkbox, and saves the chosen
 * layout. When the view is created, the settings state is merged with stored values. Its items
 * then fill an adapter, and a drag helper is attached to the recycler. Save writes the adapter's
 * list back into the state, stores it, notifies listeners and navigates up. Close only navigates
 * up.
 */
package table.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordenex.app.common.extentions.findNavController
import com.dordenex.app.common.extentions.showError
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.viewBinding
import app.ui.binding.TableSettingsBinding
import dragdrop.ItemMoveCallback

abstract class BaseTableSettingsFragment: Fragment(R.layout.fragment_table_settings) {

    private val binding by viewBinding(TableSettingsBinding::bind)

    abstract fun createSettingsState(): TableSettingsState

    open fun clearViewCache() {}

    /**
     * Built once, on first access in onViewCreated, by the subclass's createSettingsState.
     */
    private val settingsState by lazy { createSettingsState() }

    /**
     * Each listener gets the saved column order and visibility after a successful save.
     */
    val settingsListeners: MutableList<(List<Pair<TableColumn, Boolean>>) -> Unit> = mutableListOf()

    /**
     * The adapter works on a copy of the state's items, so drags and toggles stay local until
     * save.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Merge with settings storage
        settingsState.mergeWithStorage()

        // Setup adapter
        val adapter = ColumnsSettingsAdapter(requireContext(), settingsState.getItems().toMutableList())

        // Setup touch helper
        val touchHelper = ItemTouchHelper(ItemMoveCallback(adapter)).apply {

            attachToRecyclerView(binding.tableRecycler.apply {

                layoutManager = LinearLayoutManager(this@BaseTableSettingsFragment.context)

                this.adapter = adapter
            })
        }

        // Setup close
        binding.closeButton.setOnClickListener(::onBackClick)

        // Setup save
        binding.saveButton.setOnClickListener { onSaveClick(adapter, it) }
    }

    private fun onBackClick(view: View) {

        findNavController().navigateUp()
    }

    private fun onSaveClick(adapter: ColumnsSettingsAdapter, @Suppress("UNUSED_PARAMETER") view: View) {

        // Saving is refused while every column is unchecked, because the table would show nothing;
        // an error is shown instead.
        if (adapter.getItems().any { it.second }) {

            settingsState.setItems(adapter.getItems())

            settingsState.save()

            // Listeners run after the state is saved, so they receive the stored list.
            settingsListeners.forEach { it.invoke(settingsState.getItems()) }

            findNavController().navigateUp()

        } else {
            showError(R.string.at_least_one_column_must_be_visible)
        }
    }
}
