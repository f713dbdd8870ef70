/*
 * Driver-details bottom sheet listing cancellation reasons, built on the shared list sheet, which
 * gives its view model the booking id from the navigation arguments when the fragment is created.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancellation.CancellationReasonListArgs
import cancellation.CancellationReasonListViewModel
import app.cancellation.HiltCancellationReasonListBottomSheet

class DriverDetailsCancellationReasonListBottomSheetFragment: HiltCancellationReasonListBottomSheet<CancellationReasonListViewModel>(CancellationReasonListViewModel::class.java) {

    private val args: CancellationReasonListArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navArgs delegate reads the fragment arguments on first access and throws if the
        // fragment was opened without arguments.
        viewModel.bookingId = args.bookingId
    }
}
