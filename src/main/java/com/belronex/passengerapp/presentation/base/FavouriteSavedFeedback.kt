/*
 * Feedback item pairing the favourites icon with the favourite-saved message over the default
 * white background.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object FavouriteSavedFeedback : FeedbackItem(
    iconResId = R.drawable.ic_favourites,
    messageResId = R.string.favourite_saved_feedback_message
)
