/*
 * Binds the generic Hilt Play Store rating fragment to PlayStoreRatingViewModel by passing that
 * class.
 */
package com.belronex.passengerapp.presentation.screens.rating

import app.rating3.HiltBookingPlayStoreRatingFragment
import app.rating3.PlayStoreRatingViewModel

class BookingPlayStoreRatingDialogFragment : HiltBookingPlayStoreRatingFragment<PlayStoreRatingViewModel>(
        PlayStoreRatingViewModel::class.java
)
