/*
 * Shows a full-screen dialog for choosing a payment method and asks for confirmation before
 * reporting the choice. PaymentMethodSelector reads uiState from a view model and requests
 * filtering again on every resume through ObserveLifecycleEvents. It feeds the loading state and
 * the list into PaymentMethodSheet, which switches between a spinner, the list and an error view.
 * PaymentMethodListContent groups the methods into personal and business sections, with rows built
 * by paymentMethodItems. A tap stores the method locally and opens ConfirmPaymentDialog, whose OK
 * reports that method and whose Cancel reports null.
 */
package app.payment.selector

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.TelteRexDialogViewModel
import cellmodel.CellModel
import cellmodel.HeaderCellModel
import cellmodel.IconModel
import components.ErrorView
import components.ListItemRow
import components.LoadingIndicator
import domain.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listitem.ActionItemModel
import listitem.ListItemModel
import listitem.SelectableItemModel
import app.navigation2.FlowTarget
import paymenticons.paymentMethodIcon
import paymentmethods.contentDescription
import paymentmethods.detail
import paymentmethods.isBusiness
import paymentmethods.isPersonal
import paymentmethods.subtitle
import paymentmethods.title
import textmodel.toTextModel
import theme.AppDimens
import theme.AppTheme

@Composable
fun PaymentMethodSelector(
    selectedMethod: PaymentMethod?,
    showALLOtherOptionsAfterSelect: Boolean,
    onPaymentSelected: (method: PaymentMethod?) -> Unit,
    onDismiss: () -> Unit
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so it survives
    // recomposition and is shared with other callers under the same owner.
    val viewModel = viewModel<TelteRexDialogViewModel>()
    // Every emission of uiState recomposes this function and passes the new loadingState and
    // paymentMethods into the sheet.
    val uiState = viewModel.uiState.collectAsState()

    ObserveLifecycleEvents { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Filtering runs on the IO dispatcher in the view model's scope, so it is not tied
                // to this composable's lifetime. Each resume starts a new job and does not cancel
                // an earlier one.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.filterPaymentMethods(showALLOtherOptionsAfterSelect)
                }
            }

            else -> Unit
        }
    }

    // Holds the tapped method between the tap and the user's answer in the dialog. It is separate
    // from selectedMethod, which alone decides which row is shown as selected.
    val selectedPaymentMethod = remember { mutableStateOf<PaymentMethod?>(null) }
    val confirmDialogVisible = remember { mutableStateOf(false) }

    // Both dialog callbacks report through onPaymentSelected: Cancel, or a dismiss outside the
    // dialog, gives null, and OK gives the stored method.
    if (confirmDialogVisible.value) {
        ConfirmPaymentDialog(
            title = stringResource(R.string.payment_method_selector_confirm_dialog_title),
            message = stringResource(R.string.payment_method_selector_confirm_dialog_message),
            onDismiss = {
                onPaymentSelected(null)
            },
            onConfirm = {
                onPaymentSelected(selectedPaymentMethod.value)
            }
        )
    }

    // A tap does not report the method directly; it records the method and raises the confirmation
    // dialog above. The manage entry navigates through the view model's navigator instead.
    PaymentMethodSheet(
        loadingState = uiState.value.loadingState,
        paymentMethods = uiState.value.paymentMethods,
        selectedMethod = selectedMethod,
        onPaymentSelected = {
            selectedPaymentMethod.value = it
            confirmDialogVisible.value = true
        },
        onManage = {
            viewModel.navigator.navigate(FlowTarget.manage, null)
        },
        onDismiss = onDismiss
    )
}

@Composable
fun ConfirmPaymentDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    message: String
) {
    // Tapping outside, pressing back and pressing Cancel all reach onDismiss, so the caller cannot
    // tell them apart.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onConfirm() }) {
                Text(stringResource(R.string.dialog_button_ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(stringResource(R.string.dialog_button_cancel))
            }
        },
        title = { Text(title) },
        text = {
            Text(message)
        }
    )
}

