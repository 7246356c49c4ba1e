/*
 * Promo codes screen over PromoViewModel. Once the site and currency listings arrive, they fill
 * the two spinners and arm the Add button. The promo code list redraws the table, and tapping a
 * row puts its code into the edit field. Copy and Share both read that field, and a refusal from
 * the view model shows as the field's error.
 */
package com.dordenex.app.presentation.promo

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TableLayout
import androidx.fragment.app.viewModels
import app.ui.binding.PromoCodeBinding
import com.dordenex.app.common.extentions.addRow
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.savedStateViewModelFactory
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.view.main.tablesettings.PromoCodeColumn
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import promocodes.PromoCodesViewModel

/** The partner's promo codes; adds one for a site and currency; copies or shares the code in the field. */
class PromoCodesFragment : BaseFragment(R.layout.fragment_promo_codes) {

    @Inject
    lateinit var navigator: Navigator

    /**
     * The view model is built from a SavedStateHandle through the injected Navigator, so navigator
     * must be set in onAttach before this is first read.
     */
    override val viewModel: PromoViewModel by viewModels { savedStateViewModelFactory(navigator::provideState) }

    override fun onAttach(context: Context) {
        context.dependency<PromoCodesViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.promo_codes_work, R.drawable.ic_code_24dp)
        val view = requireView()
        val binding = PromoCodeBinding.bind(view)
        val site = view.findViewById<Spinner>(R.id.spinnerPromoSite)
        val currency = view.findViewById<Spinner>(R.id.spinnerPromoCurrency)
        val code = { binding.etPromoCode.text.toString() }
        // Listings are null until loaded, so filterNotNull holds back the spinners and the Add
        // button until then.
        collectWhileStarted(viewModel.listings.filterNotNull()) { listings ->
            site.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listings.sites.map { it.name })
            currency.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, listings.currencies.map { it.name })
            view.findViewById<View>(R.id.buttonAdd).setOnClickListener {
                // With no selection, or with a position past the list, getOrNull gives null, so
                // Add returns without doing anything instead of crashing.
                val siteId = listings.sites.getOrNull(site.selectedItemPosition)?.id ?: return@setOnClickListener
                val currencyId = listings.currencies.getOrNull(currency.selectedItemPosition)?.id ?: return@setOnClickListener
                viewModel.add(siteId.toInt(), currencyId.toInt(), code())
            }
        }
        collectWhileStarted(viewModel.promoCodes) { promoCodes ->
            val table = view.findViewById<TableLayout>(R.id.tablePromoCodes)
            // Cleared and rebuilt on each emission. The header cells come from PromoCodeColumn in
            // enum order, so the row cells below must stay in that same order.
            table.removeAllViews()
            table.addRow(PromoCodeColumn.values().map { getString(it.getStrId()) })
            promoCodes.forEach { promo ->
                table.addRow(listOf(promo.site, promo.currency, promo.promoCode, promo.btag, promo.promoId.toString()))
                    .setOnClickListener { binding.etPromoCode.setText(promo.promoCode) }
            }
        }
        // 0 is the starting value and shows nothing. Any other value is a string resource shown as
        // the field's error, and a null from takeOnce leaves the field as it is.
        collectWhileStarted(viewModel.refusal) { refusal ->
            refusal.takeOnce()?.takeIf { it != 0 }?.let { binding.etPromoCode.error = getString(it) }
        }
        binding.buttonCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip holds whatever the field contains at the moment of the tap, even empty
            // text.
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.your_promo), code()))
            showToast(R.string.copied_to_clipboard)
        }
        binding.buttonShare.setOnClickListener {
            // A plain-text send intent wrapped in a chooser, so the user picks the app; the shared
            // text is the field's current content.
            val send = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, code()).setType("text/plain")
            startActivity(Intent.createChooser(send, getString(R.string.choose_app)))
        }
    }
}
