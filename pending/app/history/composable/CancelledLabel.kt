/*
 * Looks up the cancelled-status string resource inside a composition and returns it in upper case.
 */
package app.history.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R

internal object CancelledLabel : @Composable () -> String {
    @Composable
    override fun invoke(): String {
        return stringResource(R.string.history_cancelled_status_label).uppercase()
    }
}
