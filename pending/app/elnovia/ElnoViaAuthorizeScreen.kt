package app.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util2.FareDisplay
import com.belronex.fleetcars.R
import theme.LocalPassengerColors
import theme.PassengerTheme

@Composable
fun AuthorizeContent(withPadding: Boolean = true) {
    PassengerTheme {
        val passengerColors = LocalPassengerColors.current

        val baseModifier = Modifier
            .background(passengerColors.info.value)

        val modifier = if (withPadding) {
            baseModifier.then(g_2.d(Modifier))
        } else {
            baseModifier
        }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.g
        ) {
            HighlightedHeader(
                title = getStringResource(R.string.elnoVia_screen_title_authorize),
                description = FareDisplay(
                    fareAmount = getStringResource(id = R.string.elnoVia_screen_subtitle_authorize),
                    formattedAmount = getStringResource(R.string.elnoVia_screen_subtitle_authorize_format)
                ),
                iconComposable = { WarningPreviews.warningPreview() },
                footerComposable = { WarningPreviews.warningContentPreview() }
            )
        }
    }
}
