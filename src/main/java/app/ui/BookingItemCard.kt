package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.AddressInfoCellModel

/** A booking's row in a list: its date and time, its route (pickup, stops, destination) and its price. */
@Composable
fun BookingItemCard(modifier: Modifier = Modifier, item: AddressInfoCellModel) {
    Column(modifier) {
        Text(listOfNotNull(item.date, item.time).filter { it.isNotEmpty() }.joinToString(" "))
        item.pickup?.let { Text(it) }
        item.vias.forEach { Text(it) }
        item.destination?.let { Text(it) }
        item.subLabel?.let { Text(it) }
        if (item.label.isNotEmpty()) Text(item.label)
    }
}
