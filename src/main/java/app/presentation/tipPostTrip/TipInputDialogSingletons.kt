/*
 * Holds one composable lambda that draws the custom tip field's placeholder text, so the dialog
 * passes the same instance on every recomposition.
 */
package app.presentation.tipPostTrip

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R

internal object TipInputDialogSingletons {
    val inputFieldLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.elnoVia_screen_custom_tip_input))
    }
}
