package app.history.composable

import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R
import theme.PassengerTheme

/**
 * History status item for the arrived state.
 */
object ArrivedStatusItem : HistoryStatusItem(
    label = { stringResource(R.string.history_arrived_status_label) },
    color = { PassengerTheme.localColors.current.arrivedColor.value }
)
