package app.dialogs

import androidx.annotation.StringRes
import app.ui.common.BannerDialog

/**
 * Base class for form field inputs of a dialog.
 *
 * @property [length]          The length of the field.
 * @property [isRequired]      Whether the field is required.
 * @property [labelRes]        A Res ID of a String resource value.
 * @property [placeholder]     A placeholder text.
 * @property [placeholderRes]  A Res ID of a String resource value.
 * @property [errorText]       A given text representation of the Validation Message.
 * @property [onClear]         On Clear Callback.
 * @property [onSubmit]        On Submit Callback.
 * @property [onInputChanged]  Callback for input changes.
 */
abstract class FormFieldSpec(
    val length: FieldLength = FieldLength.SHORT,
    val isRequired: Boolean = true,
    @StringRes val labelRes: Int? = null
) {
    val placeholder: String? = null

    @StringRes
    val placeholderRes: Int? = null

    val errorText: String? = null

    val onClear: (() -> Unit)? = null

    val onSubmit: (() -> Unit)? = null

    val onInputChanged: ((BannerDialog.Change) -> Unit)? = null
}
