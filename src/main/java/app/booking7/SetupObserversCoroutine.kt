package app.booking7

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlinx.coroutines.CoroutineScope

/** Collects the activity state while the activity is at least started. */
internal suspend fun CoroutineScope.setupObserversCoroutine(activity: BookingActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.bottomSheetState.collect(ActivityStateCollector(activity))
    }
}
