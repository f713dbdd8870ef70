package app.tormetor

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.booking.model.TipOptionsItemModel
import theme.PassengerHostTheme
import theme.Spacing
import theme.border
import theme.body
import theme.textColor

// The preset tips under the driver details' tip cell, written as plain Compose (the first commit's driver-details
// screen in compiled form, DriverDetailsScreen, is in no file): one chip per option of the ride's tip options view model
// (dortezo/DorteZoViewModel), the booking's tip in bold; tapping a preset saves it, "Other" opens the tip sheet.

/** The ride's tip options in a row (nothing when the ride has none). */
@Composable
fun DriverTipOptions(items: List<TipOptionsItemModel>, modifier: Modifier = Modifier) {
    if (items.isEmpty()) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Spacing.SectionGap),
        horizontalArrangement = Arrangement.spacedBy(Spacing.ContentPadding)
    ) {
        items.forEach { item ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .semantics { selected = item.isSelected }
                    .border(1.dp, PassengerHostTheme.colors.border, RoundedCornerShape(12.dp))
                    .clickable(enabled = item.isEnabled) { item.onClick?.invoke() }
                    .defaultMinSize(minHeight = 48.dp)
                    .padding(horizontal = Spacing.ContentPadding),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.amountLabel,
                    color = PassengerHostTheme.colors.textColor,
                    fontWeight = if (item.isSelected || item.isLoading) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                    style = PassengerHostTheme.typography.body
                )
            }
        }
    }
}
