/*
 * Abstract base for tip-option screens. Construction starts a background fetch of the remote
 * currency code. refresh loads the tip list and then the selected tip on the IO dispatcher.
 * updateTip checks the amount with the calculator for that tip's type, then reloads the selected
 * tip and calls a hook. formatTipAmount turns a tip into display text by its type. Subclasses must
 * implement setLoading and may override the onTipUpdated, onTipUpdateError and onRefreshFailed
 * hooks, which run on background threads.
 */
package app.tips.presentation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.model.TipOptionsItemModel
import app.config3.ConfigLoader
import app.pricing.PaymentAmountUseCase
import app.tip.fetch.FetchTipsUseCase
import app.tip4.Tip
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.configuration.ConfigurationRepository
import format.ContextPercentageFormatter
import format.PercentageFormatter
import format.PriceFormatter
import format.TipPriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tip.TipType
import result.Outcome
import result.Result

abstract class DefaultTipOptionsViewModel(
    application: Application,
    private val tipRepository: ConfigLoader,
    private val tipValuesUseCase: FetchTipsUseCase,
    amountFormatter: TipPriceFormatter,
    integerFormatter: ContextPercentageFormatter,
    private val percentTipCalculator: PaymentAmountUseCase,
    private val fixedTipCalculator: PaymentAmountUseCase,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel(application) {

    private val amountFormatter: PriceFormatter = amountFormatter
    private val integerFormatter: PercentageFormatter = integerFormatter

    /**
     * Null until a load succeeds, and reset to null whenever the load fails.
     */
    var selectedTip: Tip? = null
    /**
     * Replaced in place by fetchTipValues, so references to this list see the new contents.
     */
    val tipValues = arrayListOf<Tip>()
    val tipValuesLiveData = MutableLiveData<List<TipOptionsItemModel>>()
    abstract fun setLoading(isLoading: Boolean)

    /**
     * Stays empty until the init fetch finishes. Currency prices formatted before then get the
     * empty code.
     */
    var currencyCode: String = ""
    
    open fun onTipUpdated() { }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            currencyCode = configurationRepository.currencyCodeRemote()
        }
    }

    suspend fun fetchSetTipValue(){
        // An ErrorOutcome clears any previously selected tip rather than keeping it.
        selectedTip = when (val tipValueResult = tipRepository.load(false)) {
            is Outcome.SuccessOutcome -> tipValueResult.data
            is Outcome.ErrorOutcome -> null
        }
    }

    /**
     * Only a success replaces the list, clearing it first so entries never duplicate. Any other
     * outcome leaves the previous tips untouched.
     */
    suspend fun fetchTipValues(){
        (tipValuesUseCase.fetchTips() as? Outcome.SuccessOutcome)?.let{
            tipValues.clear()
            tipValues.addAll(it.data)
        }
    }

    open fun onRefreshFailed(){}

    /**
     * The selected tip is loaded after the list, within the same coroutine.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchTipValues()
            fetchSetTipValue()
        }.invokeOnCompletion {
            // Runs once the refresh job has completed, whether it failed or not.
            setLoading(true)
            // Called on every completion, including a successful one.
            onRefreshFailed()
        }
    }

    /**
     * Returns an empty string when the tip, its amount or its type is null, or when the type is
     * UNKNOWN.
     */
    fun formatTipAmount(tip: Tip?): String {
        return tip?.monetaryAmount?.let { amount ->
            amount.type?.let { type ->
                when (type) {
                    TipType.CURRENCY -> amountFormatter.formatPrice(
                        amount.amountAsType,
                        currencyCode
                    )
                    // toInt drops any fraction, so an amount of 12.9 is shown as the percentage
                    // for 12.
                    TipType.PERCENTAGE -> integerFormatter.formatPercentage(amount.amountAsType?.toInt())
                    TipType.UNKNOWN -> null
                }
            }
        } ?: ""
    }

    open fun onTipUpdateError(){
        setLoading(true)
    }

    /**
     * Returns without doing anything when the tip, its amount, or the numeric value is null.
     */
    open fun updateTip(tip: Tip?){
        val monetaryAmount = tip?.monetaryAmount ?: return
        val amount = monetaryAmount.amountAsType?.toDouble() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // Assumes the amount's type is non-null. The !! throws inside the coroutine otherwise.
            when (monetaryAmount.type!!) {
                TipType.CURRENCY -> {
                    // Fixed-currency tips are checked by fixedTipCalculator and percentage tips by
                    // percentTipCalculator. A Loading result reloads the selected tip before
                    // onTipUpdated runs.
                    when (fixedTipCalculator.checkPaymentAmount(amount)) {
                        is Result.Loading -> {
                            fetchSetTipValue()
                            onTipUpdated()
                        }
                        is Result.ErrorResult -> { onTipUpdateError() }
                    }
                }
                TipType.PERCENTAGE -> {
                    when (percentTipCalculator.checkPaymentAmount(amount)) {
                        is Result.Loading -> {
                            fetchSetTipValue()
                            onTipUpdated()
                        }
                        is Result.ErrorResult -> { onTipUpdateError() }
                    }
                }
                // UNKNOWN tips start the coroutine but call no calculator and no hook.
                TipType.UNKNOWN -> Unit
            }
        }
    }
}
