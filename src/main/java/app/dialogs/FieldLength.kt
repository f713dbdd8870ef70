package app.dialogs

import com.google.android.material.snackbar.Snackbar

/**
 * How long a banner built from a [FormFieldSpec] stays on screen.
 *
 * @property [duration]  The matching Snackbar duration.
 */
enum class FieldLength(val duration: Int) {
    SHORT(Snackbar.LENGTH_SHORT)
}
