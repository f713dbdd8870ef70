/*
 * Wraps a destination-type MapMarkerCard in a Box that takes the caller's modifier.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.map.MapMarkerCard
import app.marker.MarkerType

internal object DestinationComposables {
    val destinationLambda: @Composable (Modifier) -> Unit = {
        Box(modifier = it) {
            MapMarkerCard(type = MarkerType.DESTINATION)
        }
    }
}
