/*
 * Stateless singleton dialog for a promo code cash-account error, with fixed text.
 */
package app.dialogs

import com.belronex.fleetcars.R

object PromoCodeAccountCashError : ErrorDialogEvent(
    titleRes = R.string.promo_code_account_cash_error_title,
    messageRes = R.string.promo_code_account_cash_error_description
)
