package app.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cellmodel.HeaderCellModel

/**
 * A header cell: its first column, and its second one at the end when it has one.
 */
@Composable
fun textCell(content: HeaderCellModel, color: Color) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 8.dp)) {
        Text(text = content.column1, color = color, modifier = Modifier.weight(1f))
        content.column2?.let { Text(text = it, color = color) }
    }
}
