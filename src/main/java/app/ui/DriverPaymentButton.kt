/*
 * Lays options out in one full-width row with even spacing, each a tappable column of icon over
 * text. A single enabled flag turns every option's taps on or off together.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.cell.model.OptionCellModel

/** The ride's actions (cancel, call, share ...) side by side, each an icon over its text. */
@Composable
fun DriverPaymentButton(modifier: Modifier, options: List<OptionCellModel>, enabled: Boolean) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The list's order sets the left-to-right order, and an empty list gives an empty row.
        options.forEach { option ->
            Column(
                modifier = Modifier
                    .clickable(enabled = enabled, onClick = option.onClick)
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon has no content description; the text beneath it names the option.
                Icon(painter = painterResource(option.resourceId), contentDescription = null)
                Text(text = option.text)
            }
        }
    }
}
