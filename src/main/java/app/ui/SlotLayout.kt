package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A clickable row of up to three slots: leading, text (taking the free width) and trailing content.
 */
@Composable
fun slotLayout(
    leadingContent: (@Composable (Modifier) -> Unit)?,
    textContent: @Composable (Modifier) -> Unit,
    trailingContent: (@Composable (Modifier) -> Unit)?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent?.invoke(Modifier)
        textContent(Modifier.weight(1f))
        trailingContent?.invoke(Modifier)
    }
}
