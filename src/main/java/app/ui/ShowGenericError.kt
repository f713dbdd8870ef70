/*
 * Shows a fixed error title over its message, both taken from string resources.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R

/** The generic "something went wrong" message. */
@Composable
fun showGenericError(modifier: Modifier = Modifier) {
    // Since both texts are resources, they follow the device's locale.
    Column(modifier) {
        Text(stringResource(R.string.generic_error_title))
        Text(stringResource(R.string.generic_error_message))
    }
}
