/*
 * Marker chip that is visible by default.
 */
package app.map.models

import androidx.annotation.DrawableRes
import com.belronex.fleetcars.R
import app.map.models.MapMarkerChip

data class MapMarkerChipPrebookingModel(
    override val canShow: Boolean = true
) : MapMarkerChip() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it is always the calendar
     * drawable.
     */
    @DrawableRes
    val iconResId: Int = R.drawable.ic_calendar
}
