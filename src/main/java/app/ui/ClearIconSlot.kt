/*
 * Icon content showing the ic_clear drawable with no content description; cellTextField puts it
 * inside the clear IconButton, which handles the click.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belronex.fleetcars.R

object ClearIconSlot {
    val clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_clear),
            contentDescription = null
        )
    }
}
