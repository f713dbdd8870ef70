package style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Text styles by weight: the standard ones and their emphasised (medium) forms, from the current Material theme. */
data class TypographySet(val standard: Styles, val emphasis: Styles) {
    data class Styles(val body: TextStyle, val caption: TextStyle)
}

@Composable
fun typographySet() = MaterialTheme.typography.let {
    TypographySet(TypographySet.Styles(it.body1, it.caption),
        TypographySet.Styles(it.body1.copy(fontWeight = FontWeight.Medium), it.caption.copy(fontWeight = FontWeight.Medium)))
}
