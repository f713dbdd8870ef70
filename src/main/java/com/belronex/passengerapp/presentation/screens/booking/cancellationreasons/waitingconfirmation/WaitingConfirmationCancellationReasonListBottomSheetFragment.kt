/*
 * Cancellation-reason list bottom sheet that gets its behaviour from
 * CancellationReasonListBottomSheetBase and only passes the booking id from its navigation
 * arguments to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancel.hilt.CancellationReasonListBottomSheetBase
import app.cancel.hilt.WaitingConfirmationCancellationReasonListArgs
import app.cancel.hilt.WaitingConfirmationCancellationReasonListViewModel

class WaitingConfirmationCancellationReasonListBottomSheetFragment :
    CancellationReasonListBottomSheetBase<WaitingConfirmationCancellationReasonListViewModel>(
        WaitingConfirmationCancellationReasonListViewModel::class.java
    ) {

    private val args: WaitingConfirmationCancellationReasonListArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs reads the arguments lazily on first access here, and it throws if the fragment
        // has no arguments Bundle.
        viewModel.bookingId = args.bookingId
    }
}
