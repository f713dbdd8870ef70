/*
 * Draws the flight section as a column of text lines, made clickable only when the model carries a
 * tap action.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.model.FlightInfoModel
import theme.AppTheme

/** The booking's flight: its title and lines; a tap edits it. */
@Composable
fun FlightInfoWidget(modifier: Modifier = Modifier, flightInfoModel: FlightInfoModel) {
    // Read once into a local so the null check below smart-casts it; a property from another
    // module cannot be smart-cast.
    val onClick = flightInfoModel.onClick
    Column(modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        // listOfNotNull drops absent lines, so a flight with only a title draws a single line.
        listOfNotNull(flightInfoModel.title, flightInfoModel.firstSubtitle, flightInfoModel.secondSubtitle)
            .forEach { Text(text = it, style = AppTheme.typography.body) }
    }
}
