package app.ui

import androidx.compose.ui.graphics.Color

/** The colours of an offer's card: its texts (content) and its background. */
data class CellColors(
    val contentColor: Color,
    val backgroundColor: Color
)
