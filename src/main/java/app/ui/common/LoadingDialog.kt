/*
 * Builds a cancelable progress dialog in code and forwards show and dismiss to it. With a null
 * context nothing is built: dialog and the message view stay null, and every method does nothing.
 * The cancel listener reads onCancel only when a cancel happens, so the callback may be set after
 * construction. setMessage prefers a string resource over plain text and hides the message when
 * neither gives one.
 */
package app.ui.common

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A progress dialog with an optional message; cancelling it (back press) runs [onCancel].
 */
class LoadingDialog(val context: Context?) {

    var onCancel: (() -> Unit)? = null

    var dialog: AlertDialog? = null

    private var messageView: TextView? = null

    init {
        context?.let { contextValue ->
            val padding = (24 * contextValue.resources.displayMetrics.density).toInt()
            val content = LinearLayout(contextValue).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(ProgressBar(contextValue))
            }
            // Starts hidden, so a dialog without a message shows only the spinner; the left
            // padding spaces it from the spinner.
            messageView = TextView(contextValue).apply {
                setPadding(padding, 0, 0, 0)
                visibility = View.GONE
            }
            content.addView(messageView)
            dialog = AlertDialog.Builder(contextValue)
                .setView(content)
                .setCancelable(true)
                .setOnCancelListener { onCancel?.invoke() }
                .create()
        }
    }

    // A resolvable string resource takes precedence over the plain text.
    fun setMessage(text: String?, @StringRes messageResId: Int?) {
        // A null resource id, or a null context, falls back to text.
        val message = messageResId?.let { context?.getString(it) } ?: text
        messageView?.apply {
            this.text = message
            visibility = if (message == null) View.GONE else View.VISIBLE
        }
    }

    fun show() {
        dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
