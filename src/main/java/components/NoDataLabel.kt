package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** An icon over a message, when a list has nothing to show. */
@Composable
fun NoDataLabel(modifier: Modifier = Modifier, icon: Painter, text: String) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = icon, contentDescription = null)
        Text(text = text)
    }
}
