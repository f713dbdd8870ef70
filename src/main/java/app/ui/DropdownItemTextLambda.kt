/*
 * Composable row-scoped slot lambda that shows one fixed string; the RowScope receiver is not
 * used.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class DropdownItemTextLambda(
    private val text: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        Text(text = text)
    }
}
