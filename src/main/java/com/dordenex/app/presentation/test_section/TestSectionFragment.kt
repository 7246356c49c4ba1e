/*
 * Shows two switches for the test section, both filled from TestSectionViewModel when the view is
 * built. Turning the test-user switch stores the choice and then re-reads the second switch. This
 * screen never stores that second value; it comes from checkTestUserUseCase.
 */
package com.dordenex.app.presentation.test_section

import android.content.Context
import android.os.Bundle
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import javax.inject.Inject
import root.RootViewModel

class TestSectionFragment : BaseFragment(R.layout.fragment_test_section) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModel: TestSectionViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        context.dependency<RootViewModel>().inject(this)
        super.onAttach(context)
    }

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.test_section, R.drawable.ic_settings)
        val testUser = requireView().findViewById<CompoundButton>(R.id.switchTestUser)
        val withoutPassword = requireView().findViewById<CompoundButton>(R.id.switchWithoutPassword)
        // Set before the listener is attached, so filling them in does not call setTestUser.
        testUser.isChecked = viewModel.isTestUser
        withoutPassword.isChecked = viewModel.entersWithoutPassword
        testUser.setOnCheckedChangeListener { _, checked ->
            viewModel.setTestUser(checked)
            // Re-read after the write, so it shows whatever checkTestUserUseCase answers under the
            // new test-user value.
            withoutPassword.isChecked = viewModel.entersWithoutPassword
        }
    }
}
