/*
 * Shows booking details as a Compose screen bound to the view model. When the view is created, it
 * takes the booking id from the navigation arguments, stores it on the view model and then submits
 * the booking. The id is assigned before submitBooking is called.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.selritec.SelriTecDetailsFragmentArgs
import app.selritec.SelriTecDetailsScreen
import app.selritec.SelriTecDetailsViewModel
import app.selritec.PrebookingDetailsBaseFragment

class SelriTecDetailsFragment : PrebookingDetailsBaseFragment<SelriTecDetailsViewModel>(SelriTecDetailsViewModel::class.java) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen is drawn in a ComposeView, so no layout is inflated and the content reads
        // from the same view model.
        return ComposeView(requireContext()).apply {
            setContent {
                SelriTecDetailsScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lazy delegate: the arguments are read only when bookingId is first accessed.
        val args by navArgs<SelriTecDetailsFragmentArgs>()
        viewModel.bookingId = args.bookingId
        viewModel.submitBooking()
    }
}
