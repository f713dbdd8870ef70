package app.cell.model

import app.ui.CellColors
import k1.u_2

data class BannerColors(
    val cellColors: CellColors,
    val backgroundColor: u_2,
    val borderColor: u_2
)
