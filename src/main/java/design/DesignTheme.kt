package design

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import theme.PassengerTheme

/**
 * The design system's theme as the map's markers (app/booking/mapmarker/MapMarkerComposables.kt) read it: the
 * passenger theme's colours and shapes under the design system's names.
 */
object DesignTheme {

    val colors: DesignColors
        @Composable get() = DesignColors(
            accent = MaterialTheme.colors.primary,
            chipBackground = PassengerTheme.colors.surfaceVariant,
            onChip = PassengerTheme.colors.onTertiary
        )

    val extraColors: DesignExtraColors
        @Composable get() = DesignExtraColors(pickupOutline = PassengerTheme.colors.outline)

    val shapes: Shapes
        @Composable get() = MaterialTheme.shapes
}
