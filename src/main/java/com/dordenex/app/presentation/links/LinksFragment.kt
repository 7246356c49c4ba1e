/*
 * Three spinners (currency, site and campaign) are each bound to a list flow and a stored position
 * from PartnerLinksViewModel, which is built with the saved state that LinksStateFactory provides.
 * Choosing a currency also loads its campaigns. Generate sends the selected ids and the sub id to
 * openPartnerLink, and a non-empty link that comes back through the search query is shown in
 * ShowLinkFragment. My links swaps in LinksListFragment on the back stack.
 */
package com.dordenex.app.presentation.links

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.di.links.LinksStateFactory
import app.di.links.LinksViewModel
import app.ui.common.ItemSelectedListener
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.savedStateViewModelFactory
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.presentation.links.models.LinksSpinnerPositionUiModel
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import presentation.links.viewmodel.PartnerLinksViewModel
import uimodel.CurrencyUiModel
import uimodel.GameUiModel
import uimodel.PageUiModel

/** Makes a partner link for the chosen currency, site and campaign, with an optional sub id. */
class LinksFragment : BaseFragment(R.layout.fragment_links) {

    @Inject
    lateinit var navigator: LinksStateFactory

    override val viewModel: PartnerLinksViewModel by viewModels { savedStateViewModelFactory(navigator::provideState) }

    override fun onAttach(context: Context) {
        context.dependency<LinksViewModel>().createComponent().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.partner_links_work, R.drawable.ic_links)
        val view = requireView()
        val currency = view.findViewById<Spinner>(R.id.spinnerCurrency)
        val site = view.findViewById<Spinner>(R.id.spinnerSite)
        val campaign = view.findViewById<Spinner>(R.id.spinnerCampaign)
        val generate = view.findViewById<View>(R.id.buttonGenerate)
        bind(currency, viewModel.getCurrencies(), { it.currencyPosition }) { position, items ->
            viewModel.setCurrencyPosition(position)
            // items is the list the spinner was built from, so the id belongs to the currency the
            // user picked.
            viewModel.loadCampaigns(items[position].id)
        }
        bind(site, viewModel.getGames(), { it.gamePosition }) { position, _ -> viewModel.setGamePosition(position) }
        bind(campaign, viewModel.getSubPages(), { it.subPosition }) { position, _ -> viewModel.setSubPosition(position) }
        generate.setOnClickListener {
            // Nothing is sent until all three spinners hold an item of the expected type; an empty
            // list, for example, gives a null selectedItem and stops here.
            val siteItem = site.selectedItem as? GameUiModel ?: return@setOnClickListener
            val campaignItem = campaign.selectedItem as? PageUiModel ?: return@setOnClickListener
            val currencyItem = currency.selectedItem as? CurrencyUiModel ?: return@setOnClickListener
            val subId = view.findViewById<EditText>(R.id.etSubId).text.toString()
            viewModel.openPartnerLink(siteItem.id, campaignItem.id, currencyItem.id, subId, "")
        }
        view.findViewById<View>(R.id.buttonMyLinks).setOnClickListener {
            // replace with addToBackStack, so back returns to this form.
            parentFragmentManager.beginTransaction().replace(R.id.flHost, LinksListFragment()).addToBackStack(null).commit()
        }
        collectWhileStarted(viewModel.getIsLoading()) { generate.isEnabled = !it }
        // An empty or null result from takeOnce shows no dialog.
        collectWhileStarted(viewModel.getSearchQuery()) { query ->
            query.takeOnce()?.takeIf { it.isNotEmpty() }?.let { link ->
                ShowLinkFragment().apply { arguments = bundleOf(ShowLinkFragment.LINK to link) }.show(childFragmentManager, null)
            }
        }
    }

    /** Shows [items] in [spinner] at the stored position; picking another one hands it to [select]. */
    private fun <T> bind(
        spinner: Spinner,
        items: Flow<List<T>>,
        position: (LinksSpinnerPositionUiModel) -> Int,
        select: (Int, List<T>) -> Unit
    ) {
        // getSpinnerPosition holds all three positions, and distinctUntilChanged keeps a change in
        // another spinner from rebuilding this one.
        val selected = viewModel.getSpinnerPosition().map(position).distinctUntilChanged()
        collectWhileStarted(items.combine(selected, ::Pair)) { (list, shown) ->
            spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
            // Each new list or position rebuilds the adapter and reselects the stored position.
            spinner.setSelection(shown)
            // The spinner can report the shown position on its own after setSelection, and
            // comparing against shown drops that call. For example, with 2 stored, a reported 2 is
            // ignored, while picking 0 calls select(0, list).
            spinner.onItemSelectedListener = ItemSelectedListener { _, _, picked, _ -> if (picked != shown) select(picked, list) }
        }
    }
}
