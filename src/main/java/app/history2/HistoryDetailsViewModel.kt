/*
 * Loads one booking's history by id on a background dispatcher and splits it into separate
 * LiveData streams for the toolbar, time and addresses, driver and vehicle, price rows, tip,
 * discounts, fee help link and payment summary. Construction starts a coroutine that fetches the
 * currency code from configuration. Every path that formats money joins that job first, so amounts
 * use the fetched code rather than the initial value. fetchHistoryDetails is the entry point: a
 * success outcome posts every stream and calls updateState(0), and an error outcome calls
 * updateState(1). Back navigation and the fees link are handed to the caller through the
 * constructor callbacks.
 */
package app.history2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.HistoryDetailsRefreshedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.cell.model.AddressInfoCellModel
import app.cell.model.ToolbarModel
import app.compat.VehicleFormatter
import app.history.fetch.FetchHistoryDetailsUseCase
import app.model.history.HistoryDetailsDriverModel
import app.model.history.HistoryDetailsItem
import app.model.history.HistoryDetailsItemType
import app.model.history.HistoryDetailsPaymentModel
import app.model.history.HistoryDetailsPromoChargeModel
import app.payment.label.PaymentMethodLabelFormatter
import app.ui.decor.getAppString
import app.ui.decor.getCardIconRes
import app.ui.decor.getFormattedString
import cellmodel.ActionableTextModel
import cellmodel.IconModel
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.Booking2
import domain.configuration.ConfigurationRepository
import format.DateTimeFormatter2
import format.PercentageFormatter
import format.PriceFormatter
import format.WordCapitalizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.discount.DiscountKind as DiscountType
import app.tip.TipType as DomainAmountType
import result.Outcome

