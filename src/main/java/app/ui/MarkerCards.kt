package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.mapmarker.MarkerDispatch
import app.booking.mapmarker.MarkerIconOnly
import app.map.models.MapMarkerChip
import app.map.models.MapMarkerChipEtaModel
import app.map.models.MapMarkerChipPrebookingModel
import com.belronex.fleetcars.R
import theme.AppTypography
import theme.nonScaled

// The chip at the start of a map marker's card (app/booking/mapmarker/MapMarkerComposables.kt, MarkerInfoCard): a
// round card in the brand's colour holding the pickup's ETA, the prebooking's calendar, or dots while it loads.

@Composable
fun MarkerCardContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier = modifier
            .background(MaterialTheme.colors.primary, CircleShape)
            .size(48.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/** The ETA's minutes over "MIN", as the ride's car components show a number of minutes (CarComponents.renderMinimum). */
@Composable
fun MarkerCardMap(eta: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = eta.toString(),
            color = MaterialTheme.colors.onPrimary,
            style = nonScaled(AppTypography.BoldTypeScale.subHead)
        )
        Text(
            text = stringResource(R.string.generic_min).uppercase(),
            color = MaterialTheme.colors.onPrimary,
            style = nonScaled(AppTypography.BoldTypeScale.caption2)
        )
    }
}

@Composable
fun MarkerChipContent(chipInfo: MapMarkerChip, isLoading: Boolean) {
    when {
        isLoading -> LoadingAnimation(color = MaterialTheme.colors.onPrimary, dotSize = 6)
        chipInfo is MapMarkerChipEtaModel -> MarkerDispatch(chipInfo)
        chipInfo is MapMarkerChipPrebookingModel -> MarkerIconOnly(chipInfo)
    }
}
