/*
 * Shows the list of cancellation reasons for a prebooking, handing the booking id from the
 * navigation args to the view model as its cancellationId.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.prebooking2.BaseCancellationReasonListSheet
import cancellation.CancellationReasonListArgs
import cancellation.ui.CancellationReasonListViewModel
import com.belronex.passengerapp.presentation.base.getViewModel

class PrebookingConfirmationCancellationReasonListBottomSheetFragment :
    BaseCancellationReasonListSheet<CancellationReasonListViewModel>(CancellationReasonListViewModel::class.java) {

    private val args: CancellationReasonListArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().apply {
            // Set after super.onCreate, so the id is in place before any view is built.
            cancellationId = args.bookingId
        }
    }

}
