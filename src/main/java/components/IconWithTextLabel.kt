package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.cell.model.BannerModel
import app.ui.renderSlotLayout
import app.ui.renderTableCell
import theme.AppDimens

/** A banner's message, with its start and end icons (the end one runs its own action, e.g. dismiss; the rest, the cell's). */
@Composable
fun IconWithTextLabel(modifier: Modifier = Modifier, iconLabel: BannerModel) {
    val cell = iconLabel.cellModel
    renderSlotLayout(
        modifier = modifier,
        startComposable = cell.startIcon?.let { icon -> { Icon(painterResource(icon.resourceId), null, it.size(AppDimens.iconSize)) } },
        centerComposable = { renderTableCell(it, cell, titleMaxLines = 3) },
        endComposable = cell.endIcon?.let { icon -> { Icon(painterResource(icon.resourceId), icon.contentDescription, it.size(AppDimens.iconSize).then(icon.onClick?.let { click -> Modifier.clickable(onClick = click) } ?: Modifier)) } },
        onClick = cell.onClick ?: cell.endIcon?.onClick,
    )
}
