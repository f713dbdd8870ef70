/*
 * Hands the booking id from the navigation args to the custom cancellation reason view model each
 * time the sheet is created.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.prebooking2.BaseCustomCancellationReasonSheet
import cancellation.CustomCancellationReasonArgs
import cancellation.CustomCancellationReasonViewModel

/**
 *  A bottom sheet fragment shown for custom prebooking cancellation reason.
 */
class PrebookingConfirmationCustomCancellationReasonBottomSheetFragment :
    BaseCustomCancellationReasonSheet<CustomCancellationReasonViewModel>(CustomCancellationReasonViewModel::class.java) {

    private val args: CustomCancellationReasonArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned on every onCreate, recreation included, so the id is taken again from the
        // arguments after a configuration change.
        getViewModel().bookingId = args.bookingId
    }

}
