/*
 * Shows the custom tip menu as a Compose screen backed by SetCustomTipMenuViewModel. Tip items
 * load when the view is created, and a page view is tracked each time the fragment resumes.
 */
package com.belronex.passengerapp.presentation.screens.tips.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import settip.SetCustomTipMenuViewModel
import tipmenu.BaseTipMenuFragment
import tips.SetCustomTipScreen

class SetCustomTipMenuFragment : BaseTipMenuFragment<SetCustomTipMenuViewModel>(
    viewModelClass = SetCustomTipMenuViewModel::class.java
) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Loading starts before the Compose content is built, so the screen can show the results
        // as they arrive.
        viewModel.loadTipItems()
        return ComposeView(requireContext()).apply {
            setContent {
                SetCustomTipScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming also happens when returning from another screen, so one visit can track several
        // page views.
        viewModel.onTrackPageView()
    }
}
