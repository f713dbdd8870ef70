package app.ui.prebook2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButtonWithColors
import com.belronex.fleetcars.R
import androidx.compose.foundation.layout.padding as paddingDp

/** The sheet's reset button: the chosen time is cleared and the ride is booked for now. */
@Composable
fun ResetButtonContent(viewModel: DateTimeViewModel) {
    PrimaryButtonWithColors(
        Modifier.fillMaxWidth().paddingDp(horizontal = 24.dp),
        PrimaryButtonModel(stringResource(R.string.preBookDateTimePicker_screen_button_reset), onClick = viewModel::resetTime),
    )
}
