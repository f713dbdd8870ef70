/*
 * Runs the Hilt booking rating fragment with BookingRatingViewModel and gives that view model the
 * booking id from the navigation arguments before the base class sets up the view.
 */
package com.belronex.passengerapp.presentation.screens.rating

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.rating3.BookingRatingFragmentArgs
import app.rating3.BookingRatingViewModel
import app.rating3.HiltBookingRatingFragment

class BookingRatingFragment : HiltBookingRatingFragment<BookingRatingViewModel>(
        BookingRatingViewModel::class.java
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: BookingRatingFragmentArgs by navArgs()
        // This runs before super.onViewCreated, so bookingId is already set when the base class's
        // setup runs.
        viewModel.bookingId = args.bookingId
        super.onViewCreated(view, savedInstanceState)
    }
}
