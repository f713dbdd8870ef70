package settip

import app.tips.presentation.amountAsType
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.config3.ConfigLoader
import app.dialogs.GenericDialogErrorEvent
import app.pricing.PaymentAmountUseCase
import app.text.TextFormatter
import app.ui.decor.getAppString
import app.util2.Event
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.configuration.ConfigurationRepository
import fees.validation.FeeAmountValidator
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import re.TipType
import result.Outcome
import result.Result

abstract class SetTipViewModel(
    application: Application,
    private val tipRepository: ConfigLoader,
    private val currencyAmountUseCase: PaymentAmountUseCase,
    private val percentageUseCase: PaymentAmountUseCase,
    private val currencyFormatter: TextFormatter,
    private val percentageFormatter: TextFormatter,
    private val tipValidator: FeeAmountValidator,
    private val configurationRepository: ConfigurationRepository,
    private val dismissCallback: (() -> Unit)?
) : BaseViewModel(application) {

    // Selected tip value variables

    /** Holds previously filtered input for a percentage tip, as if it were validated */
    private var percentageInput: String? = null

    /** Holds previously filtered input for a currency tip, as if it were validated */
    private var currencyInput: String? = null

    /** [TipType] passed in when layout was opened. */
    private var initialTipType: TipType? = null

    /** Amount passed in when layout was opened. */
    private var initialAmount: Double? = null

    /** Stores the last parsed amount so [isSubmitEnabled] can access it. */
    private var currentAmount: Double? = null

    /** Type of input tip currently being viewed */
    @set:JvmName("assignTipType") protected var tipType: TipType? = null

    /** Holds the format for currency to show, since otherwise it shows only once the user enters text */
    @Volatile
    private var currencyCode: String = ""

    /** Request that loads [currencyCode] */
    private var currencyCodeJob: Job? = null

    /** The compose state holder for current formatted tip */
    val tipValueState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())

    /** The live data holder for toolbar information */
    val tipTypeLiveData: MutableLiveData<ToolbarModel> = MutableLiveData()

    val tipUiStateLiveData: MutableLiveData<PrimaryButtonModel> = MutableLiveData()

    /** boolean that allows us to properly format the first input value.
     * Set to true on creation so that the very first onChange call is handled specially. */
    private var isInitialLoad: Boolean = false

    protected abstract fun getTitle(): String?

    protected abstract fun getCurrencyCode(): String

    protected abstract fun onSubmitStarted()

    protected abstract fun onSubmitSucceeded()

    protected abstract fun onSubmitFailed()

    protected open fun onTipTypeChanged() = Unit

    protected open fun onTipLoaded() = Unit

    /** The symbol shown with a tip of [tipType] (the percent sign or the currency's). */
    protected fun getTipTypeLabel(tipType: TipType?): String = getTipSuffix(tipType)

    /** The ride's tip, in the form the ride's tip sheet's view model builds it: the booking's tip, saved on the booking. */
    constructor(
        application: Application,
        fetchBookingTipUseCase: app.booking.tip.FetchBookingTipUseCase,
        updateBookingPercentageTipUseCase: app.tip2.UpdateBookingPercentageTipUseCase,
        updateBookingCurrencyTipUseCase: app.tip2.UpdateBookingCurrencyTipUseCase,
        coroutineDispatchers: app.actions.CoroutineIntrinsics,
        collectionsUtil: app.util.CollectionsUtil,
        feeAmountValidator: FeeAmountValidator,
        configurationRepository: ConfigurationRepository,
        onSetTipDismissedRef: app.actions.OnSetTipDismissedRef
    ) : this(
        application = application,
        tipRepository = fetchBookingTipUseCase,
        currencyAmountUseCase = updateBookingPercentageTipUseCase,
        percentageUseCase = updateBookingCurrencyTipUseCase,
        currencyFormatter = coroutineDispatchers,
        percentageFormatter = collectionsUtil,
        tipValidator = feeAmountValidator,
        configurationRepository = configurationRepository,
        dismissCallback = onSetTipDismissedRef
    )

    // Initial submit button state
    init {
        tipUiStateLiveData.value = PrimaryButtonModel(
            title = getCurrencyCode(),
            isLoading = false,
            isEnabled = false,
            onClick = {
                onSubmitStarted()
                setLoading(true)
                requestSubmitTip(dismissAfterEnd = true).invokeOnCompletion {
                    setLoading(false)
                }
            }
        )
        currencyCodeJob = viewModelScope.launch(Dispatchers.Default) {
            currencyCode = configurationRepository.getCurrencyCodeRemote()
        }
        isInitialLoad = true
    }

    /** Submits the current tip, optionally dismissing once it succeeded */
    private fun requestSubmitTip(dismissAfterEnd: Boolean) = viewModelScope.launch(Dispatchers.Default) {
        when (tipType) {
            TipType.PERCENTAGE -> {
                val percentageOutput = percentageInput?.toIntOrNull()
                    ?: return@launch

                when (currencyAmountUseCase.checkPaymentAmount(percentageOutput.toDouble())) {
                    is Result.Loading -> {
                        percentageInput = null
                        onSubmitSucceeded()
                        if (dismissAfterEnd) {
                            requestDismiss()
                        }
                    }
                    is Result.ErrorResult -> {
                        onSubmitFailed()
                        primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                    }
                    else -> Unit
                }
            }
            TipType.CURRENCY -> {
                val currencyOutput = currencyInput
                    ?.let { NumberFormat.getInstance().parse(it) }
                    ?.toDouble()
                    ?: return@launch

                when (percentageUseCase.checkPaymentAmount(currencyOutput)) {
                    is Result.Loading -> {
                        currencyInput = null
                        onSubmitSucceeded()
                        if (dismissAfterEnd) {
                            requestDismiss()
                        }
                    }
                    is Result.ErrorResult -> {
                        onSubmitFailed()
                        primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    /** Returns the symbol for the type of tip being input */
    private fun getTipSuffix(tipType: TipType?): String {
        return when (tipType) {
            TipType.PERCENTAGE -> {
                getAppString(this, R.string.generic_percentage)
            }
            TipType.CURRENCY -> {
                val symbol: String? = Currency.getInstance(currencyCode).symbol
                if (symbol != null) {
                    if (symbol.length > 1) {
                        symbol.last().toString()
                    } else {
                        symbol
                    }
                } else {
                    ""
                }
            }
            else -> ""
        }
    }

    private fun setFormattedValue(value: String?) {
        var formattedAnswer = value ?: ""

        // tipType might be null
        when (tipType) {
            TipType.CURRENCY -> {
                if (!formattedAnswer.startsWith(getTipSuffix(tipType))) {
                    formattedAnswer = getTipSuffix(tipType) + formattedAnswer
                }
            }
            TipType.PERCENTAGE -> {
                if (!formattedAnswer.endsWith(getTipSuffix(tipType))) {
                    formattedAnswer += getTipSuffix(tipType)
                }
            }
            else -> Unit
        }

        // Users will want to edit the number for percentage,
        // but for currency they will simply replace the entire number
        val cursorPosition = if (tipType == TipType.PERCENTAGE) {
            formattedAnswer.length - 1
        } else {
            formattedAnswer.length
        }

        tipValueState.value = TextFieldValue(
            formattedAnswer,
            TextRange(cursorPosition)
        )
    }

    /** Submit is enabled if the user has changed the tip type, or changed the tip amount */
    private fun isSubmitEnabled(): Boolean {
        val userMadeChange = tipType != initialTipType || initialAmount != currentAmount

        return userMadeChange && when (tipType) {
            TipType.CURRENCY -> {
                val currencyOutput = currencyInput
                    ?.let { NumberFormat.getInstance().parse(it) }
                    ?.toDouble()

                tipValidator.isWithinCurrencyLimit(currencyOutput)
            }
            TipType.PERCENTAGE -> {
                val percentageOutput = percentageInput?.toIntOrNull()
                tipValidator.isWithinPercentageLimit(percentageOutput)
            }
            else -> false
        }
    }

    fun load() {
        tipTypeLiveData.postValue(
            ToolbarModel(
                title = getTitle()?.formatTitle(),
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = { requestDismiss() }
                )
            )
        )
        updateState(BaseViewModel.State.LOADING)
        // Make backend request to get the tip
        viewModelScope.launch(Dispatchers.Default) {
            currencyCodeJob?.join()
            val results = tipRepository.load(refresh = true)
            when (results) {
                is Outcome.SuccessOutcome -> {
                    val payload = results.data
                    tipType = payload.monetaryAmount.type
                    currentAmount = payload.monetaryAmount.amountAsType
                    initialTipType = tipType
                    initialAmount = currentAmount

                    // Set the input string from the loaded amount
                    updateFromValue(payload.monetaryAmount.amountAsType.toString())
                    updateState(BaseViewModel.State.SUCCEED)
                }
                is Outcome.ErrorOutcome -> {
                    // Error response means default to Percentage
                    tipType = TipType.PERCENTAGE
                    updateState(BaseViewModel.State.SUCCEED)
                }
            }

            // Finished loading.  Can be initial failure or success.
            onTipLoaded()
            tipType?.let {
                // Set the tip type so will update view accordingly
                setTipType(it)
            }
        }
    }


    /** Sanitize currency input, limited to a maximum amount. */
    private fun formatCurrencyInput(input: String, tipValue: String): String? {
        val restoredText = input
        val newText = tipValue
        val maxNumber = getApplication<PassengerAppApplication>().resources.getInteger(R.integer.currency_max_amount)
        val formattedAnswer = percentageFormatter.formatLabel(restoredText, newText, maxNumber, currencyCode)
        if (formattedAnswer !=null)
        {
            // Update raw input - allows for other tip type changes
            currencyInput = formattedAnswer
            currentAmount = currencyInput?.toDoubleOrNull()

            setFormattedValue(currencyInput)
        }

        return currencyInput
    }

    /** Sanitize percentage input, limited to a maximum amount. */
    private fun formatPercentageInput(input: String, tipValue: String): String? {
        val restoredText = input
        val newText = tipValue
        val maxNumber = getApplication<PassengerAppApplication>().resources.getInteger(R.integer.percentage_max_amount)
        val formattedAnswer = currencyFormatter.formatLabel(restoredText, newText, maxNumber, currencyCode)
        if (formattedAnswer != null) {
            // Update raw input - allows for other tip type changes
            percentageInput = formattedAnswer
            currentAmount = percentageInput?.toDoubleOrNull()

            setFormattedValue(percentageInput)
        }

        return percentageInput
    }

    /** Formats [value] as the input for the current tip type, using "0" when it is null. */
    private fun updateFromValue(value: String?): String? {
        val tipValue = value ?: "0"
        return when (tipType) {
            TipType.CURRENCY -> formatCurrencyInput("", tipValue)
            TipType.PERCENTAGE -> formatPercentageInput("", tipValue)
            else -> null
        }
    }

    /** Validates user input and parses it to check if it still below the threshold.
     * Updates the primary button's enable state as well. */
    fun onTipValueChanged(tipValue: String) {
        var newValue: String = tipValue

        if (isInitialLoad) {
            isInitialLoad = false
            // This is on first start where we want to complete the initial two digits by taking last characters
            when (tipType) {
                TipType.CURRENCY -> {
                    newValue = try {
                        "0.${newValue.substring(newValue.length - 1)}"
                    } catch (e: StringIndexOutOfBoundsException) {
                        "0"
                    }
                }
                TipType.PERCENTAGE -> {
                    newValue = try {
                        tipValue.substring(tipValue.length - 2, tipValue.length - 1)
                    } catch (e: StringIndexOutOfBoundsException) {
                        "0"
                    }
                }
                else -> Unit
            }
        }

        // Remove the percentage sign (if it exists) before parsing the tip
        val currentLabel = newValue.replace(getTipSuffix(tipType), "")
        val oldLabel = tipValueState.value.text.replace(getTipSuffix(tipType), "")

        if (currentLabel.isNotBlank()) {
            when (tipType) {
                TipType.CURRENCY ->  formatCurrencyInput(oldLabel, currentLabel)?.let { setFormattedValue(it) }
                TipType.PERCENTAGE -> {
                    // Take only digits, ignore text added to the end
                    val tipValueToParse = currentLabel.filter { it.isDigit() }
                    // When the old label is '0', format the new digits without the previous value
                    if (oldLabel != "0") {
                        formatPercentageInput(oldLabel, tipValueToParse)?.let{ setFormattedValue(it) }
                    } else {
                        formatPercentageInput("", tipValueToParse)?.let{ setFormattedValue(it) }
                    }
                }
                else -> Unit
            }
        } else {
            when (tipType) {
                TipType.CURRENCY -> formatCurrencyInput("", "0")
                TipType.PERCENTAGE -> formatPercentageInput("", "0")
                else -> null
            }
        }

        tipUiStateLiveData.postValue(
            tipUiStateLiveData.value?.copy(
                isEnabled = isSubmitEnabled()
            )
        )
    }

    fun setTipType(tipType: TipType) {
        this.tipType = tipType

        // Copy the currently selected tip amount in to the new tip type's input amount
        when (tipType) {
            TipType.PERCENTAGE -> updateFromValue(percentageInput)
            TipType.CURRENCY -> updateFromValue(currencyInput)
            else -> Unit
        }

        onTipTypeChanged()

        tipUiStateLiveData.postValue(
            tipUiStateLiveData.value?.copy(isEnabled = isSubmitEnabled())
        )
    }

    /** Sets the view to a loading state, allowing the loading bar to show */
    open fun setLoading(isLoading: Boolean) {
        tipUiStateLiveData.postValue(
            tipUiStateLiveData.value?.copy(
                isLoading = isLoading
            )
        )
    }

    override fun requestDismiss() {
        dismissCallback?.invoke()
    }
}
