/*
 * Renders image models as clickable icons inside a card, plus two small standalone widgets.
 * observeModel turns a LiveData stream into renderModel calls. renderModel wraps the icon in
 * renderCard with the model's message and picks a bare icon button or a styled button; both paths
 * send clicks to onExpandClicked and draw through renderIcon, which chooses a loader by descriptor
 * subtype. renderMinimum and renderContainer are unrelated helpers.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import coil.compose.AsyncImage
import com.belronex.fleetcars.R
import theme.AppTypography
import theme.ComponentTheme
import theme.LocalColorScheme
import theme.adjustedTextStyle
import app.cell.model.ImageDescriptor
import app.cell.model.ImageModel

@Composable
fun observeModel(
    liveData: LiveData<ImageModel>,
    shape: Shape = CircleShape,
    showBadge: Boolean = true,
    isSmall: Boolean = false,
    isHorizontal: Boolean = false,
) {
    // The state is read again on each recomposition, so every new value posted to the LiveData
    // redraws the model; before any value is set it is null.
    val imageModel = liveData.observeAsState().value
    // A null model draws nothing, not even the card.
    if (imageModel != null) {
        renderModel(imageModel, shape, showBadge, isSmall, isHorizontal)
    }
}

@Composable
fun renderModel(
    model: ImageModel,
    shape: Shape = CircleShape,
    showBadge: Boolean = true,
    isSmall: Boolean = false,
    isHorizontal: Boolean = false,
) {
    // The card's margin and background stay fixed; the shape and size flags only affect the inner
    // button.
    renderCard(
        modifier = Modifier.padding(ComponentTheme.circleMargin),
        color = LocalColorScheme.current.modelBackground,
        message = model.message,
    ) {
        if (model.iconOnly) {
            // Icon-only models use a plain icon button
            IconButton(onClick = model.onExpandClicked) {
                renderIcon(
                    modifier = Modifier.size(ComponentTheme.iconSize),
                    desc = model.descriptor,
                )
            }
        } else {
            // Unlike the icon-only branch, this button uses the caller's shape, and its background
            // is transparent when isSmall is true and primary otherwise.
            Button(
                onClick = model.onExpandClicked,
                modifier = Modifier.size(ComponentTheme.iconSize),
                elevation = if (isHorizontal) {
                    ButtonDefaults.elevation()
                } else {
                    ButtonDefaults.elevation(defaultElevation = 0.dp)
                },
                shape = shape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (isSmall) Color.Transparent else MaterialTheme.colors.primary,
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                // With showBadge false the button is still drawn and clickable, just empty.
                if (showBadge) {
                    renderIcon(
                        modifier = Modifier.size(ComponentTheme.iconSize),
                        desc = model.descriptor,
                    )
                }
            }
        }
    }
}

@Composable
fun renderMinimum(id: Int) {
    Column {
        Text(
            text = id.toString(),
            color = MaterialTheme.colors.onSurface,
            style = adjustedTextStyle(AppTypography.large.number),
        )
        // For id 5 the column shows 5 above the uppercased generic_min string.
        Text(
            text = stringResource(R.string.generic_min).uppercase(),
            color = MaterialTheme.colors.onSurface,
            style = adjustedTextStyle(AppTypography.regular.label),
        )
    }
}

@Composable
fun renderContainer(
    modifier: Modifier = Modifier,
    size: Dp = ComponentTheme.containerSize,
    content: @Composable () -> Unit,
) {
    // The circular surface background covers the area set by size, which defaults to the theme's
    // container size.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.surface, CircleShape)
            .size(size),
    ) {
        content()
    }
}

@Composable
fun renderIcon(
    modifier: Modifier = Modifier,
    desc: ImageDescriptor?,
    color: Color? = null,
) {
    // A null descriptor, or any subtype other than File and Memory, falls to the else branch and
    // renders nothing.
    when (desc) {
        is ImageDescriptor.File -> {
            // File sources load asynchronously, and failures go to an ImageErrorHandler built from
            // the same descriptor; the color argument is ignored on this path.
            AsyncImage(
                model = desc.source,
                contentDescription = desc.contentDescription,
                modifier = modifier,
                onError = ImageErrorHandler(desc),
            )
        }
        is ImageDescriptor.Memory -> {
            val painter = painterResource(desc.resId)
            val contentDescription = desc.contentDescription
            // The tint is only applied to local resources
            val colorFilter = color?.let { ColorFilter.tint(it) }
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier,
                colorFilter = colorFilter,
            )
        }
        else -> Unit
    }
}
