/*
 * Builds an AlertDialog from an inflated custom layout with an optional icon, title, message,
 * checkbox and two buttons. The init block does all the work once: each optional input either
 * fills and shows its view or hides it, then listeners are attached and the result is stored in
 * the dialog field. Nothing is built when context is null. Callers show the dialog themselves, and
 * the positive button reports the checkbox state before it runs its action.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.belronex.fleetcars.R
import app.ui.decor.dpToPx
import app.dialogs.BooleanCallbackAdapter
import app.dialogs.ForwardPositiveAction
import app.dialogs.InvokeOptionalCallback
import app.dialogs.InvokeSecondAction
import app.dialogs.InvokeThirdAction

class CustomConfirmationDialog(
    val context: Context? = null,
    iconRes: Int? = null,
    title: String? = null,
    @StringRes titleString: Int? = null,
    message: String? = null,
    @StringRes messageString: Int? = null,
    @StringRes positiveButtonString: Int? = null,
    @StringRes negativeButtonString: Int? = null,
    @StringRes checkInfoString: Int? = null,
    checkboxAction: BooleanCallbackAdapter? = null,
    negativeButtonAction: ForwardPositiveAction? = null,
    positiveButtonAction: InvokeSecondAction? = null,
    cancelAction: InvokeOptionalCallback? = null,
    keepRedirectOnCancel: InvokeThirdAction? = null,
) {
    /**
     * Kept as a property because the cancel listener reads it through the outer instance, and the
     * assignment compiles because InvokeSecondAction can be used as a () -> Unit.
     */
    val positiveButtonAction: (() -> Unit)? = positiveButtonAction
    val keepRedirectOnCancel: (() -> Unit)? = keepRedirectOnCancel
    /**
     * Stays null when no context is given, and is set once at the end of init.
     */
    var dialog: AlertDialog? = null

    init {
        context?.let { contextValue ->
            val dialogView = (contextValue.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.layout_custom_confirmation_dialog_with_checkbox,
                null
            )

            // requireViewById throws if the layout lacks any of these ids, so the layout and these
            // lookups must change together.
            val iconBackground: ImageView = dialogView.requireViewById(R.id.layout_custom_confirmation_dialog_with_checkbox_image)
            val titleTextView: TextView = dialogView.requireViewById(R.id.layout_custom_confirmation_dialog_with_checkbox_title)
            val messageTextView: TextView = dialogView.requireViewById(R.id.layout_custom_confirmation_dialog_with_checkbox_message)
            val positiveButton: Button = dialogView.requireViewById(R.id.layout_custom_confirmation_dialog_with_checkbox_positive_btn)
            val negativeButton: Button = dialogView.requireViewById(R.id.layout_custom_confirmation_dialog_with_checkbox_negative_btn)
            val buttonSpace: Space = dialogView.requireViewById(R.id.layout_custom_confirmation_dialog_with_checkbox_button_space)

            val showKeepRedirectInfo: CheckBox = dialogView.requireViewById(R.id.layout_custom_confirmation_dialog_with_checkbox_checkbox)

            val builder = AlertDialog.Builder(contextValue)

            // Each optional view below follows one rule: a value fills and shows it, and null sets
            // it to GONE so it takes no space.
            iconRes?.let { iconValue ->
                iconBackground.apply {
                    setImageResource(iconValue)
                    visibility = View.VISIBLE
                }
            } ?: run {
                iconBackground.visibility = View.GONE
            }

            // Title and message go through resolveText. For example, title = "Hi" with a non-null
            // titleString shows the resource text, and when both are null the view is hidden.
            resolveText(title, titleString)?.let { titleValue ->
                titleTextView.apply {
                    text = titleValue
                    visibility = View.VISIBLE
                }
            } ?: run {
                titleTextView.visibility = View.GONE
            }

            resolveText(message, messageString)?.let { messageValue ->
                messageTextView.apply {
                    text = messageValue
                    visibility = View.VISIBLE
                }
            } ?: run {
                messageTextView.visibility = View.GONE
            }

            positiveButtonString?.let { buttonString ->
                positiveButton.apply {
                    text = contextValue.getString(buttonString)
                    visibility = View.VISIBLE
                    // The checkbox value is reported first and the positive action runs second.
                    // This listener does not dismiss the dialog itself.
                    setOnClickListener {
                        checkboxAction?.invoke(showKeepRedirectInfo.isChecked)
                        positiveButtonAction?.invoke()
                    }
                }
            } ?: run {
                positiveButton.visibility = View.GONE
            }

            // When hidden, the checkbox is still read by the positive listener, so its default
            // state in the layout decides what checkboxAction receives.
            checkInfoString?.let { textString ->
                showKeepRedirectInfo.apply {
                    text = contextValue.getString(textString)
                    visibility = View.VISIBLE
                }
            } ?: run {
                showKeepRedirectInfo.visibility = View.GONE
            }

            negativeButtonString?.let { buttonString ->
                negativeButton.apply {
                    text = contextValue.getString(buttonString)
                    visibility = View.VISIBLE
                    setOnClickListener {
                        negativeButtonAction?.invoke()
                    }
                }
            } ?: run {
                negativeButton.visibility = View.GONE
            }

            // This code only ever makes the spacer visible, so with a single button the spacer
            // keeps whatever visibility the layout gives it.
            if (negativeButton.isVisible && positiveButton.isVisible) {
                buttonSpace.visibility = View.VISIBLE
            }

            builder.setView(dialogView).apply {
                // A back press or an outside touch runs the positive action, not the negative one,
                // and does not call checkboxAction.
                this@CustomConfirmationDialog.positiveButtonAction?.let {
                    setOnCancelListener { this@CustomConfirmationDialog.positiveButtonAction?.invoke() }
                }

                // Dismissal also follows cancellation, so when both listeners are set, a cancel
                // runs the positive action and then cancelAction.
                cancelAction?.let { action ->
                    setOnDismissListener { action.invoke() }
                }
            }

            // The dialog is created here but not shown.
            dialog = builder.create()

            // A transparent window background inset by dpToPx(18) lets the layout's own background
            // show, with a margin on every side.
            dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), dpToPx(18)))
        }
    }

    // A resolvable string resource takes precedence over the plain text.
    fun resolveText(text: String?, @StringRes textRes: Int?): String? =
        textRes?.let { context?.getString(it) } ?: text
}
