/*
 * Describes the logout confirmation dialog with a fixed title, message, logout button and cancel
 * button, taking the logout callback from the caller.
 */
package app.dialogs

import app.profile2.LogoutAction
import com.belronex.fleetcars.R

class LogoutConfirmationEvent(positiveAction: LogoutAction) :
    ErrorDialogEvent(
        titleRes = R.string.profile_screen_logout_dialog_title,
        messageRes = R.string.profile_screen_logout_dialog_text,
        primaryButtonRes = R.string.profile_screen_button_logout,
        secondaryButtonRes = R.string.dialog_button_cancel
    ) {
    override val positiveAction: (() -> Unit)? = positiveAction

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutConfirmationEvent) return false

        // Only positiveAction decides equality and the hash. Two events built with equal
        // LogoutAction values compare equal even as separate instances, and a non-null action
        // never falls back to hash 0.
        if (positiveAction != other.positiveAction) return false

        return true
    }

    override fun hashCode(): Int {
        return positiveAction?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LogoutConfirmationEvent(" +
                "positiveAction=$positiveAction" +
                ")"
    }
}
