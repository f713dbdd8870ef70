/*
 * Backs a custom-tip screen by publishing a two-entry choice between currency and percentage tips
 * and by reporting screen analytics. The base SetTipViewModel hooks for tip loaded, tip type
 * changed and loading changed all lead to one list builder. That builder re-reads the current
 * tipType, so the selected entry follows it, and it enables the entries only when not loading. The
 * submit start, failure and success hooks each fire a matching analytics event, and so does
 * onTrackPageView, which the screen must call itself.
 */
package settip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.CoroutineIntrinsics
import app.actions.OnDismissCustomTipRef
import app.analytics.CustomTipSaveFailedEvent
import app.analytics.CustomTipSaveSelectedEvent
import app.analytics.CustomTipSaveSuccessEvent
import app.analytics.CustomTipViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking.model.TipOptionsItemModel
import app.payment.amount.CurrencyAmountMapper
import app.payment.amount.PercentageAmountMapper
import app.tip.model.TipType
import app.tip5.FetchDefaultTipUseCase
import app.ui.decor.getAppString
import app.util.CollectionsUtil
import com.belronex.fleetcars.R
import domain.configuration.ConfigurationRepository
import fees.validation.FeeAmountValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetCustomTipMenuViewModel(
    application: Application,
    fetchDefaultTipUseCase: FetchDefaultTipUseCase,
    percentageAmountMapper: PercentageAmountMapper,
    currencyAmountMapper: CurrencyAmountMapper,
    coroutineIntrinsics: CoroutineIntrinsics,
    tipTypes: CollectionsUtil,
    feeAmountValidator: FeeAmountValidator,
    trackEventUseCase: TrackEventUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    onDismissCustomTipRef: OnDismissCustomTipRef
) : SetTipViewModel(application, fetchDefaultTipUseCase, percentageAmountMapper, currencyAmountMapper, coroutineIntrinsics, tipTypes, feeAmountValidator, configurationRepository, onDismissCustomTipRef) {

    /**
     * Held as the TrackAnalyticsEventUseCase interface, and every event below goes through it.
     */
    private val analyticsTracker: TrackAnalyticsEventUseCase = trackEventUseCase

    val tipItems = MutableLiveData<List<TipOptionsItemModel>>()

    override fun getCurrencyCode(): String = getAppString(resId = R.string.custom_tips_screen_save)

    override fun getTitle(): String = getAppString(resId = R.string.custom_tips_screen_placeholder)

    override fun onTipLoaded() = updateTipTypes(true)

    override fun onTipTypeChanged() = updateTipTypes(true)

    /**
     * The entries are rebuilt before the base handles loading, so setLoading(true) posts both
     * entries disabled and setLoading(false) enables them again.
     */
    override fun setLoading(isLoading: Boolean) {
        updateTipTypes(!isLoading)
        super.setLoading(isLoading)
    }

    override fun onSubmitStarted() {
        // Tracking runs on Dispatchers.Default in viewModelScope, so the caller never waits on it
        // and it is cancelled if the view model is cleared.
        viewModelScope.launch(context = Dispatchers.Default) {
            analyticsTracker.track(event = CustomTipSaveSelectedEvent)
        }
    }

    override fun onSubmitFailed() {
        viewModelScope.launch(context = Dispatchers.Default) {
            analyticsTracker.track(event = CustomTipSaveFailedEvent)
        }
    }

    override fun onSubmitSucceeded() {
        viewModelScope.launch(context = Dispatchers.Default) {
            analyticsTracker.track(event = CustomTipSaveSuccessEvent)
        }
    }

    /**
     * Always posts currency first, then percentage. isSelected compares with the base tipType at
     * build time, so with tipType PERCENTAGE only the second entry is selected. Clicks call
     * setTipType, and postValue lets this run from any thread.
     */
    private fun updateTipTypes(isEnabled: Boolean) {
        tipItems.postValue(
                listOf(
                        TipOptionsItemModel(
                                amountLabel = getAppString(resId = R.string.tip_type_currency_label),
                                typeLabel = getTipTypeLabel(tipType = TipType.CURRENCY),
                                isEnabled = isEnabled,
                                isSelected = tipType == TipType.CURRENCY,
                                onClick = { setTipType(tipType = TipType.CURRENCY) }),
                        TipOptionsItemModel(
                                amountLabel = getAppString(resId = R.string.tip_type_percentage_label),
                                typeLabel = getTipTypeLabel(tipType = TipType.PERCENTAGE),
                                isEnabled = isEnabled,
                                isSelected = tipType == TipType.PERCENTAGE,
                                onClick = { setTipType(tipType = TipType.PERCENTAGE) })))
    }

    /**
     * This is public and not an override, so page-view tracking happens only when the caller
     * invokes it.
     */
    fun onTrackPageView() {
        viewModelScope.launch(context = Dispatchers.Default) {
            analyticsTracker.track(event = CustomTipViewedEvent)
        }
    }
}
