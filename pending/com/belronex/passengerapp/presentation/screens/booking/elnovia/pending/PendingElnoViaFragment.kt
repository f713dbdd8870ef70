package com.belronex.passengerapp.presentation.screens.booking.elnovia.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentPendingElnoViaBindingBase
import app.hilt.fragments.HiltBaseFragment
import app.hilt.fragments.PendingElnoViaScreen
import app.hilt.fragments.PendingElnoViaViewModel
import com.belronex.fleetcars.R
import i4.d_2

class PendingElnoViaFragment : HiltBaseFragment<PendingElnoViaViewModel>(PendingElnoViaViewModel::class.java) {

    override fun isDismissible(): Boolean = false

    override fun isSwipeDismissible(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = d_2.a<FragmentPendingElnoViaBindingBase>(
            inflater,
            R.layout.fragment_pending_ride_tracking,
            container
        ).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel.rideState.observe(viewLifecycleOwner) {
                activityViewModel.reset()
                activityViewModel.refresh()
            }
            activityViewModel.refresh()

            composeView.setContent {
                PendingElnoViaScreen()
            }
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }


}
