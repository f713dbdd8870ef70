/*
 * Assigning-driver bottom sheet for a custom cancellation reason, built on its shared
 * custom-reason sheet, which copies the booking id from its navigation arguments into the view
 * model during onCreate.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.assigningdriver

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import assigningdriver.AssigningDriverCustomCancellationReasonArgs
import app.booking.assigningdriver.AssigningDriverCustomCancellationReasonViewModel
import assigningdriver.HiltAssigningDriverCustomCancellationReasonBottomSheet

class AssigningDriverCustomCancellationReasonBottomSheetFragment: HiltAssigningDriverCustomCancellationReasonBottomSheet<AssigningDriverCustomCancellationReasonViewModel>(
    AssigningDriverCustomCancellationReasonViewModel::class.java
) {
    private val args: AssigningDriverCustomCancellationReasonArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading args here reads the fragment arguments through navArgs, which throws if the
        // fragment has no arguments.
        viewModel.bookingId = args.bookingId
    }
}
