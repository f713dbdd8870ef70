/*
 * Icon feedback: check icon with the pair pay code validation message.
 */
package com.belronex.passengerapp.presentation.base

import com.belronex.fleetcars.R

object PairPayCodeValidationInput : FeedbackItem(iconResId = R.drawable.ic_check, messageResId = R.string.pair_pay_code_validation_input)
