package app.history.composable

import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R
import theme.PassengerTheme

/**
 * History status item for the waiting state.
 */
object WaitingStatusItem : HistoryStatusItem(
    label = { stringResource(R.string.history_waiting_status_label) },
    color = { PassengerTheme.localColors.current.waitingColor.value }
)
