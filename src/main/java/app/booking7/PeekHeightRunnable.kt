package app.booking7

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.passengerapp.presentation.base.BaseScreenFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

/**
 * Runnable that measures the currently shown fragment within the bottom sheet, sets the
 * peek height (adding the drag handle for the pickup address fragment), collapses the
 * sheet and notifies the view model.
 */
internal class PeekHeightRunnable(
    private val activity: BookingActivity,
    private val fragment: BaseScreenFragment<*>,
    private val container: View,
) : Runnable {

    override fun run() {
        val behaviour = activity.bottomSheetBehaviour
        behaviour.peekHeight = when (fragment) {
            is PickupAddressFragment -> container.measuredHeight + activity.binding.activityBookingBottomSheetDragHandle.measuredHeight
            else -> container.measuredHeight
        }
        activity.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        activity.viewModel.onBottomSheetResized()
    }
}
