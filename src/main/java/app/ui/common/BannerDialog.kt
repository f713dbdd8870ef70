package app.ui.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.annotation.StringRes
import app.dialogs.FieldLength
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message as a banner (Snackbar) at the bottom of a screen.
 *
 * @property [snackbarView]    The view the banner is attached to; the screen's content when null.
 * @property [anchorView]      The view the banner is shown above.
 * @property [duration]        How long the banner stays.
 * @property [isRequired]      When true the banner can't be swiped away.
 * @property [messageResId]    A Res ID of the message text.
 * @property [text]            The message text; used when [messageResId] is null.
 * @property [actionResId]     A Res ID of the action text.
 * @property [actionText]      The action text; used when [actionResId] is null.
 * @property [onActionClick]   Callback of the action.
 * @property [onSubmit]        Callback invoked when the banner goes away without its action.
 * @property [onInputChanged]  Callback invoked when the banner is shown or goes away.
 */
class BannerDialog(private val context: Context) {

    /**
     * A change of the banner's visibility.
     */
    enum class Change { SHOWN, DISMISSED }

    var snackbarView: View? = null
    var anchorView: View? = null
    var duration: FieldLength = FieldLength.SHORT
    var isRequired: Boolean = true

    @StringRes
    var messageResId: Int? = null
    var text: String? = null

    @StringRes
    var actionResId: Int? = null
    var actionText: String? = null
    var onActionClick: (() -> Unit)? = null
    var onSubmit: (() -> Unit)? = null
    var onInputChanged: ((Change) -> Unit)? = null

    private var snackbar: Snackbar? = null

    fun show() {
        val parent = snackbarView ?: anchorView?.rootView ?: findActivity(context)?.findViewById(android.R.id.content) ?: return
        val message: CharSequence = messageResId?.let { context.getString(it) } ?: text.orEmpty()
        val action: CharSequence? = actionResId?.let { context.getString(it) } ?: actionText
        snackbar?.dismiss()
        val required = isRequired
        val banner = Snackbar.make(context, parent, message, duration.duration)
        anchorView?.let { banner.setAnchorView(it) }
        if (action != null) {
            banner.setAction(action) { onActionClick?.invoke() }
        }
        banner.setBehavior(object : BaseTransientBottomBar.Behavior() {
            override fun canSwipeDismissView(child: View): Boolean = !required
        })
        val inputChanged = onInputChanged
        val submit = onSubmit
        banner.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onShown(transientBottomBar: Snackbar?) {
                inputChanged?.invoke(Change.SHOWN)
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (snackbar === transientBottomBar) snackbar = null
                inputChanged?.invoke(Change.DISMISSED)
                if (event != DISMISS_EVENT_ACTION && event != DISMISS_EVENT_CONSECUTIVE) {
                    submit?.invoke()
                }
            }
        })
        snackbar = banner
        banner.show()
    }

    fun dismiss() {
        snackbar?.dismiss()
        snackbar = null
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
