/*
 * Singleton error dialog event whose title and description come from fixed string resources.
 */
package app.dialogs

import com.belronex.fleetcars.R

object PaymentMethodNotAllowedError : ErrorDialogEvent(
    titleRes = R.string.payment_method_not_allowed_error_title,
    descriptionRes = R.string.payment_method_not_allowed_error_message
)
