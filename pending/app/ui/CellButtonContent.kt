/*
 * Adapts one input field model to an InputCell. The constructor fixes the texts, flags and change
 * callback, and invoking the object composes the cell with CellTrailingContent as its last
 * argument.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.cell.model.InputFieldModel

class CellButtonContent(
    private val title: String?,
    private val subtitle: String?,
    private val cell: InputFieldModel,
    private val enabled: Boolean,
    private val styleFlags: Boolean,
    private val onValueChange: (String, Any?) -> Unit
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // A null title or subtitle becomes an empty string. Each edit is forwarded with the cell's
        // current value as the second argument, and the flag after false is true only when
        // cell.clear is set.
        InputCell(
            title ?: "",
            subtitle ?: "",
            { value ->
                onValueChange(value, cell.value)
            },
            null,
            null,
            enabled,
            styleFlags,
            false,
            cell.clear != null,
            {
                CellTrailingContent(cell)()
            }
        )
    }
}