@Composable
fun ObserveLifecycleEvents(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // rememberUpdatedState lets the registered observer always call the latest onEvent, without
    // being re-registered when the lambda changes.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // The effect is keyed on the lifecycle owner, so a new owner disposes the old observer and
    // registers a fresh one. The observer is also removed when this leaves composition.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}

@Composable
fun PaymentMethodSheet(
    loadingState: TelteRexState,
    paymentMethods: List<PaymentMethod>,
    selectedMethod: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit,
    onManage: () -> Unit,
    onDismiss: () -> Unit
) {
    // usePlatformDefaultWidth = false drops the platform's dialog width limit, so the Surface
    // below can fill the whole window.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // AnimatedContent animates from the previous state's content to the new one. Any state
            // other than the three handled below leaves the surface empty.
            AnimatedContent(targetState = loadingState) { state ->
                when (state) {
                    TelteRexState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingIndicator()
                        }
                    }

                    TelteRexState.Loaded -> {
                        Column(modifier = Modifier.padding(AppDimens.spacingMedium)) {
                            Text(
                                text = stringResource(R.string.payment_method_selector_title),
                                modifier = Modifier,
                                style = AppTheme.typography.title
                            )
                            Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
                            PaymentMethodListContent(
                                paymentMethods = paymentMethods,
                                selectedMethod = selectedMethod,
                                onPaymentSelected = onPaymentSelected,
                                onManagePaymentMethods = onManage
                            )
                        }
                    }

                    TelteRexState.Error -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            ErrorView()
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}

@Composable
fun PaymentMethodListContent(
    modifier: Modifier = Modifier,
    paymentMethods: List<PaymentMethod>,
    selectedMethod: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit,
    onManagePaymentMethods: () -> Unit
) {
    // The Column scrolls, and every row is composed at once rather than lazily.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // A method that is both personal and business appears in both sections, and a method that
        // is neither appears in no section.
        val personalMethods = paymentMethods.filter { it.isPersonal() }
        val businessMethods = paymentMethods.filter { it.isBusiness() }
        val hasBusinessMethods = businessMethods.isNotEmpty()

        // Personal section, then the manage entry, then the business section if there is one
        val items = mutableListOf<ListItemModel>()
        // The personal header and the manage entry are always added, even when there are no
        // personal methods.
        items.add(
            HeaderCellModel(
                stringResource(R.string.payment_method_list_section_heading_personal),
                stringResource(R.string.generic_default)
            )
        )
        items.addAll(paymentMethodItems(personalMethods, selectedMethod, onPaymentSelected))
        items.add(
            ActionItemModel(
                stringResource(R.string.payment_method_selector_manage_payment_methods).toTextModel(),
                R.drawable.ic_add_card,
                onManagePaymentMethods
            )
        )
        // The business header is added only when at least one business method exists; the addAll
        // below then adds nothing for an empty list.
        if (hasBusinessMethods) {
            items.add(
                HeaderCellModel(
                    stringResource(R.string.payment_method_list_section_heading_business),
                    null
                )
            )
        }
        items.addAll(paymentMethodItems(businessMethods, selectedMethod, onPaymentSelected))

        // position is the index in the combined list, with headers and the manage entry included.
        // With two personal methods and one business method: personal header 0, rows 1 and 2,
        // manage 3, business header 4, business row 5.
        items.forEachIndexed { index, item ->
            ListItemRow(
                modifier = Modifier.fillMaxWidth(),
                item = item,
                position = index
            )
        }
    }
}

@Composable
fun paymentMethodItems(
    paymentMethods: List<PaymentMethod>,
    selectedMethod: PaymentMethod?,
    onPaymentSelected: (PaymentMethod) -> Unit
): List<SelectableItemModel> {
    // The function is composable only so it can read LocalContext, which the title, subtitle,
    // detail and content description helpers take.
    val context = LocalContext.current
    return paymentMethods.map { paymentMethod ->
        val cell = CellModel(
            id = paymentMethod.id,
            leadingIcon = IconModel(paymentMethodIcon(paymentMethod)),
            title = paymentMethod.title(context),
            subtitle = paymentMethod.subtitle(context),
            detail = paymentMethod.detail(context),
            contentDescription = paymentMethod.contentDescription(context),
            onClick = { onPaymentSelected(paymentMethod) }
        )
        // A row is selected when its id equals the selected method's id; with no selected method,
        // no row is selected.
        SelectableItemModel(cell, paymentMethod.id == selectedMethod?.id)
    }
}
