package design

import androidx.compose.ui.graphics.Color

/** The design system's colours for single uses: the outline around the pickup's dot. */
data class DesignExtraColors(
    val pickupOutline: Color
)
