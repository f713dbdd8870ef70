/*
 * Holds two composable lambdas for the driver search field, a text label and a search icon, both
 * reading the same string resource.
 */
package app.pairing.hilt

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.text.getStringResource
import com.belronex.fleetcars.R

object SearchDriverComposables {

    internal val SearchDriverLabel: @Composable () -> Unit = {
        Text(
            text = getStringResource(R.string.pair_pay_search_driver_input),
        )
    }

    /**
     * Tinted with the theme's onSurface colour; the label string also serves as the icon's content
     * description for accessibility.
     */
    internal val SearchDriverInput: @Composable () -> Unit = {
        val icon1 = painterResource(R.drawable.ic_search)
        val text2 = getStringResource(R.string.pair_pay_search_driver_input)
        Icon(
            painter = icon1,
            tint = MaterialTheme.colors.onSurface,
            contentDescription = text2
        )
    }
}
