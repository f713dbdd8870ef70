/*
 * Shows the driver-not-found Compose screen inside a data-binding layout and cannot be dismissed.
 * Each booking emission calls onRetry and refresh on bookingViewModel, and creating the view
 * starts one refresh. Pause stops the view model's refresh timer and resume refreshes the view
 * model.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belronex.fleetcars.R
import app.databinding.FragmentDriverNotFoundBindingBase as FragmentDriverNotFoundBinding
import drivernotfound.BaseDriverNotFoundFragment
import drivernotfound.DriverNotFoundScreen
import drivernotfound.DriverNotFoundViewModel

class DriverNotFoundFragment :
    BaseDriverNotFoundFragment<DriverNotFoundViewModel>(DriverNotFoundViewModel::class.java) {

    /**
     * The getter always returns false.
     */
    override val isDismissible: Boolean get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: FragmentDriverNotFoundBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_driver_not_found, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The booking value is unused, and each emission runs onRetry and then refresh.
        viewModel.bookingLiveData.observe(viewLifecycleOwner) { booking ->
            bookingViewModel.onRetry()
            bookingViewModel.refresh()
        }

        binding.fragmentDriverNotFoundComposeView.setContent {
            DriverNotFoundScreen(
                viewModel = viewModel,
            )
        }

        // This refresh happens once per view creation, before any booking emission.
        bookingViewModel.refresh()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Pause stops the timer, and onResume calls refresh instead.
        viewModel.stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
