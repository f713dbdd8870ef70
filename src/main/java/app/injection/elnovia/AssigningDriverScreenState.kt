/*
 * Immutable snapshot of everything the assigning-driver screen draws. The defaults start on the
 * short-wait layout with four animation segments, progress -1, no trip details button, no location
 * sheet and no booking, payment or fee data.
 */
package app.injection.elnovia

import app.booking.model.BookingDetailsModel
import app.ui.PaymentDetailModel
import fees.FeeMessage

internal data class AssigningDriverScreenState(
    val waitingScreenTitle: String = "",
    val message: String = "",
    val numberOfSegments: Int = 4,
    val animatedProgressSegment: Int = -1,
    val bookingDetailsAvailable: Boolean = false,
    val screenType: ScreenType = ScreenType.SHORT_WAIT_SCREEN,
    val bookingId: String? =null,
    val bookingsDetailsModel: BookingDetailsModel? = null,
    val paymentDetailList: List<PaymentDetailModel>? = null,
    val howFeesWorkExplanation: List<FeeMessage>? = null,
    val showLiveLocationSharingScreen : Boolean = false
)
