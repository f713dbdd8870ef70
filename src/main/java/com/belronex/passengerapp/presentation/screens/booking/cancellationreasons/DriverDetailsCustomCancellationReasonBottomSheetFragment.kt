/*
 * Driver-details bottom sheet for entering a custom cancellation reason, built on the shared
 * custom-reason sheet, which stores the booking id from its navigation arguments in its view model
 * during onCreate.
 */
package com.belronex.passengerapp.presentation.screens.booking.cancellationreasons

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.cancellation.CustomCancellationReasonArgs
import app.cancellation.DriverCancellationReasonViewModel
import app.cancellation.HiltCustomCancellationReasonBottomSheet

class DriverDetailsCustomCancellationReasonBottomSheetFragment: HiltCustomCancellationReasonBottomSheet<DriverCancellationReasonViewModel>(DriverCancellationReasonViewModel::class.java) {
    private val args: CustomCancellationReasonArgs by navArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the base sheet's creation has already finished when
        // the booking id is assigned.
        viewModel.bookingId = args.bookingId
    }
}
