/*
 * Immutable description of a text input cell, holding its labels, value, hint, error text, focus
 * and enabled flags, display transformation, suggestions and the callbacks for edits, focus,
 * clicks, clearing and dismissing suggestions.
 */
package app.cell.model

import androidx.compose.ui.text.input.VisualTransformation
import cellmodel.IconModel

/**
 * Every property has a default, so InputFieldModel() is valid on its own; the two-argument
 * callbacks take an Any? beside the new value or focus flag, the same type as tag.
 */
data class InputFieldModel(
    val title: String? = null,
    val subtitle: String? = null,
    val value: String? = null,
    val hint: String? = null,
    val maxCount: Int? = null,
    val tag: Any? = null,
    val errorText: String? = null,

    val isFocused: Boolean = false,
    val isEnabled: Boolean = true,

    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val onValueChange: (String, Any?) -> Unit = { _, _ -> },
    val onFocusChange: (Boolean, Any?) -> Unit = { _, _ -> },

    val suggestions: List<String> = emptyList(),
    val trailingIcon: IconModel? = null,
    val onClick: (() -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onDismissSuggestions: () -> Unit = {},
    // the flight form's fields (FormInputField): the text shown until one is typed, the spoken description, the clear action
    val text: String? = null,
    val contentDescription: String? = null,
    val onAction: (() -> Unit)? = null,
)