class HistoryDetailsViewModel(
    application: Application,
    private val bookingRepository: FetchHistoryDetailsUseCase,
    private val amountFormatter: PriceFormatter,
    private val preferenceLoader: TrackAnalyticsEventUseCase,
    private val addressFormatter: WordCapitalizer,
    private val percentFormatter: PercentageFormatter,
    private val dateFormatter: DateTimeFormatter2,
    private val timeFormatter: DateTimeFormatter2,
    private val paymentSource: PaymentMethodLabelFormatter,
    private val configurationRepository: ConfigurationRepository,
    private val pricingCallback: (DomainBookingPricing) -> Unit,
    private val onDismiss: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Every stream is written with postValue, because the writes happen on Dispatchers.Default and
     * postValue hands the value to the main thread for observers.
     */
    val toolbarState = MutableLiveData<ToolbarModel>()
    val detailsState = MutableLiveData<AddressInfoCellModel>()
    /**
     * Holds the driver name and vehicle description, and is null when neither is known.
     */
    val paymentState = MutableLiveData<HistoryDetailsDriverModel?>()
    /**
     * Rows keep a fixed order: fare, booking fees, additional fees, cancellation fees, no-show
     * fee; a missing row is dropped rather than left as a gap.
     */
    val priceLines = MutableLiveData<List<HistoryDetailsItem>>()
    val tipLine = MutableLiveData<HistoryDetailsItem?>()
    val discountLines = MutableLiveData<List<HistoryDetailsItem>>()
    /**
     * Non-null only when the pricing reports fees; clicking it passes that pricing to
     * pricingCallback.
     */
    val feesHelp = MutableLiveData<ActionableTextModel?>()
    val paymentSummary = MutableLiveData<HistoryDetailsPaymentModel>()

    /**
     * Volatile because the init coroutine writes it on a Default thread and later coroutines read
     * it on other threads; the join before each read also orders the write before the read.
     */
    @Volatile
    private var currencyCode = ""
    private val currencyCodeJob: Job

    /**
     * Starts as soon as the view model exists, so the fetch overlaps with the screen setup instead
     * of delaying the first booking request.
     */
    init {
        currencyCodeJob = viewModelScope.launch(Dispatchers.Default) {
            currencyCode = configurationRepository.getCurrencyCodeRemote()
        }
    }

    /**
     * Joins the currency job before formatting. A booking without pricing or total price gets the
     * "not available" string instead of a formatted amount. The payment label and card icon are
     * resolved from the same payment method, which may be null.
     */
    internal suspend fun getPayment(booking: Booking2): HistoryDetailsPaymentModel {
        currencyCodeJob.join()
        val paymentMethod = booking.paymentMethod
        val formattedPaymentMethod =
            paymentMethod?.let { paymentSource.formatLabel(it, isFullLabel = true) }
        val cardIconResId = getCardIconRes(paymentMethod)
        val total = booking.pricing?.totalPrice?.toDouble()
            ?.let { amountFormatter.formatPrice(it, currencyCode) }
            ?: getAppString(R.string.historyDetails_screen_text_notAvailable)
        return HistoryDetailsPaymentModel(
            totalPrice = total,
            paymentMethodDisplay = formattedPaymentMethod,
            paymentMethodIconResId = cardIconResId,
            bankStatementDescriptor = booking.preAuthPaymentInfo?.bankStatementDescriptor
        )
    }

    /**
     * The exhaustive when forces a branch for any new amount type. Only percentage amounts get a
     * suffix. For example, an amount of 12.7 passes 12 to the percentage formatter, because toInt
     * drops the fraction. The title is empty for currency and unknown types.
     */
    private fun getAmountTitle(amount: DomainMonetaryAmount) = when (amount.type) {
        DomainAmountType.CURRENCY, DomainAmountType.UNKNOWN -> ""
        DomainAmountType.PERCENTAGE -> getFormattedString(
            R.string.booking_history_title_percentage_format,
            percentFormatter.formatPercentage(amount.amount?.toInt())
        )
    }

    fun setToolbarTitle(bookingId: String?) {
        // A null booking id gives a null title but still posts a toolbar with the back arrow.
        val title = bookingId?.let { getFormattedString(R.string.booking_id_title, it) }
        toolbarState.postValue(
            ToolbarModel(
                title,
                toolbarNavigationIconModel = IconModel(R.drawable.ic_arrow_left) {
                    // The back arrow takes the same path as any other dismiss request, ending in
                    // the onDismiss callback.
                    requestDismiss()
                }
            )
        )
    }

    override fun onRetry() {
        // Only records the refresh analytics event, off the main thread; nothing is fetched again
        // here.
        viewModelScope.launch(Dispatchers.Default) {
            preferenceLoader.track(HistoryDetailsRefreshedEvent)
        }
    }

    override fun requestDismiss() {
        onDismiss()
    }

    fun fetchHistoryDetails(bookingId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            fetchHistoryDetailsCoroutine(bookingId)
        }
    }

    private suspend fun fetchHistoryDetailsCoroutine(bookingId: String) {
        // Without this join, amounts could be formatted before the currency code arrives. If the
        // config coroutine ends with a failure, join still returns and the code keeps its initial
        // value.
        currencyCodeJob.join()
        val outcome = bookingRepository.fetchBookingHistoryDetails(bookingId)
        if (outcome is Outcome.SuccessOutcome) {
            val booking = outcome.data
            setToolbarTitle(booking.bookingNo)

            // Time and date come from two formatter instances applied to the same pickup time;
            // either is empty when there is no pickup time.
            val time = booking.pickupTime?.let { timeFormatter.formatDateTime(it) } ?: ""
            val date = booking.pickupTime?.let { dateFormatter.formatDateTime(it) } ?: ""

            // A missing address or description passes an empty string through the capitalizer
            // rather than null.
            val pickup = addressFormatter.capitalize(booking.pickupAddress?.description.orEmpty())
            val destination = addressFormatter.capitalize(booking.destinationAddress?.description.orEmpty())
            // Null and empty via descriptions are dropped, and a missing via list becomes an empty
            // list. Unlike pickup and destination, vias are not capitalized.
            val vias = booking.viaAddresses
                ?.mapNotNull { it.description }
                ?.filter { it.isNotEmpty() }
                .orEmpty()
            detailsState.postValue(
                AddressInfoCellModel(
                    time = time, date = date, pickup = pickup, destination = destination, vias = vias
                )
            )

            val driver = booking.driver
            val driverName = driver?.name
            val vehicle = booking.vehicle
            // The vehicle formatter needs the Application context, taken from the base
            // AndroidViewModel-style getApplication().
            val vehicleDescription = vehicle?.let { VehicleFormatter.formatVehicle(it, getApplication()) }
            paymentState.postValue(
                if (driverName == null && vehicleDescription == null) {
                    null
                } else {
                    HistoryDetailsDriverModel(driverName, vehicleDescription)
                }
            )

            val pricing = booking.pricing
            priceLines.postValue(
                listOf(
                    pricing?.fare?.let {
                        HistoryDetailsItem(
                            amountFormatter.formatPrice(
                                it,
                                currencyCode
                            ),
                            getAppString(R.string.receipt_fare_amount_title),
                            HistoryDetailsItemType.REGULAR
                        )
                    },
                    pricing?.bookingFees?.let {
                        HistoryDetailsItem(
                            amountFormatter.formatPrice(
                                it.currencyAmount,
                                currencyCode
                            ),
                            getAppString(R.string.receipt_detail_booking_fees),
                            HistoryDetailsItemType.SUBCHARGE
                        )
                    },
                    pricing?.additionalFees?.toDouble()?.takeIf { it > 0 }?.let {
                        HistoryDetailsItem(
                            amountFormatter.formatPrice(it, currencyCode),
                            getAppString(R.string.receipt_additional_fees_amount_title),
                            HistoryDetailsItemType.REGULAR
                        )
                    },
                    pricing?.cancellationFees?.toDouble()?.takeIf { it > 0 }?.let {
                        HistoryDetailsItem(
                            amountFormatter.formatPrice(it, currencyCode),
                            getAppString(R.string.receipt_detail_cancellation_fees),
                            HistoryDetailsItemType.REGULAR
                        )
                    },
                    pricing?.noShowFee?.toDouble()?.takeIf { it > 0 }?.let {
                        HistoryDetailsItem(
                            amountFormatter.formatPrice(it, currencyCode),
                            getAppString(R.string.receipt_detail_no_show_fees),
                            HistoryDetailsItemType.REGULAR
                        )
                    }
                ).mapNotNull { it })

            // Posts null when the booking has no tip amount, so the tip row can be hidden. A
            // percentage tip shows its rate in the title via getAmountTitle.
            tipLine.postValue(
                booking.tip?.monetaryAmount?.let {
                    HistoryDetailsItem(
                        amount = amountFormatter.formatPrice(it.currencyAmount, currencyCode),
                        title = getFormattedString(
                            R.string.receipt_tip_amount_title,
                            getAmountTitle(it)
                        ),
                        type = HistoryDetailsItemType.REGULAR
                    )
                }
            )

            discountLines.postValue(
                pricing?.discounts?.mapNotNull { discount ->
                    val discountConfiguration = discount.amount
                    when (discount.kind) {
                        // Coupons become promo entries that carry the discount name as the code.
                        // Every other kind becomes a plain row whose title may include a
                        // percentage. Both kinds share the list's element type.
                        DiscountType.COUPON -> {
                            discountConfiguration?.let {
                                HistoryDetailsPromoChargeModel(
                                    title = getFormattedString(
                                        R.string.receipt_discount_promo_title
                                    ),
                                    value = getFormattedString(
                                        R.string.booking_history_discount_value_format,
                                        amountFormatter.formatPrice(
                                            it.currencyAmount,
                                            currencyCode
                                        )
                                    ),
                                    code = discount.name.orEmpty()
                                )
                            }
                        }

                        else -> {
                            discountConfiguration?.let {
                                HistoryDetailsItem(
                                    title = getFormattedString(
                                        R.string.receipt_discount_amount_title,
                                        getAmountTitle(it)
                                    ),
                                    amount = getFormattedString(
                                        R.string.booking_history_discount_value_format,
                                        amountFormatter.formatPrice(
                                            it.currencyAmount,
                                            currencyCode
                                        )
                                    ),
                                    type = HistoryDetailsItemType.REGULAR
                                )
                            }
                        }
                    }
                } ?: emptyList()
            )

            // The click lambda captures this booking's pricing, so a later fetch does not change
            // what an earlier link reports.
            feesHelp.postValue(
                if (pricing?.hasFees() == true) {
                    ActionableTextModel(
                        text = getAppString(R.string.receipt_detail_how_fees_work_row),
                        enabled = true,
                        onClick = { pricingCallback(pricing) }
                    )
                } else null
            )

            // Runs as a separate coroutine, so updateState(0) below is called without waiting for
            // it to finish.
            viewModelScope.launch(Dispatchers.Default) {
                historyDetailsUpdateContinuation(this@HistoryDetailsViewModel, booking)
            }
            updateState(0)
        } else if (outcome is Outcome.ErrorOutcome) {
            updateState(1)
        }
    }
}
