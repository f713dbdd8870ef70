package com.belronex.passengerapp.presentation.screens.booking.prebooking

import androidx.compose.runtime.Composable
import app.prebooking.EditPrebookingScreen

@Composable
fun PaymentAuthorizationContent(fragment: SytaTraAuthorizationFragment) {
    EditPrebookingScreen(
        fragment.getViewModel()
    )
}
