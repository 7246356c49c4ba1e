/*
 * Keeps the last list from viewModel.links and redraws the whole table from it whenever that list
 * changes or the column settings panel calls back. The hidden checkbox writes viewModel.hidden,
 * and the columns are read from the preference key that matches the current hidden value.
 */
package com.dordenex.app.presentation.links

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TableLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.links.LinksViewModel
import com.dordenex.app.common.extentions.addRow
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.getHostActivity
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.view.main.tablesettings.LinksReportColumn
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import linkmodels.PartnerLink
import presentation.links.viewmodel.MainViewModel
import table.settings.SharedPreferencesStorage

/** The partner's links (or the hidden ones) as a table, in the columns the settings panel keeps. */
class LinksListFragment : BaseFragment(R.layout.fragment_links_list) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: MainViewModel by viewModels { viewModelFactory }

    private var links = emptyList<PartnerLink>()

    override fun onAttach(context: Context) {
        context.dependency<LinksViewModel>().createComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.my_links, R.drawable.ic_links)
        val view = requireView()
        view.findViewById<CheckBox>(R.id.checkHidden).setOnCheckedChangeListener { _, checked -> viewModel.hidden.value = checked }
        view.findViewById<View>(R.id.buttonColumns).setOnClickListener {
            val settings = LinksReportFragment.newInstance(viewModel.hidden.value)
            // The panel's listener redraws the table, so new column choices show up without a new
            // list.
            settings.settingsListeners += { render() }
            getHostActivity().showTableSettings(settings)
        }
        collectWhileStarted(viewModel.links) {
            links = it
            render()
        }
    }

    private fun render() {
        // Hidden links keep their own column set: the key is LinksReportColumn's simple name, with
        // _HIDDEN_KEY added while hidden is on.
        val key = LinksReportColumn::class.java.simpleName + if (viewModel.hidden.value) "_HIDDEN_KEY" else ""
        // mergeWithStorage runs before getItems, and of the column and flag pairs, only columns
        // whose flag is true are kept.
        val columns = ListScreenAdapter(SharedPreferencesStorage(requireContext(), LinksReportColumn::byName, key))
            .apply { mergeWithStorage() }.getItems().filter { it.second }.map { it.first }
        val table = requireView().findViewById<TableLayout>(R.id.tableLinks)
        // The table is emptied first, so each render draws one header row plus one row per link.
        table.removeAllViews()
        table.addRow(columns.map { getString(it.getStrId()) })
        links.forEach { link ->
            table.addRow(columns.map {
                when (it) {
                    LinksReportColumn.CURRENCY -> link.currency
                    LinksReportColumn.PAGE -> link.page
                    LinksReportColumn.WEBSITE -> link.website
                    LinksReportColumn.SUB_ID -> link.subId
                    else -> link.link
                }
            })
        }
    }
}
