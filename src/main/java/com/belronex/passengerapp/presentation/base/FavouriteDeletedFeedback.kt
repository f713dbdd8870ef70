/*
 * Feedback item pairing the favourites icon with the favourite-deleted message over the default
 * white background.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object FavouriteDeletedFeedback : FeedbackItem(
    iconResId = R.drawable.ic_favourites,
    messageResId = R.string.favourite_deleted_feedback_message
)
