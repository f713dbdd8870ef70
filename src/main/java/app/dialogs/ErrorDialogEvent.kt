/*
 * Base for the error dialog events. It holds resource ids or plain strings for the icon, title,
 * message and buttons, plus optional callbacks and a dismissible flag that defaults to true.
 * Subclasses fill it through named arguments.
 */
package app.dialogs

/**
 * Callbacks are forwarded to DialogEventCallbacks under other names: onShownCallback as onPrimary,
 * negativeAction as onSecondary and onCancel as onAlternate. It receives the raw arguments, not
 * the overridable properties.
 */
abstract class ErrorDialogEvent(
    val iconRes: Int? = null,
    val titleRes: Int? = null,
    titleString: String? = null,
    val messageRes: Int? = null,
    messageString: String? = null,
    val primaryButtonRes: Int? = null,
    val secondaryButtonRes: Int? = null,
    onShownCallback: (() -> Unit)? = null,
    val textChangeCallback: ((String) -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    val dismissible: Boolean = true,
    positiveAction: (() -> Unit)? = null
) : DialogEventCallbacks(
    onPrimary = onShownCallback,
    onTextChanged = textChangeCallback,
    onSecondary = negativeAction,
    onAlternate = onCancel,
    onDismiss = onDismiss
) {
    /**
     * Each open property starts from its constructor argument. A subclass override changes what
     * readers of the property see, but not what was handed to DialogEventCallbacks.
     */
    open val messageString: String? = messageString

    open val negativeAction: (() -> Unit)? = negativeAction

    open val onCancel: (() -> Unit)? = onCancel

    open val onShownCallback: (() -> Unit)? = onShownCallback

    open val positiveAction: (() -> Unit)? = positiveAction

    open val titleString: String? = titleString
}
