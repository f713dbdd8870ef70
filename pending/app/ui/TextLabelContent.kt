/*
 * Composable callable that draws a placeholder line when the field's text is empty and then always
 * composes the supplied content after it.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import theme.AppTextStyles

internal class TextLabelContent(
    private val placeholder: String,
    private val singleLine: Boolean,
    private val text: String,
    private val color: Long,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The placeholder and content are emitted together, so their layout depends on the parent
        // the caller places this in.
        if (text.isEmpty()) {
            Text(
                text = placeholder,
                color = Color(color.toULong()),
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
                style = AppTextStyles.typography.subHead,
            )
        }
        content()
    }
}
