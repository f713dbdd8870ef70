/*
 * Shows the assigning-driver step as a Compose screen inside a data-binding layout, rendering
 * AssigningDriverScreen with the fragment's view model. Each emission of the view model's booking
 * live data makes bookingViewModel retry and refresh. viewModel.refresh runs on every resume and
 * stopRefreshTimer on every pause.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentAssigningDriverBinding
import app.injection.elnovia.AssigningDriverHiltFragment
import app.injection.elnovia.AssigningDriverScreen
import app.injection.elnovia.AssigningDriverViewModel

internal class AssigningDriverFragment : AssigningDriverHiltFragment<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {

    /**
     * Together with isDismissible, this keeps the user from closing the sheet while a driver is
     * assigned.
     */
    override val isSwipeDismissible: Boolean
        get() = false

    override val isDismissible: Boolean
        get() = false

    @Suppress("MagicNumber")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentAssigningDriverBinding = FragmentAssigningDriverBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Tied to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // re-added when it is recreated.
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            bookingViewModel.onRetry()
            bookingViewModel.refresh()
        }

        // Refreshes once at view creation, without waiting for a booking emission.
        bookingViewModel.refresh()
        binding.composeView.setContent {
            AssigningDriverScreen(viewModel)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefreshTimer()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
