package app.history.composable

import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R
import theme.PassengerTheme

/**
 * History status item for the en-route state.
 */
object EnrouteStatusItem : HistoryStatusItem(
    label = { stringResource(R.string.history_enroute_status_label) },
    color = { PassengerTheme.localColors.current.enrouteColor }
)
