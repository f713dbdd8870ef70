/*
 * Renders the payment authorization sheet with the view model that the given fragment supplies.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import androidx.compose.runtime.Composable
import app.prebooking.SytaTraAuthorizationSheet
import com.belronex.passengerapp.presentation.base.getViewModel

@Composable
fun PaymentAuthorizationContent(fragment: SytaTraAuthorizationFragment) {
    SytaTraAuthorizationSheet(
        fragment.getViewModel()
    )
}
