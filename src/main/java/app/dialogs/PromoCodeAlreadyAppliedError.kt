/*
 * A single shared error dialog event with the promo-code-already-applied title and description.
 */
package app.dialogs

import com.belronex.fleetcars.R

object PromoCodeAlreadyAppliedError : ErrorDialogEvent(
    titleRes = R.string.promo_code_already_applied_error_title,
    messageRes = R.string.promo_code_already_applied_error_description
)
