/*
 * Groups cell colors with a background color and a border color for a banner.
 */
package app.cell.model

import app.ui.SimpleCellColors
import androidx.compose.ui.graphics.Color

data class BannerColors(
    val cellColors: SimpleCellColors,
    val backgroundColor: Color,
    val borderColor: Color
)
