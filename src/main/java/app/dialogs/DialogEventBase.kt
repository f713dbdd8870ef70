/*
 * Base for two-button dialog events: subclasses set message and button label resources, every
 * other field starts null, and only the open actions can be overridden.
 */
package app.dialogs

import androidx.annotation.StringRes

/**
 * *Note* that this class is similar to `ErrorDialogEvent`.
 */
abstract class DialogEventBase(
    @StringRes val messageRes: Int? = null,
    @StringRes val positiveTextRes: Int? = null,
    @StringRes val negativeTextRes: Int? = null,
    @StringRes val cancelButtonTextRes: Int? = null
) : DialogEventCallbacks(null, null, null, null, null) {
    val iconRes: Int? = null
    val titleRes: Int? = null
    val titleText: String? = null
    val messageText: String? = null
    val onShownCallback: (() -> Unit)? = null
    val inputChangedCallback: ((String) -> Unit)? = null
    open val negativeAction: (() -> Unit)? = null
    val cancelAction: (() -> Unit)? = null
    open val positiveAction: ((Boolean) -> Unit)? = null
    /**
     * Copies cancelAction, which is already null here, so this stays null unless a subclass
     * overrides it.
     */
    open val onCancel = cancelAction
}
