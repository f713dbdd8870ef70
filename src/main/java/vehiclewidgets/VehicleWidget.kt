/*
 * Draws one vehicle type as a row of an optional icon, the name and the seats, taking text, icon
 * and tap action from VehicleModel.
 */
package vehiclewidgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import vehiclemodels.VehicleModel

/** A vehicle type row: its icon, name and seats; clickable when the model has an action. */
@Composable
fun VehicleWidget(modifier: Modifier = Modifier, vehicleModel: VehicleModel) {
    val onClick = vehicleModel.onClick
    Row(
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon draws nothing, so the name starts the row. The null content description
        // leaves the icon out of accessibility.
        vehicleModel.icon?.let { Icon(painter = painterResource(it), contentDescription = null) }
        Text(text = vehicleModel.name, modifier = Modifier.padding(horizontal = 8.dp), style = AppTheme.typography.body)
        Text(text = vehicleModel.seats, style = AppTheme.typography.body)
    }
}
