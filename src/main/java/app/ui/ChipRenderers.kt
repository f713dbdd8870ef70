/*
 * Draws map chips as round icon buttons that can carry a badge. observeModel follows a LiveData
 * and hands each chip it holds to renderModel, so the button redraws whenever a new chip is
 * posted. While the LiveData holds null, nothing is drawn.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import app.cell.model.ChipModel
import app.cell.model.DrawableResourceImageModel
import com.belronex.fleetcars.R

/** A round map button (menu, locate me ...): its image, its click and the badge it carries. */
@Composable
fun renderModel(model: ChipModel, padding: Boolean = false) {
    // The outer Box lets the badge sit over the button's corner; the padding, when asked for,
    // surrounds both.
    Box(if (padding) Modifier.padding(dimensionResource(R.dimen.padding_default)) else Modifier) {
        // Only DrawableResourceImageModel images are drawn; any other image type leaves the button
        // empty but still clickable.
        IconButton(onClick = model.onClick, modifier = Modifier.background(MaterialTheme.colors.surface, CircleShape)) {
            (model.image as? DrawableResourceImageModel)?.let { Icon(painterResource(it.resId), it.contentDescription) }
        }
        if (model.badge.isVisible) {
            // The badge is aligned to the box's top-end corner, and a null displayText shows an
            // empty badge.
            Text(
                model.badge.displayText.orEmpty(),
                Modifier.align(Alignment.TopEnd).background(MaterialTheme.colors.primary, CircleShape),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/** The chip [liveData] holds, while it holds one. */
@Composable
fun observeModel(liveData: LiveData<ChipModel?>, padding: Boolean = false) {
    // observeAsState starts from the LiveData's current value, so nothing renders until a chip has
    // been set.
    liveData.observeAsState().value?.let { renderModel(it, padding) }
}
