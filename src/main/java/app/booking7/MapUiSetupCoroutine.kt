package app.booking7

import app.map.models.MapModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

/** Applies the map model to the activity's map. */
internal suspend fun mapUiSetupCoroutine(activity: BookingActivity, mapModel: MapModel) {
    activity.updateMap(mapModel)
}
