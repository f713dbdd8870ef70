package drivernotfound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import app.ui.ActionableTextButton
import cellmodel.ActionableTextModel
import theme.AppTextStyles
import theme.PassengerTheme

@Composable
internal fun DriverNotFoundScreen(
    viewModel: DriverNotFoundViewModel
) {
    // CTA comes from LiveData, the rest of the screen state from a StateFlow
    val ctaViewModel by viewModel.ctaState.observeAsState(
        ActionableTextModel("", true, onClick = {})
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
    // The header: the title over the subtitles, and the call to reschedule when a prebooking is allowed
    Column {
        Text(text = title, style = AppTextStyles.secondaryTypography.heading3)
        Text(text = subtitles.joinToString("\n"))
        if (allowPreBooking && cta != null) ActionableTextButton(actionableTextModel = cta)
    }
}
