/*
 * Stateless singleton dialog for an invalid promo code, with fixed text.
 */
package app.dialogs

import com.belronex.fleetcars.R

object PromoCodeInvalidError : ErrorDialogEvent(
    titleRes = R.string.promo_code_invalid_error_title,
    messageRes = R.string.promo_code_invalid_error_description
)
