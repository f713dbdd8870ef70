/*
 * Adapts the shared SetTipViewModel to booking tips: it passes its use cases, dispatchers,
 * validator, configuration and dismissal reference up to the base class and adds ride analytics on
 * top. Its own code resolves two strings from app resources. It sends a viewed event when the
 * sheet is shown or resumed, and a saved event when submission starts. Each event is sent in a
 * coroutine on the IO dispatcher within viewModelScope, so sending stays off the main thread and
 * stops once the view model is cleared.
 */
package app.elnovia.tip

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.CoroutineIntrinsics
import app.actions.OnSetTipDismissedRef
import app.analytics.ride.RideTipSavedEvent
import app.analytics.ride.RideTipViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.tip.FetchBookingTipUseCase
import app.tip2.UpdateBookingCurrencyTipUseCase
import app.tip2.UpdateBookingPercentageTipUseCase
import app.ui.decor.getAppString
import b1.CollectionsUtil
import com.belronex.fleetcars.R
import domain.configuration.ConfigurationRepository
import fees.validation.FeeAmountValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settip.SetTipViewModel

class SetTipBookingViewModel(
    application: Application,
    fetchBookingTipUseCase: FetchBookingTipUseCase,
    updateBookingPercentageTipUseCase: UpdateBookingPercentageTipUseCase,
    updateBookingCurrencyTipUseCase: UpdateBookingCurrencyTipUseCase,
    elnoViaCoroutineDispatchers: CoroutineIntrinsics,
    collectionsUtil: CollectionsUtil,
    feeAmountValidator: FeeAmountValidator,
    trackElnoViaAnalyticsEventUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    onSetTipDismissedRef: OnSetTipDismissedRef
) : SetTipViewModel(
    application = application,
    fetchBookingTipUseCase = fetchBookingTipUseCase,
    updateBookingPercentageTipUseCase = updateBookingPercentageTipUseCase,
    updateBookingCurrencyTipUseCase = updateBookingCurrencyTipUseCase,
    coroutineDispatchers = elnoViaCoroutineDispatchers,
    collectionsUtil = collectionsUtil,
    feeAmountValidator = feeAmountValidator,
    configurationRepository = configurationRepository,
    onSetTipDismissedRef = onSetTipDismissedRef
)
{

    /**
     * Held as the TrackAnalyticsEventUseCase interface although the constructor takes the concrete
     * implementation, so the rest of the class depends only on execute.
     */
    private val trackElnoViaAnalyticsEventUseCase: TrackAnalyticsEventUseCase =
        trackElnoViaAnalyticsEventUseCase

    override fun getTitle(): String {
        return getAppString(R.string.tips_in_ride_screen_title)
    }

    override fun getCurrencyCode(): String {
        return getAppString(R.string.generic_save)
    }

    override fun onSubmitStarted() {
        // Only the saved event is sent here; the success and failure hooks below add nothing.
        viewModelScope.launch(Dispatchers.IO) {
            trackElnoViaAnalyticsEventUseCase.execute(RideTipSavedEvent)
        }
    }

    override fun onSubmitSucceeded() {
    }

    override fun onSubmitFailed() {
    }

    fun onTrackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            trackElnoViaAnalyticsEventUseCase.execute(RideTipViewedEvent)
        }
    }

    /** The sheet is on screen again: its page view is tracked. */
    fun onScreenResumed() = onTrackPageView()

}
