/*
 * A single shared error dialog event with the expired promo code title and description.
 */
package app.dialogs

import com.belronex.fleetcars.R

object PromoCodeExpiredError : ErrorDialogEvent(
    titleRes = R.string.promo_code_expired_error_title,
    messageRes = R.string.promo_code_expired_error_description
)
