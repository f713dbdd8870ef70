package app.dialogs

/**
 * Base class holding the callbacks of a dialog event.
 *
 * @property [onPrimary]        Primary action callback.
 * @property [onTextChanged]    Callback invoked with changed text.
 * @property [onSecondary]      Secondary action callback.
 * @property [onAlternate]      Alternate action callback.
 * @property [onDismiss]        Dismiss callback.
 */
abstract class DialogEventCallbacks(
    val onPrimary: (() -> Unit)? = null,
    val onTextChanged: ((String) -> Unit)? = null,
    val onSecondary: (() -> Unit)? = null,
    val onAlternate: (() -> Unit)? = null,
    open val onDismiss: (() -> Unit)? = null
)
