package app.dialogs

import com.belronex.fleetcars.R

/**
 * Singleton error dialog using the unsupported promo code title and description strings.
 */
object PromoCodeNotSupportedError :
    ErrorDialogEvent(
        titleRes = R.string.promo_code_not_supported_error_title,
        messageRes = R.string.promo_code_not_supported_error_description
    )
