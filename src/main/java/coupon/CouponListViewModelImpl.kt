/*
 * Backs a promo code screen. loadCoupons posts the toolbar and an empty input, fetches coupons on
 * a background coroutine, stores them in coupons and posts the list built from couponItems. Each
 * coupon becomes a list item whose title joins a formatted discount with its display name and
 * whose content description tells when it expires. Typing reposts the input model, and the
 * mediator turns every input change into a new apply button. Applying a code calls the repository,
 * then either puts the returned coupons first or posts an error dialog event chosen from the error
 * code.
 */
package coupon

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.action.BookingActionListener
import listitem.CouponItem
import listitem.CouponListItem as ListItem
import listitem.SectionHeaderItem
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.coupon3.CouponRepository
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.dialogs.PromoCodeAlreadyAppliedError
import app.dialogs.PromoCodeExpiredError
import app.dialogs.PromoCodeInvalidError
import app.text.forLog
import app.tip.TipType
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import app.util2.Event
import app.util2.letIfBothNonNull
import cellmodel.CellModel
import cellmodel.HeaderCellModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.PromoCodeAdditionSuccessFeedback
import com.belronex.passengerapp.presentation.base.PromoCodeLoaderInput as ShowLoaderInput
import coupon3.DomainCoupon
import domain.configuration.ConfigurationRepository
import format.ContextPercentageFormatter
import format.DateTimeFormatter2
import format.TipPriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import java.time.ZonedDateTime

