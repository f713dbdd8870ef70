package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingconfirmation

import app.booking7.BookingViewModel

/** The confirmation's sheet was laid out again: the booking screen re-measures its bottom sheet. */
fun BookingViewModel.onBookingUpdated() = onBottomSheetResized()
