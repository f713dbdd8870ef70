package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

/**
 * Feedback item pairing the check icon with the promo-code-added message over the default white
 * background.
 */
object PromoCodeAdditionSuccessFeedback : FeedbackItem(
    iconResId = R.drawable.ic_check,
    messageResId = R.string.promo_code_addition_success_message
)
