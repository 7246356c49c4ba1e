/*
 * Wires the add-site screen to AddSiteViewModel. onAttach injects the factory from a newly created
 * component. onViewInit binds two spinners to the option and selection flows, links
 * pull-to-refresh to load and the button to addSite. It then collects the loading flag, site list
 * and refusals while the view is started. Sites go into a private RecyclerView adapter that draws
 * a header row, then one row per site.
 */
package com.dordenex.app.presentation.addsite.fragments

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentProvider
import app.sitelist.SiteItem
import app.ui.binding.ReportSettingsBinding
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.presentation.addsite.AddSiteViewModel
import com.dordenex.app.view.main.tablesettings.SiteColumn
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import com.dordenex.core.common.viewBinding
import javax.inject.Inject
import listingmodels.Currency

/** The partner's sites in a table under the address, category and language of a site to add. */
class AddSiteFragment : BaseFragment(R.layout.fragment_add_site) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: AddSiteViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(ReportSettingsBinding::bind)

    override fun onAttach(context: Context) {
        // A new component is created on every attach. Injection has to come before super.onAttach
        // and before viewModel is read, since the viewModels delegate uses viewModelFactory.
        context.dependency<AppComponentProvider>().createComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.add_site_work, R.drawable.ic_add_site)
        val model = viewModel
        val ui = binding
        val adapter = SitesAdapter()
        ui.table.adapter = adapter
        // Category and language use the same helper, differing only in the flows, label and setter
        // passed.
        bindSpinner(ui.categorySpinner, model.categories, model.category, Currency::name, model::selectCategory)
        bindSpinner(ui.languageSpinner, model.languages, model.language, Currency::name, model::selectLanguage)
        ui.cubeGridRefreshLayout.setOnRefreshListener(model::load)
        // The raw text is sent; trimming and validation happen in addSite.
        ui.addSiteButton.setOnClickListener { model.addSite(ui.siteAddressInput.text.toString()) }
        collectWhileStarted(model.loading) { ui.cubeGridRefreshLayout.isRefreshing = it }
        collectWhileStarted(model.sites) { adapter.sites = it }
        // A refusal shows as the input's error text, resolved from its string resource id.
        collectWhileStarted(model.refusedAddress) { ui.siteAddressInput.error = getString(it) }
    }

    /** A title line with the SiteColumn titles, then one line per site. */
    private class SitesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each assignment redraws the whole list; nothing is diffed.
         */
        var sites = emptyList<SiteItem>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * One extra item for the header row at position 0, so an empty list still shows the
         * titles.
         */
        override fun getItemCount() = sites.size + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LinearLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Adds one equal-width TextView per SiteColumn value. The column itself is ignored
                // because binding fills the cells by index.
                SiteColumn.values().forEach { _ -> addView(TextView(context).apply { setPadding(16, 16, 16, 16) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            // Position 0 gets the column titles; position n gets sites[n - 1] as id then url.
            // Example: with two sites, positions 1 and 2 show sites[0] and sites[1]. A site row
            // fills only its first two cells.
            val cells = if (position == 0) SiteColumn.values().map { row.context.getString(it.getStrId()) }
            else sites[position - 1].let { listOf(it.id.toString(), it.url) }
            cells.forEachIndexed { i, text -> (row.getChildAt(i) as TextView).text = text }
        }
    }
}
