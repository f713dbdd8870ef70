/*
 * Shows the details of one past booking through a ComposeView bound to HistoryDetailsViewModel.
 * onViewCreated reads an optional bookingId and either starts a background fetch or sets state 1.
 * onResume runs after onViewCreated and calls onRetry on the same view model every time.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.history.details.HistoryDetailsFragmentArgs
import details.HistoryDetailsFragmentBase
import app.history.details.historyDetailsScreen
import app.history2.HistoryDetailsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryDetailsFragment :
    HistoryDetailsFragmentBase<HistoryDetailsViewModel>(HistoryDetailsViewModel::class.java) {

    /**
     * Supplies the host activity's ViewModelStore, which outlives this fragment and lasts as long
     * as the activity.
     */
    override val store: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super.onCreateView is discarded, and a ComposeView rendering
        // historyDetailsScreen is returned in its place.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                historyDetailsScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: HistoryDetailsFragmentArgs by navArgs()
        val viewModel = this.viewModel
        val bookingId = args.bookingId
        viewModel.setToolbarTitle(null)
        if (bookingId != null) {
            viewModel.updateState(2)
            // The previous payment summary is cleared before the new fetch starts.
            viewModel.paymentSummary.postValue(null)
            // The fetch runs on the IO dispatcher inside viewModelScope, so it continues if the
            // fragment's view is destroyed and stops only when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchHistoryDetails(bookingId)
            }
        } else {
            viewModel.updateState(1)
        }
    }
}
