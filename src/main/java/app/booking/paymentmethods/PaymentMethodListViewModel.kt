/*
 * Backs a payment-method list: loadPaymentMethods fetches the methods and stores them in
 * paymentMethods and selectedPaymentMethod. updatePaymentListLiveData then turns the bookable ones
 * into rows on the IO dispatcher and posts them to paymentMethodItems, which the UI reads through
 * payments. The rows are a personal header, the personal methods and an optional add-card action,
 * followed by business rows when business accounts are enabled. Tapping a row makes it the current
 * selection through selectPaymentMethodUseCase, and LoadErrorHandler runs when that job ends.
 * Subclasses supply the navigation, state and error hooks.
 */
package app.booking.paymentmethods

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dialogs.GenericDialogErrorEvent
import app.payment.delete.DeleteCreditCardUseCase
import app.payment6.FetchPaymentMethodsUseCase
import app.ui.decor.getAppString
import app.ui.decor.getCardIconRes
import app.util2.Event
import cellmodel.CellModel
import cellmodel.HeaderCellModel
import cellmodel.IconModel
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.configuration.ConfigurationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import payment.SetPaymentMethodUseCase
import paymentmethods.PaymentMethodUtils
import paymentmethods.canUseForBooking
import result.Outcome

abstract class PaymentMethodListViewModel(
    application: Application,
    protected val paymentMethodsLoader: FetchPaymentMethodsUseCase,
    val selectPaymentMethodUseCase: SetPaymentMethodUseCase,
    val deleteCardUseCase: DeleteCreditCardUseCase,
    val onDeleteSuccess: () -> Unit,
    val onDismissRequested: () -> Unit,
    val onAddCreditCard: () -> Unit,
    private val onCardSelected: (DomainCard) -> Unit,
    private val configurationRepository: ConfigurationRepository,
) : BaseViewModel(application) {

    /**
     * Replaced from the fetch result on each successful load. Rows equal to it get isSelected, and
     * when it is null no row is marked.
     */
    protected var selectedPaymentMethod: PaymentMethod? = null

    /**
     * In this class it is updated with postValue from a coroutine completion handler, and read
     * from outside through payments.
     */
    protected val paymentMethodItems = MutableLiveData<List<PaymentMethodItem>>()

    internal val payments: androidx.lifecycle.LiveData<List<PaymentMethodItem>> get() = paymentMethodItems

    /**
     * Raw methods from the last fetch. It is cleared at the start of every load and refilled only
     * on success, so after an error it stays empty.
     */
    protected val paymentMethods = ArrayList<PaymentMethod>()

    /**
     * Among these hooks, the shown code calls resetState from onRetry, hasBusinessPaymentMethods
     * from LoadErrorHandler, navigateToAddCreditCard from the add-card row and onCardDeleted after
     * a delete.
     */
    abstract fun hasBusinessPaymentMethods(): Boolean
    abstract fun navigateToAddCreditCard()
    abstract fun resetState()
    abstract fun onCardDeleted()
    abstract fun showError()

    suspend fun loadPaymentMethods() {
        paymentMethods.clear()
        // updateState gets 2 before the fetch and 0 after a successful one.
        updateState(2)

        when (val result = paymentMethodsLoader.fetchPaymentMethods()) {
            is Outcome.SuccessOutcome -> {
                with(result.data) {
                    paymentMethods.addAll(paymentMethodsList)
                    selectedPaymentMethod = selected
                    updatePaymentListLiveData()
                    // This runs as soon as updatePaymentListLiveData returns. That function only
                    // launches a coroutine, so this can happen before the rows are posted.
                    updateState(0)
                }
            }

            is Outcome.ErrorOutcome -> {
                // The list LiveData is not reposted here, so it keeps whatever rows it last held.
                primaryEvent.postValue(Event(GenericDialogErrorEvent()))
                requestDismiss()
            }
        }
    }

    /**
     * Example: two personal cards and one business method, with business accounts enabled and
     * remote disabled, give six items. These are the personal header, two card rows, the add-card
     * action, the business header and one business row.
     */
    protected suspend fun toPaymentMethodModel(
        paymentMethodsList: List<PaymentMethod>,
        selected: PaymentMethod?,
    ): List<PaymentMethodItem> {
        val personalPaymentMethods =
            paymentMethodsList.filter { PaymentMethodUtils.isPersonalAccount(it) }

        // Check if user has any business account payment method
        val businessPaymentMethods =
            if (configurationRepository.isBusinessAccountEnabled()) {
                paymentMethodsList.filter { PaymentMethodUtils.isBusinessAccount(it) }
            } else {
                listOf()
            }
        val hasBusinessPaymentMethods = businessPaymentMethods.isNotEmpty()

        val items = buildList<PaymentMethodItem> {
            add(
                HeaderCellModel(
                    getAppString(R.string.payment_method_list_section_heading_personal),
                    getAppString(R.string.generic_default)
                )
            )

            addAll(buildPaymentMethodItems(selected, personalPaymentMethods))

            // The add-card row sits after the personal methods and before any business header. It
            // is left out whenever isRemoteEnabled is true.
            if (!configurationRepository.isRemoteEnabled()) {
                add(
                    PaymentMethodActionModel(
                        text = getAppString(R.string.payments_screen_button_addCreditCard),
                        icon = R.drawable.ic_add_card,
                        onClick = AddCreditCardClickFunction(this@PaymentMethodListViewModel)
                    )
                )
            }

            if (hasBusinessPaymentMethods) {
                add(
                    HeaderCellModel(
                        getAppString(R.string.payment_method_list_section_heading_business),
                        null
                    )
                )
            }

            // This runs even without business methods, where an empty list simply adds nothing.
            addAll(buildPaymentMethodItems(selected, businessPaymentMethods))
        }

        return items
    }

    /**
     * Matches on the same id the cells carry and returns the first hit. It returns null when
     * nothing matches or before any successful load.
     */
    protected fun findPaymentMethodById(paymentId: String): PaymentMethod? =
        paymentMethods.find { PaymentMethodUtils.getPaymentMethodId(it) == paymentId }

    protected fun buildPaymentMethodItems(
        selected: PaymentMethod?,
        paymentMethods: List<PaymentMethod>,
    ): ArrayList<PaymentMethodItem> {
        // Builds one cell per method in input order, in a list sized to the input. Only personal
        // DomainCard methods get the trailing icon, while a long press reaches onCardSelected for
        // any DomainCard.
        return paymentMethods.mapTo(ArrayList(paymentMethods.size)) { method ->
            PaymentMethodItemModel(
                cellModel = CellModel(
                    id = PaymentMethodUtils.getPaymentMethodId(method),
                    title = PaymentMethodUtils.getPaymentMethodDisplayName(method, getApplication()),
                    subtitle = PaymentMethodUtils.getCardDisplayLabel(method, getApplication()),
                    contentDescription = PaymentMethodUtils.describePaymentMethod(method, getApplication()),
                    startIcon = IconModel(
                        resourceId = getCardIconRes(method),
                    ),
                    endIcon = (method as? DomainCard)
                        ?.takeIf { PaymentMethodUtils.isPersonalAccount(it) }
                        ?.let {
                            IconModel(
                                resourceId = R.drawable.ic_more_vertical,
                                onClick = { onCardSelected(it) }
                            )
                        },
                    onClick = {
                        viewModelScope.launch {
                            // LoadErrorHandler runs when this job ends, whether it completes,
                            // fails or is cancelled.
                            PaymentMethodSelectedCoroutine(this@PaymentMethodListViewModel, method)()
                        }.invokeOnCompletion(LoadErrorHandler(this@PaymentMethodListViewModel))
                    },
                    onLongPress = { (method as? DomainCard)?.let { onCardSelected(it) } },
                ),
                isSelected = method == selected,
            )
        }
    }

    protected fun updatePaymentListLiveData() {
        // The methods are filtered before the launch, so later changes to paymentMethods do not
        // affect this build.
        val filtered = paymentMethods.filter { it.canUseForBooking }

        val currentList = mutableListOf<PaymentMethodItem>()
        // If the job fails or is cancelled, the completion handler still posts currentList, which
        // holds nothing unless addAll had already finished.
        viewModelScope.launch(Dispatchers.IO) {
            currentList.addAll(
                toPaymentMethodModel(
                    filtered,
                    selectedPaymentMethod,
                )
            )
        }.invokeOnCompletion {
            paymentMethodItems.postValue(currentList)
        }
    }

    /**
     * resetState runs synchronously first, and then the whole load runs in a new coroutine on the
     * IO dispatcher.
     */
    override fun onRetry() {
        resetState()
        viewModelScope.launch(Dispatchers.IO) {
            loadPaymentMethods()
        }
    }

    /**
     * The error path of loadPaymentMethods and onDialogCancelled both end here.
     */
    override fun requestDismiss() {
        onDismissRequested()
    }

    // The sheet's lifecycle as PaymentMethodListFragment reports it: each time it shows, the list loads again; cancelling closes it
    fun onViewResumed() {
        onRetry()
    }

    fun onDialogCancelled() {
        requestDismiss()
    }
}
