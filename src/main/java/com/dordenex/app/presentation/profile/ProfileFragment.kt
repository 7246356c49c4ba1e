/*
 * Profile screen wired to ProfileViewModel. Two spinners show the country and language listings at
 * the positions changeDataFlow holds, and each pick goes to selectCountry or selectLanguage. Save
 * sends the ids under the spinners' current positions and is enabled only while changeDataFlow
 * marks a change. Other flows fill in the account id and the login text, show or hide the progress
 * view, and show a toast on each update event.
 */
package com.dordenex.app.presentation.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dordenex.app.common.extentions.collectWhileStarted
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.app.presentation.profile.ProfileViewModel.ChangeDataState
import com.dordenex.app.presentation.profile.ProfileViewModel.CountryLanguageState
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import items.ReportItem
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * The partner's account with its country and language, picked from the listings; Save, enabled
 * once one of them differs from the profile's, stores them.
 */
class ProfileFragment : BaseFragment(R.layout.fragment_profile) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: ProfileViewModel by viewModels { viewModelFactory }

    /**
     * Injection comes before super.onAttach, so viewModelFactory is ready when the lazy viewModel
     * is first read.
     */
    override fun onAttach(context: Context) {
        context.dependency<profile.ProfileViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.profile_work, R.drawable.ic_person_black_24dp)
        val model = viewModel
        val view = requireView()
        val country = choice(R.id.spinnerCountry, CountryLanguageState.Loaded::countryList, ChangeDataState::countryPosition, model::selectCountry)
        val language = choice(R.id.spinnerLanguage, CountryLanguageState.Loaded::languageList, ChangeDataState::languagePosition, model::selectLanguage)
        val save = view.findViewById<View>(R.id.buttonSave)
        val login = view.findViewById<TextView>(R.id.tvLogin)
        // The click listener is replaced on every Loaded emission, so Save always indexes the
        // latest lists. This relies on the spinners showing those same lists, so that their
        // positions are valid indexes.
        collectWhileStarted(model.countryLanguageFlow.filterIsInstance<CountryLanguageState.Loaded>()) { lists ->
            save.setOnClickListener {
                model.saveProfile(lists.countryList[country.selectedItemPosition].id, lists.languageList[language.selectedItemPosition].id)
            }
        }
        // Save stays enabled while either the country or the language differs, as the view model
        // reports it.
        collectWhileStarted(model.changeDataFlow) { save.isEnabled = it.changeCountry || it.changeLanguage }
        collectWhileStarted(model.profileFlow.filterIsInstance<ProfileViewModel.ProfileState.Loaded>()) {
            view.findViewById<TextView>(R.id.tvAccountId).text = getString(R.string.profile_account, it.profileModel.account.id)
        }
        // The login text and whether the login view is enabled both come from the latest Updated
        // credentials state.
        collectWhileStarted(model.credentialsFlow.filterIsInstance<ProfileViewModel.CredentialsState.Updated>()) {
            login.text = it.credentials
            login.isEnabled = it.enabled
        }
        val progress = view.findViewById<View>(R.id.progressDialog)
        collectWhileStarted(model.loadingFlow) { progress.isVisible = it }
        collectWhileStarted(model.updatedEventsFlow) { showToast(R.string.profile_saved) }
    }

    /** Shows one of the listings in a spinner at the position the view model keeps. */
    private fun choice(
        id: Int,
        list: (CountryLanguageState.Loaded) -> List<ReportItem>,
        position: (ChangeDataState) -> Int,
        select: (String, Int) -> Unit
    ): Spinner {
        val spinner = requireView().findViewById<Spinner>(id)
        val options = viewModel.countryLanguageFlow.filterIsInstance<CountryLanguageState.Loaded>().map(list)
        // Each listing or change emission recomputes the selected item. A position outside the
        // list, say 5 with three items, selects ReportItem.default() instead of throwing.
        val selected = options.combine(viewModel.changeDataFlow) { items, change -> items.getOrElse(position(change)) { ReportItem.default() } }
        // On a pick, the view model gets the picked item's id as text, together with the spinner's
        // position.
        bindSpinner(spinner, options, selected, ReportItem::name) { select(it.id.toString(), spinner.selectedItemPosition) }
        return spinner
    }
}
