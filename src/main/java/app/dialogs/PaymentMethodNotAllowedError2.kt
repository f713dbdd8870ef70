/*
 * A single shared dialog event carrying only a fixed title and message.
 */
package app.dialogs

import com.belronex.fleetcars.R

object PaymentMethodNotAllowedError2 : ErrorDialogEvent(
    titleRes = R.string.ride_summary_error_payment_method_not_allowed_title,
    messageRes = R.string.ride_summary_error_payment_method_not_allowed_message
)
