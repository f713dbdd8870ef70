/*
 * Draws a fixed-width, full-height clickable box that holds a centred, localised delete label in
 * the theme's onError colour. Tapping the box passes the row's index to onItemSelected.
 */
package app.favourites.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.belronex.fleetcars.R
import theme.PassengerTheme

@Composable
fun DeleteButtonContent(
    index: Int,
    onItemSelected: (Int) -> Unit
) {
    Box(
        modifier = Modifier.width(DefaultWidth).fillMaxHeight().clickable(
            onClick = remember(index, onItemSelected) {
                IndexedClickAction(index, onItemSelected)
            }
        ),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        // The label is centred by the box's alignment and also by its own TextAlign.
        Text(
            text = stringResource(R.string.generic_delete),
            color = PassengerTheme.LocalPassengerColors.current.onError,
            textAlign = TextAlign.Center
        )
    }
}