abstract class CouponListViewModelImpl(
    application: Application,
    private val couponRepository: CouponRepository,
    private val dateFormatter: DateTimeFormatter2,
    private val amountFormatter: ContextPercentageFormatter,
    private val discountFormatter: TipPriceFormatter,
    private val configurationRepository: ConfigurationRepository,
    private val dismissAction: () -> Unit
) : BaseViewModel(application), CouponListViewModel, BookingActionListener {

    /**
     * Coupons as last fetched or applied. Every list rebuild reads from here, so this list must be
     * filled before postCouponList is called.
     */
    val coupons = arrayListOf<DomainCoupon>()

    final override val toolbarState = MutableLiveData<ToolbarModel>()
    final override val inputState = MutableLiveData<InputFieldModel>()
    final override val buttonState = MediatorLiveData<PrimaryButtonModel>()
    final override val couponsState = MutableLiveData<List<ListItem>>()

    /**
     * Empty until the remote currency code arrives; currency discounts use whatever value this
     * holds when the list is built.
     */
    private var currencyCode: String = ""

    init {
        // Every change of the input model rebuilds the button, so its visibility follows the typed
        // text, as long as buttonState has an active observer.
        buttonState.addSource(inputState) { updateApplyButton() }
        viewModelScope.launch(Dispatchers.Default) {
            // This runs alongside loadCoupons. If coupons were already stored, the list is posted
            // again so currency amounts use the fetched code.
            currencyCode = configurationRepository.getCurrencyCodeRemote()
            if (coupons.isNotEmpty()) { postCouponList() }
        }
    }

    fun loadCoupons() {
        toolbarState.postValue(
            ToolbarModel(
                title = getAppString(R.string.promo_codes_dashboard_page_title).forLog,
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = { requestDismiss() }
                )
            )
        )

        updateInput("")
        updateApplyButton()

        viewModelScope.launch(Dispatchers.Default) {
            // updateState gets 1 before the fetch, 3 after a successful list post and 2 on an
            // error; on error the stored coupons are left as they were.
            updateState(1)
            when (val outcome = fetchCoupons()) {
                is Outcome.SuccessOutcome -> {
                    // The stored coupons are replaced, not merged, so a reload drops earlier
                    // applied codes unless the fetch returns them.
                    coupons.clear()
                    coupons.addAll(outcome.data)
                    postCouponList()
                    updateState(3)
                }
                is Outcome.ErrorOutcome -> updateState(2)
            }
        }
    }

    fun postCouponList() {
        couponsState.postValue(
            arrayListOf<ListItem>().apply {
                addAll(couponItems)
            }
        )
    }

    /**
     * This version never returns null, but buildCouponItems drops null results, so an override can
     * filter coupons out. The coupon id becomes the item's data and the expiry text its content
     * description.
     */
    open fun toCouponItem(coupon: DomainCoupon): CouponItem? {
        val discountText = buildDiscountText(coupon)
        val expiryDescription = buildExpiryDescription(coupon)
        return CouponItem(
            data = coupon.id,
            model = CellModel(title = discountText, contentDescription = expiryDescription),
            null
        )
    }

    fun buildCouponItems() = arrayListOf<ListItem>().apply {
        coupons.forEach { coupon ->
            val item = toCouponItem(coupon)
            if (item != null) { add(item) }
        }
    }

    fun buildDiscountText(coupon: DomainCoupon): String {
        // A CURRENCY discount is priced with currencyCode, and a PERCENTAGE discount is converted
        // with toInt and formatted as a percentage. A missing discount or any other type leaves
        // formatted null.
        val formatted = when (coupon.discount?.type) {
            TipType.CURRENCY -> discountFormatter.formatPrice(coupon.discount?.amount, currencyCode)
            TipType.PERCENTAGE -> amountFormatter.formatPercentage(coupon.discount?.amount?.toInt())
            else -> null
        }
        // When both parts are present they are combined with the display format. Otherwise the
        // display name is used alone, or an empty string when it is also null.
        return letIfBothNonNull(formatted, coupon.displayName) { discount, displayName ->
            getFormattedString(R.string.offer_screen_coupon_display_format, discount, displayName)
        } ?: coupon.displayName ?: ""
    }

    /**
     * Null when the coupon has no expiration date. The check uses the clock at build time: a past
     * date gets the inactive wording, a future one the active wording.
     */
    fun buildExpiryDescription(coupon: DomainCoupon) = coupon.expirationDate?.let { expiry ->
        val isExpired = expiry.isBefore(ZonedDateTime.now())
        val formattedDate = dateFormatter.formatDateTime(expiry)
        if (isExpired) {
            getFormattedString(R.string.inactive_promo_code_expiry_date_description, formattedDate)
        } else {
            getFormattedString(R.string.active_promo_code_expiry_date_description, formattedDate)
        }
    }

    fun updateApplyButton() {
        buttonState.postValue(
            PrimaryButtonModel(
                title = getAppString(R.string.add_promo_code_button),
                isVisible = inputState.value?.value?.isNotEmpty() == true,
                onClick = { applyCode() }
            )
        )
    }

    fun updateInput(value: String) {
        // Each change callback posts a new model with the typed text, which in turn refreshes the
        // button through the mediator.
        inputState.postValue(
            InputFieldModel(
                value = value,
                tag = getAppString(R.string.add_promo_code_input).forLog,
                onValueChange = { text, _ -> updateInput(text) }
            )
        )
    }

    override fun requestDismiss() {
        dismissAction()
    }

    private fun applyCode() {
        loaderEvent.postValue(Event(ShowLoaderInput))
        val code = inputState.value?.value ?: return
        val failedEvent = viewModelScope.launch(Dispatchers.Default) {
            applyPromoCode(code)
        }
        // The loader is hidden once the request finishes, whatever its result
        failedEvent.invokeOnCompletion {
            loaderEvent.postValue(Event(EmptyLoaderInput))
        }
    }

    private suspend fun applyPromoCode(code: String) {
        // The onDismiss hook runs before the request, onRetry after a success and onConfirm after
        // an error; DefaultCouponListViewModel uses these hooks for analytics.
        onDismiss()
        when (val outcome = couponRepository.applyCoupon(code)) {
            is Outcome.SuccessOutcome -> {
                onRetry()
                updateInput("")
                // Returned coupons go to the front of the list, so a newly applied code appears
                // first. The input was cleared just before, which also hides the apply button.
                coupons.addAll(0, outcome.data)
                postCouponList()
                iconLoaderEvent.postValue(Event(PromoCodeAdditionSuccessFeedback))
            }
            is Outcome.ErrorOutcome -> {
                onConfirm()
                val error = outcome.error
                // Each known code maps to its own dialog, but a server-provided display message
                // takes precedence. A null error or an unknown code gets the generic dialog.
                val dialogEvent = when (error?.code) {
                    "COUPON-SERVICE-01", "COUPON-SERVICE-23" -> if (error?.displayMessage != null) {
                        GenericDialogErrorEventMessageFromBE(error)
                    } else {
                        PromoCodeInvalidError
                    }
                    "COUPON-SERVICE-02" -> if (error?.displayMessage != null) {
                        GenericDialogErrorEventMessageFromBE(error)
                    } else {
                        PromoCodeExpiredError
                    }
                    "COUPON-SERVICE-03" -> if (error?.displayMessage != null) {
                        GenericDialogErrorEventMessageFromBE(error)
                    } else {
                        PromoCodeAlreadyAppliedError
                    }
                    else -> GenericDialogErrorEvent()
                }
                primaryEvent.postValue(Event<ErrorDialogEvent>(dialogEvent))
            }
        }
    }

    // The list's sections (the offer's list: the coupon chosen for the offer, then the active ones); the screen reads them as couponItems
    open fun buildSections(): ArrayList<ListItem> = arrayListOf()

    /**
     * Rebuilt on every read, so callers get a new list each time rather than a cached one.
     */
    override val couponItems: ArrayList<ListItem>
        get() = buildSections()

    protected companion object {

        // Builds a header whose first column carries the given text; the second argument is passed
        // as null.
        fun createSectionHeader(descriptionText: String) = SectionHeaderItem(
            model = HeaderCellModel(
                column1 = descriptionText,
                null
            )
        )
    }
}
