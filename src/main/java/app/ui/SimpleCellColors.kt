/*
 * Colours for a cell's title, subtitle and start and end icons; the two-argument constructor
 * leaves both icon tints Unspecified.
 */
package app.ui

import androidx.compose.ui.graphics.Color

data class SimpleCellColors(
    val titleColor: Color,
    val subtitleColor: Color,
    val startIconTint: Color,
    val endIconTint: Color
) {
    constructor(titleColor: Color, subtitleColor: Color) : this(
        titleColor,
        subtitleColor,
        Color.Unspecified,
        Color.Unspecified
    )
}
