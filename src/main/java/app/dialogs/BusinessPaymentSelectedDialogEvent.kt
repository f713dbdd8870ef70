/*
 * Confirmation dialog event built on DialogEventBase, with a message and labels for yes, cancel
 * and a third cancel button.
 */
package app.dialogs

import app.booking.offer.BusinessPaymentConfirmedRef
import app.booking.offer.BusinessPaymentDismissedRef
import app.booking.offer.BusinessPaymentDismissedRefAlt
import com.belronex.fleetcars.R

/**
 * The three caller-supplied actions override the base's null positive, negative and cancel
 * handlers, and as a data class equal references make equal events.
 */
data class BusinessPaymentSelectedDialogEvent(
    override val positiveAction: BusinessPaymentConfirmedRef,
    override val negativeAction: BusinessPaymentDismissedRef,
    override val onCancel: BusinessPaymentDismissedRefAlt
) : DialogEventBase(
    messageRes = R.string.favourite_payment_method_business_payment_methods,
    positiveTextRes = R.string.dialog_button_yes,
    negativeTextRes = R.string.dialog_button_cancel,
    cancelButtonTextRes = R.string.favourite_payment_method_business_payment_methods_dont_ask_again
)
