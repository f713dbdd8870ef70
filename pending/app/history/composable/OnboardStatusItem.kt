package app.history.composable

import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R
import theme.PassengerTheme

/**
 * History status item for the onboard state.
 */
object OnboardStatusItem : HistoryStatusItem(
    label = { stringResource(R.string.history_onboard_status_label) },
    color = { PassengerTheme.localColors.current.onboardColor }
)
