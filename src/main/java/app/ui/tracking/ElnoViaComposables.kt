/*
 * Shows the booking loading indicator. The theme wraps a shared lambda that draws a padded column
 * with the sending-booking text above a spinner, both taken from TrackingComposables.
 */
package app.ui.tracking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.sizeDefault
import theme.PassengerTheme

object ElnoViaComposables {
    @Composable
    fun showIndicator() {
        // The content passed to the theme is indicatorLambda, which calls showLoadingText, so both
        // entry points render the same column.
        PassengerTheme.ProvideTheme(false, TrackingComposables.indicatorLambda)
    }

    // The header: the loading text over its spinner
    @Composable
    fun showLoadingText() {
        Column(Modifier.padding(start = AppDimens.sizeDefault)) {
            Text(stringResource(R.string.elnoVia_screen_loadingText_sendingBookingInformation))
            TrackingComposables.loadingTextLambda()
        }
    }
}
