/*
 * Fragment that cannot be dismissed by the user. It inflates a data-binding layout, hosts a
 * Compose view and keeps booking data refreshed. onCreateView binds the layout to the view
 * lifecycle and refreshes once. Each time bookingLiveData emits, it retries and refreshes again
 * through bookingViewModel. onPause stops the view model's refresh timer and onResume calls
 * refresh again.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentPendingElnoViaBindingBase
import app.hilt.fragments.HiltBaseFragment
import app.hilt.fragments.ComposableSingletons
import app.hilt.fragments.PendingElnoViaViewModel
import com.belronex.fleetcars.R

class PendingElnoViaFragment : HiltBaseFragment<PendingElnoViaViewModel>(PendingElnoViaViewModel::class.java) {

    /**
     * Turns off ordinary dismissal; the swipe flag below does the same for swipe gestures.
     */
    override val isDismissible: Boolean get() = false

    override val isSwipeDismissible: Boolean get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<FragmentPendingElnoViaBindingBase>(
            inflater,
            R.layout.fragment_pending_ride_tracking,
            container,
            false
        ).apply {
            // Giving the binding the view lifecycle owner lets LiveData used in the layout update
            // the views.
            lifecycleOwner = viewLifecycleOwner
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            // If the LiveData already holds a value, it fires once right away.
            viewModel.bookingLiveData.observe(viewLifecycleOwner) {
                bookingViewModel.onRetry()
                bookingViewModel.refresh()
            }
            // Refresh once up front, so data is requested even before bookingLiveData emits.
            bookingViewModel.refresh()

            // The Compose content is a shared lambda held by ComposableSingletons.
            fragmentPendingElnoViaComposeView.setContent(ComposableSingletons.composableLambda)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }


}
