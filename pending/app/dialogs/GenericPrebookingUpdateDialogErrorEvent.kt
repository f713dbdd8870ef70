package app.dialogs

import com.belronex.fleetcars.R

data class GenericPrebookingUpdateDialogErrorEvent(
    private val onShownCallback: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null,
) : ErrorDialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.prebook_generic_error
) {

    override fun getOnDismiss(): Function0<Unit>? {
        return onDismiss
    }

    override fun getOnShownCallback(): Function0<Unit>? {
        return onShownCallback
    }
}
