/*
 * Shows the installed version and, once known, the newest version with its text, using an
 * UpdateViewModel taken from the application's dependencies. The loading flag disables the check
 * button and shows the progress overlay. Each check result shows a toast, and each new lastVersion
 * value rebuilds the version text.
 */
package com.dordenex.app.view.main.settings

import com.dordenex.app.common.extentions.collectWhileStarted
import android.os.Bundle
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import app.ui.binding.UpdateCheckBinding
import com.dordenex.app.common.extentions.showToast
import com.dordenex.app.core.presentstion.fragment.BaseFragment
import com.dordenex.application_melbetaffiliates.R
import com.dordenex.core.common.dependency
import com.dordenex.core.common.viewBinding
import com.dordenex.core.common.viewmodel.ViewModelFactory
import javax.inject.Provider
import update.UpdateViewModel

/** About: the installed version, the newest version's text, and a button that checks again. */
class AboutApplicationFragment : BaseFragment(R.layout.fragment_about) {

    override val viewModel: UpdateViewModel by viewModels {
        // The factory knows only UpdateViewModel; the provider asks the application for it through
        // Context.dependency, which throws if none is registered.
        ViewModelFactory(mapOf(UpdateViewModel::class.java to Provider<ViewModel> { requireContext().dependency<UpdateViewModel>() }))
    }

    private val binding by viewBinding(UpdateCheckBinding::bind)

    override fun onViewInit(savedInstanceState: Bundle?) {
        addTitleBar(R.string.about, R.drawable.ic_settings)
        binding.btnCheckUpdate.setOnClickListener { viewModel.checkUpdate() }
        collectWhileStarted(viewModel.loading) {
            binding.progressDialog.root.isVisible = it
            binding.btnCheckUpdate.isEnabled = !it
        }
        // The emitted value is ignored; showVersions reads lastVersion.value itself.
        collectWhileStarted(viewModel.lastVersion) { showVersions() }
        collectWhileStarted(viewModel.updateAvailable) {
            showToast(if (it) R.string.application_update_is_available else R.string.no_update_available)
        }
    }

    private fun showVersions() {
        // getPackageInfo with flags 0 on the app's own package, read for versionName and the long
        // version code.
        val installed = requireContext().run { packageManager.getPackageInfo(packageName, 0) }
        val last = viewModel.lastVersion.value
        // listOfNotNull drops the newest-version part while lastVersion is null, so only the
        // installed line shows; with both, they are joined by a blank line, the newest part
        // carrying its text on the next line.
        binding.textViewVersionCode.text = listOfNotNull(
            getString(R.string.about_version, installed.versionName, PackageInfoCompat.getLongVersionCode(installed)),
            last?.let { getString(R.string.about_newest_version, it.versionName, it.versionBuild) + "\n" + it.text }
        ).joinToString("\n\n")
    }

}
