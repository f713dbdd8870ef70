package app.ui

import androidx.compose.foundation.background
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.cell.model.BannerModel
import components.IconWithTextLabel
import theme.LocalPassengerColors

/** A banner that always shows (the payment authorization's warning): its cell's formatted title as its text, on [shape]. */
@Composable
fun BannerView(banner: BannerModel, shape: Shape, primaryTypography: TextStyle) {
    val cell = banner.cellModel
    ProvideTextStyle(primaryTypography) {
        IconWithTextLabel(
            modifier = Modifier.background(LocalPassengerColors.current.info, shape),
            iconLabel = banner.copy(cellModel = cell.copy(title = cell.title ?: cell.formattedTitle?.title)),
        )
    }
}
