/*
 * Renders the authorize screen inside the passenger theme. A box filled with the info colour pins
 * a highlighted header to its bottom centre. The header has a title, a subtitle with a second
 * string to format within it, and warning previews as its icon and footer.
 */
package app.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource as getStringResource
import app.util2.FareDisplay
import com.belronex.fleetcars.R
import theme.LocalPassengerColors
import theme.PassengerTheme

@Composable
fun AuthorizeContent(withPadding: Boolean = true) {
    PassengerTheme {
        val passengerColors = LocalPassengerColors.current

        val baseModifier = Modifier
            .background(passengerColors.info)

        // When withPadding is true, the box fills the height it is given, so bottom-centre
        // alignment puts the header at the bottom. When it is false, the box only wraps the
        // header.
        val modifier = if (withPadding) {
            baseModifier.then(Modifier.fillMaxHeight())
        } else {
            baseModifier
        }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.BottomCenter
        ) {
            HighlightedHeader(
                title = getStringResource(R.string.elnoVia_screen_title_authorize),
                description = FareDisplay(
                    displayValue = getStringResource(id = R.string.elnoVia_screen_subtitle_authorize),
                    textToFormatWithinDisplayValue = getStringResource(R.string.elnoVia_screen_subtitle_authorize_format)
                ),
                iconComposable = { WarningPreviews.warningPreview() },
                footerComposable = { WarningPreviews.warningContentPreview() }
            )
        }
    }
}
