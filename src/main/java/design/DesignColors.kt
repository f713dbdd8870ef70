package design

import androidx.compose.ui.graphics.Color

/** The design system's colours: its accent (the pickup's dot, the nearby job's icon) and the chips'. */
data class DesignColors(
    val accent: Color,
    val chipBackground: Color,
    val onChip: Color
)
