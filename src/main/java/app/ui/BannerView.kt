package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import app.cell.model.BannerModel
import components.IconWithTextLabel

/** The sheet's banner while the live data holds one; a banner without its own action is dismissed on click. */
@Composable
fun BannerView(modifier: Modifier = Modifier, event: LiveData<BannerModel?>, onDismiss: () -> Unit) {
    val banner by event.observeAsState()
    banner?.let { model ->
        val cell = model.cellModel
        IconWithTextLabel(
            modifier = modifier,
            iconLabel = if (cell.onClick == null && cell.endIcon?.onClick == null) model.copy(cellModel = cell.copy(onClick = onDismiss)) else model,
        )
    }
}
