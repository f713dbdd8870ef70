/*
 * Builds an AlertDialog from a custom layout, filling in the image, title, message and two buttons
 * from optional arguments and hiding each view whose input is absent. All setup runs in init, and
 * only when a context is given; the result is stored in dialog. resolveText picks between a string
 * resource and literal text for each label. Button clicks call the supplied callbacks, and cancel
 * and dismiss listeners are attached to the builder before create is called.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.belronex.fleetcars.R

import app.ui.decor.dpToPx

class ConfirmationDialog(
    val context: Context? = null,
    imageRes: Int? = null,
    titleInput: String? = null,
    titleRes: Int? = null,
    messageInput: String? = null,
    messageRes: Int? = null,
    positiveRes: Int? = null,
    negativeRes: Int? = null,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    val cancelListener: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    val onShown: (() -> Unit)? = null
) {
    /**
     * Null until init builds the dialog, and stays null whenever context is null, so callers have
     * to null-check before using it.
     */
    var dialog: AlertDialog? = null

    // Prefers the string resource, falling back to the given text
    fun resolveText(input: String?, resId: Int?): String? {
        // A resource id wins when both the id and the text are given. If context is null, the let
        // yields null and the literal text is used. For example, ("Hi", null) returns "Hi".
        // Buttons pass null text, so they show only when a resource id is supplied.
        return resId?.let { context?.getString(it) } ?: input
    }

    init {
        if (context != null) {
            // Inflate custom layout
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null root ignores the root's XML layout params; the view is then
            // attached through builder.setView.
            val dialogView = inflater.inflate(R.layout.layout_custom_confirmation_dialog, null)

            // Reference the views via findViewById
            val imageViewView =
                dialogView.requireViewById<ImageView>(R.id.layout_custom_confirmation_dialog_image)
            // requireViewById throws instead of returning null, so every one of these ids must
            // exist in the inflated layout.
            val titleTextView =
                dialogView.requireViewById<TextView>(R.id.layout_custom_confirmation_dialog_title)
            val infoTextView =
                dialogView.requireViewById<TextView>(R.id.layout_custom_confirmation_dialog_message)
            val positiveBtnView =
                dialogView.requireViewById<Button>(R.id.layout_custom_confirmation_dialog_positive_btn)
            val negativeBtnView =
                dialogView.requireViewById<Button>(R.id.layout_custom_confirmation_dialog_negative_btn)
            val buttonSpaceView =
                dialogView.requireViewById<Space>(R.id.layout_custom_confirmation_dialog_button_space)

            // Create AlertDialog.Builder
            val builder = AlertDialog.Builder(this.context)

            // Set image if available
            imageRes?.let {
                imageViewView.setImageResource(it)
                imageViewView.visibility = View.VISIBLE
            } ?: run {
                imageViewView.visibility = View.GONE
            }

            // Set title if available
            resolveText(titleInput, titleRes)?.let { text ->
                titleTextView.text = text
                // Visibility is set in both branches, so the result does not depend on the
                // layout's default visibility.
                titleTextView.visibility = View.VISIBLE
            } ?: run {
                titleTextView.visibility = View.GONE
            }

            // Set message if available
            resolveText(messageInput, messageRes)?.let { text ->
                infoTextView.text = text
                infoTextView.visibility = View.VISIBLE
            } ?: run {
                infoTextView.visibility = View.GONE
            }

            // Set positive button if available
            resolveText(null, positiveRes)?.let { text ->
                positiveBtnView.text = text
                positiveBtnView.visibility = View.VISIBLE
                // The listener only invokes onPositive; this code does not dismiss the dialog on
                // click.
                positiveBtnView.setOnClickListener {
                    onPositive?.invoke()
                }
            } ?: run {
                // The button is hidden when positiveRes is null, even if onPositive was given,
                // because its label comes only from a resource.
                positiveBtnView.visibility = View.GONE
            }

            // Set negative button if available
            resolveText(null, negativeRes)?.let { text ->
                negativeBtnView.text = text
                negativeBtnView.visibility = View.VISIBLE
                negativeBtnView.setOnClickListener {
                    onNegative?.invoke()
                }
            } ?: run {
                negativeBtnView.visibility = View.GONE
            }

            // If both buttons are visible, show the space between them
            if (negativeBtnView.visibility == View.VISIBLE && positiveBtnView.visibility == View.VISIBLE) {
                // The spacer is made visible only when both buttons show; otherwise it keeps
                // whatever visibility the layout defines.
                buttonSpaceView.visibility = View.VISIBLE
            }

            // Set the inflated custom view to the dialog
            builder.setView(dialogView)

            // Set listeners for cancel and dismiss actions if provided
            cancelListener?.let { builder.setOnCancelListener { cancelListener.invoke() } }
            // Dismiss fires for every way the dialog closes, while cancel fires only for back or
            // outside-touch cancellation.
            onDismiss?.let { action -> builder.setOnDismissListener { action() } }

            // Create dialog
            dialog = builder.create()

            // Transparent outer background with an inset
            val background = ColorDrawable(Color.TRANSPARENT)
            // A single inset value applies dpToPx(18) to all four sides around a transparent
            // drawable, so the custom view sits away from the window edges.
            val inset = InsetDrawable(background, dpToPx(18))
            // The ?. calls skip setting the background if the dialog or its window is null.
            dialog?.window?.setBackgroundDrawable(inset)
        }
    }
}
