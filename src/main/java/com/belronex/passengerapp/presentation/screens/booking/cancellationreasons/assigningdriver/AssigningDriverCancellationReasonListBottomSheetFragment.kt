/*
 * Assigning-driver bottom sheet listing cancellation reasons, built on its shared list sheet,
 * which passes the booking id from its navigation arguments to the view model when the fragment is
 * created.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.booking.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragmentArgs
import app.booking.assigningdriver.AssigningDriverCancellationReasonListViewModel
import app.booking.assigningdriver.HiltAssigningDriverCancellationReasonListBottomSheet

class AssigningDriverCancellationReasonListBottomSheetFragment: HiltAssigningDriverCancellationReasonListBottomSheet<AssigningDriverCancellationReasonListViewModel>(
    AssigningDriverCancellationReasonListViewModel::class.java) {

    private val args: AssigningDriverCancellationReasonListBottomSheetFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the booking id argument goes into the view model's cancellationId field, not into a
        // bookingId field as it does in the other cancellation sheets.
        viewModel.cancellationId = args.bookingId
    }
}
