package app.booking7

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import fieldmodel.SheetMode
import kotlinx.coroutines.flow.FlowCollector

/** Applies each non-null sheet mode collected from the activity state. */
internal class ActivityStateCollector(private val activity: BookingActivity) : FlowCollector<SheetMode?> {
    override suspend fun emit(value: SheetMode?) {
        value?.let { activity.setSheetMode(it) }
    }
}
