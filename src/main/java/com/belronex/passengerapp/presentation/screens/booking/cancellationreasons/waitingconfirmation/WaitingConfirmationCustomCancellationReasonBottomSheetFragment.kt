/*
 * Custom cancellation-reason bottom sheet that gets its behaviour from
 * CustomCancellationReasonBottomSheetBase and only passes the booking id from its navigation
 * arguments to the view model.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons.waitingconfirmation

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancel.hilt.CustomCancellationReasonBottomSheetBase
import app.cancel.hilt.WaitingConfirmationCustomCancellationReasonArgs
import app.cancel.hilt.WaitingConfirmationCustomCancellationReasonViewModel

class WaitingConfirmationCustomCancellationReasonBottomSheetFragment :
    CustomCancellationReasonBottomSheetBase<WaitingConfirmationCustomCancellationReasonViewModel>(
        WaitingConfirmationCustomCancellationReasonViewModel::class.java
    ) {

    private val args: WaitingConfirmationCustomCancellationReasonArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on every creation, including after recreation, because the
        // arguments Bundle is restored with the fragment.
        viewModel.bookingId = args.bookingId
    }
}
