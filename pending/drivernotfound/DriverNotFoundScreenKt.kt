package drivernotfound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.payment.compose.HighlightedHeader
import app.util2.FareDisplay
import cellmodel.ActionableTextModel
import theme.PassengerTheme

@Composable
internal fun DriverNotFoundScreen(
    viewModel: DriverNotFoundViewModel
) {
    // CTA comes from LiveData, the rest of the screen state from a StateFlow
    val ctaViewModel by viewModel.ctaState.observeAsState(
        ActionableTextModel("", onCTAClicked = {}, true)
    )
    val state by viewModel.uiState.collectAsState()

    PassengerTheme {
        DriverNotFoundContent(
            title = state.title,
            subtitles = state.subtitles,
            allowPreBooking = state.allowPreBooking,
            cta = ctaViewModel
        )
    }
}

@Composable
private fun DriverNotFoundContent(
    title: String,
    subtitles: List<String>,
    allowPreBooking: Boolean,
    cta: ActionableTextModel?
) {
    HighlightedHeader(
        title = title,
        fareDisplay = FareDisplay(
            priceText = subtitles.joinToString("\n"),
            footerText = subtitles.getOrElse(0) { "" }
        ),
        cta = if (allowPreBooking) cta else null
    )
}
