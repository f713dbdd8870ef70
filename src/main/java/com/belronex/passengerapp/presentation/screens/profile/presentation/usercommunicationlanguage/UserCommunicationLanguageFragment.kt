/*
 * Shows the communication language screen as Compose content inside a fragment. On each view
 * creation it launches viewModel.fetchLanguages on the main dispatcher in the view model's
 * coroutine scope, then hands the same view model to communicationLanguageScreen. Every resume
 * calls viewModel.onRetry.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation.usercommunicationlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import communication.CommunicationBaseFragment
import app.ui.communication.UserCommunicationLanguageViewModel
import communication.communicationLanguageScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserCommunicationLanguageFragment :
    CommunicationBaseFragment<UserCommunicationLanguageViewModel>(UserCommunicationLanguageViewModel::class.java)  {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)


        // viewModelScope is tied to the view model rather than to the view, so the launched work
        // keeps running if the view is destroyed, and a recreated view launches it again.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.fetchLanguages()
        }


        return ComposeView(requireContext()).apply {
            setContent {
                communicationLanguageScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }


}
