/*
 * Search cell state whose text is held in a Compose MutableState, while the hint, tag, flags and
 * callbacks are plain values.
 */
package app.cell.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Each construction without text makes a fresh state, but copy() reuses the same MutableState
 * instance.
 */
data class SearchItemCellModel(
    val text: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue()),
    val hint: String? = null,
    val tag: Any? = null,

    val isFocused: Boolean = false,
    val enabled: Boolean = true,

    val onTextChanged: ((TextFieldValue) -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onFocus: ((Any?) -> Unit)? = null,
)
