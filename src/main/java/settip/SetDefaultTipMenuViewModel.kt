/*
 * Backs the default-tip menu by turning the base tipValues presets into selectable options plus a
 * trailing custom entry, and by driving a save button through footerState. A tap on a preset
 * stores it as pending in selectedTip2 and rebuilds the list through setLoading. The rebuild marks
 * the current tip, which is the pending tip or else the saved one, and shows the footer only while
 * the pending tip differs from the saved one. Saving disables the options, shows a spinner and
 * calls updateTip, and then onTipUpdated or onTipUpdateError restores the options.
 */
package settip

import app.tips.presentation.amountAsType
import app.tips.presentation.formatTipAmount
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.GoToCustomTipRef
import app.actions.OnDismissDefaultTipRef
import app.analytics.DefaultTipSelectedEvent
import app.analytics.RefreshTipsEvent
import app.analytics.TipUpdatedEvent
import app.analytics.UpdateDefaultTipFailedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import app.booking.model.TipOptionItemType
import app.booking.model.TipOptionsItemModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.payment.amount.CurrencyAmountMapper
import app.payment.amount.PercentageAmountMapper
import app.tip.fetch.FetchDefaultTipValuesUseCase
import app.tip4.Tip
import app.tip5.FetchDefaultTipUseCase
import app.tips.presentation.TipOptionsViewModel
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import com.belronex.fleetcars.R
import domain.configuration.ConfigurationRepository
import format.ContextPercentageFormatter
import format.TipPriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetDefaultTipMenuViewModel(
    application: Application,
    fetchDefaultTipUseCase: FetchDefaultTipUseCase,
    fetchDefaultTipValuesUseCase: FetchDefaultTipValuesUseCase,
    tipPriceFormatter: TipPriceFormatter,
    contextPercentageFormatter: ContextPercentageFormatter,
    percentageAmountMapper: PercentageAmountMapper,
    currencyAmountMapper: CurrencyAmountMapper,
    configurationRepository: ConfigurationRepository,
    trackEventUseCase: TrackEventUseCaseImpl,
    goToCustomTipRef: GoToCustomTipRef,
    onDismissDefaultTipRef: OnDismissDefaultTipRef
) : TipOptionsViewModel(application, fetchDefaultTipUseCase, fetchDefaultTipValuesUseCase, tipPriceFormatter, contextPercentageFormatter, percentageAmountMapper, currencyAmountMapper, configurationRepository) {

    private val tracker: TrackAnalyticsEventUseCase = trackEventUseCase
    private val onCustomTipRequested: () -> Unit = goToCustomTipRef
    val onDismissed: () -> Unit = onDismissDefaultTipRef
    val stateLiveData = MutableLiveData<ToolbarModel>()
    val footerState = MutableLiveData<PrimaryButtonModel>()

    // Tip picked in the list but not saved yet; null means the saved tip is shown as selected
    var selectedTip2: Tip? = null

    /**
     * The save button starts hidden and idle. Its click does nothing unless the pending tip has an
     * amount that converts to a Double, so a tap with no pending tip is ignored.
     */
    init {
        footerState.setValue(
            PrimaryButtonModel(
                title = getAppString(resId = R.string.default_tips_screen_save), isLoading = false, isVisible = false,
                onClick = {
                    selectedTip2?.monetaryAmount?.amountAsType?.toDouble()?.let {
                        // The options are disabled and the spinner is shown before updateTip, so
                        // no other preset can be picked mid-save.
                        tipValuesLiveData.postValue(tipValuesLiveData.value?.map {
                            it.copy(isEnabled = false)
                        })
                        footerState.postValue(footerState.value?.copy(isLoading = true))
                        updateTip(tip = selectedTip2)
                    }
                })
        )
    }

    /**
     * RequestDismissReference reaches the dismiss callback through this override.
     */
    override fun requestDismiss() = onDismissed()

    // SetDefaultTipMenuFragment reloads the tips on resume through onRetry
    override fun onRetry() = refresh()

    override fun refresh() {
        // The base reload is started first, and the refresh event is tracked after it on a
        // background dispatcher.
        super.refresh()
        viewModelScope.launch(context = Dispatchers.Default) {
            tracker.track(event = RefreshTipsEvent)
        }
    }

    /**
     * The isLoading argument is ignored. Every call rebuilds the options with all items enabled
     * and clears the footer spinner. An empty tipValues posts an empty list, with no custom entry.
     */
    override fun setLoading(isLoading: Boolean) {
        val tip = selectedTip2 ?: selectedTip
        tipValuesLiveData.postValue(
            when {
                tipValues.isNotEmpty() -> tipValues.map {
                    // A tap only updates the pending tip and re-renders through setLoading(true),
                    // and nothing is saved until the footer is pressed. For example, with 10%
                    // saved, tapping 15% shows the footer, and tapping 10% again hides it.
                    TipOptionsItemModel(
                        type = TipOptionItemType.TIP_VALUE, amountLabel = formatTipAmount(tipValue = it), isEnabled = true,
                        isSelected = it == tip, onClick = {
                            viewModelScope.launch(context = Dispatchers.Default) {
                                tracker.track(event = DefaultTipSelectedEvent)
                            }
                            selectedTip2 = it
                            footerState.postValue(footerState.value?.copy(isVisible = it != selectedTip))
                            setLoading(true)
                        }
                    )
                } + TipOptionsItemModel(type = TipOptionItemType.TIP_OTHER, amountLabel = when {
                    // When the current tip matches no preset, the custom entry is selected and its
                    // label shows the saved tip's amount, not the pending one. Tapping it drops
                    // the pending tip and opens the custom-tip screen.
                    tipValues.find { it == tip } != null -> getAppString(resId = R.string.elnoVia_screen_tips_other_entry)
                    else -> getFormattedString(resId = R.string.elnoVia_screen_button_tips, formatArgs = arrayOf<Any?>(formatTipAmount(tipValue = selectedTip)))
                }, isEnabled = true, isSelected = tipValues.find { it == tip } == null, onClick = {
                    selectedTip2 = null
                    onCustomTipRequested.invoke()
                })
                else -> listOf()
            }
        )
        // Footer visibility uses the same pending-versus-saved test as the preset click handler.
        footerState.postValue(footerState.value?.copy(isLoading = false, isVisible = (selectedTip2 ?: selectedTip) != selectedTip))
    }

    override fun onRefreshFailed() = updateState(isLoading = false)

    /**
     * setLoading enables the options again and stops the footer spinner while keeping the pending
     * tip, so the footer stays visible for a retry.
     */
    override fun onTipUpdateError() {
        setLoading(isLoading = true)
        viewModelScope.launch(context = Dispatchers.Default) {
            tracker.track(event = UpdateDefaultTipFailedEvent)
        }
    }

    override fun onTipUpdated() {
        viewModelScope.launch(context = Dispatchers.Default) {
            tracker.track(event = TipUpdatedEvent)
        }
        // Enables the options that the save click disabled and hides the footer, while
        // selectedTip2 is left as it is.
        tipValuesLiveData.postValue(tipValuesLiveData.value?.map {
            it.copy(isEnabled = true)
        })
        footerState.postValue(footerState.value?.copy(isLoading = false, isVisible = false))
    }
}
