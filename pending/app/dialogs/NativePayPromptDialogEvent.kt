/*
 * Describes a native-pay prompt dialog as an ErrorDialogEvent whose icon, title, description and
 * both button labels are fixed resources, plus five caller-supplied callbacks for the positive and
 * negative buttons and for shown, cancel and dismiss. Since the text never varies, two instances
 * differ only in their callbacks. That is why equality, hashing and the string form use just those
 * five.
 */
package app.dialogs

import app.booking.offer.NativePayAcceptedRef
import app.booking.offer.NativePayDismissedAltRef
import app.booking.offer.NativePayDismissedRef
import app.booking.offer.NativePayShownRef
import app.booking.offer.RequestOnLoadDialogsRef
import com.belronex.fleetcars.R

/**
 * Each constructor parameter is stored in the matching nullable () -> Unit override, so every Ref
 * type passed here must work as a no-argument function, and none of the five is ever null.
 */
class NativePayPromptDialogEvent(
    positiveAction: NativePayAcceptedRef,
    negativeAction: NativePayDismissedRef,
    onShownCallback: NativePayShownRef,
    onCancel: NativePayDismissedAltRef,
    onDismiss: RequestOnLoadDialogsRef
) :
    ErrorDialogEvent(
        iconRes = R.drawable.ic_google_pay_banner,
        titleRes = R.string.google_pay_dialog_title,
        descriptionRes = R.string.google_pay_dialog_description,
        positiveButtonRes = R.string.google_pay_primary_button,
        negativeButtonRes = R.string.google_pay_secondary_button
    ) {
    override val positiveAction: (() -> Unit)? = positiveAction

    override val negativeAction: (() -> Unit)? = negativeAction

    override val onShownCallback: (() -> Unit)? = onShownCallback

    override val onCancel: (() -> Unit)? = onCancel

    override val onDismiss: (() -> Unit)? = onDismiss

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativePayPromptDialogEvent) return false

        // Each callback is compared with its own equals, so two events match only when all five
        // pairs match.
        if (positiveAction != other.positiveAction) return false
        if (negativeAction != other.negativeAction) return false
        if (onShownCallback != other.onShownCallback) return false
        if (onCancel != other.onCancel) return false
        if (onDismiss != other.onDismiss) return false

        return true
    }

    override fun hashCode(): Int {
        // 31-multiplier fold: with only positiveAction set, hashing to a, the result is a·31⁴;
        // with all null it is 0.
        var result = positiveAction?.hashCode() ?: 0
        result = 31 * result + (negativeAction?.hashCode() ?: 0)
        result = 31 * result + (onShownCallback?.hashCode() ?: 0)
        result = 31 * result + (onCancel?.hashCode() ?: 0)
        result = 31 * result + (onDismiss?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NativePayPromptDialogEvent(" +
                "positiveAction=$positiveAction, " +
                "negativeAction=$negativeAction, " +
                "onShownCallback=$onShownCallback, " +
                "onCancel=$onCancel, " +
                "onDismiss=$onDismiss" +
                ")"
    }
}
