/*
 * Action row in the payment list: text, an optional drawable resource and an optional click
 * handler.
 */
package app.booking.paymentmethods

import androidx.annotation.DrawableRes

data class PaymentMethodActionModel(
    val text: String,
    @DrawableRes val icon: Int?,
    val onClick: (() -> Unit)?
) : PaymentMethodItem
