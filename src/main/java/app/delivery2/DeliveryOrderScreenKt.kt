/*
 * Renders the delivery order form in Compose from a view model's state. DeliveryOrderScreen reads
 * the form state from a StateFlow and three status flags from LiveData. It then builds toolbar and
 * confirm-button models whose clicks call the view model's onClose and onConfirm.
 * DeliveryFormContent hands the status flags and toolbar to FormScreen, and DeliveryFormBody lays
 * out the fields, the schedule section, an optional payment method and the confirm button in one
 * scrolling column. The only state held here is the remembered focus requesters and scroll state.
 */
package app.delivery2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.belronex.fleetcars.R
import components.FormScreen
import components.InputField
import components.KeyboardInputField
import components.LinkButton
import app.booking.paymentmethods.PaymentMethodItem
import components.PrimaryButton
import cellmodel.IconModel
import app.booking.paymentmethods.PaymentMethodItemModel
import theme.AppTheme
import theme.PassengerTheme
import theme.fieldSpacing
import theme.screenPadding
import theme.sectionBottomSpacing
import theme.sectionSpacing
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import theme.textPrimary
import theme.textSecondary
import theme.caption
import theme.divider

@Composable
fun DeliveryOrderScreen(viewModel: DeliveryOrderViewModel) {
    // collectAsState with no initial value needs a StateFlow, and each DeliveryViewState it emits
    // recomposes the whole form.
    val viewState by viewModel.state.collectAsState()
    // These flags come from LiveData, so each reads false until its LiveData first holds a value.
    val errorState by viewModel.errorState.observeAsState(false)
    val loadingState by viewModel.loadingState.observeAsState(false)
    val idleState by viewModel.idleState.observeAsState(false)

    // The toolbar and button models are rebuilt on every recomposition, so stringResource is
    // resolved inside composition.
    PassengerTheme {
        DeliveryFormContent(
            errorState,
            loadingState,
            idleState,
            toolbar = ToolbarModel(
                title = stringResource(R.string.delivery_form_title),
                navigationIcon = IconModel(icon = R.drawable.ic_arrow_left, onClick = viewModel::onClose)
            ),
            pickupAddress = viewState.pickupAddress,
            deliveryAddress = viewState.deliveryAddress,
            orderReference = viewState.orderReference,
            paymentMethod = viewState.currentPaymentMethod,
            name = viewState.name,
            schedule = viewState.schedule,
            confirmButton = PrimaryButtonModel(
                text = stringResource(R.string.delivery_form_confirmation_link),
                isLoading = viewState.isBookButtonLoading,
                onClick = viewModel::onConfirm
            )
        )
    }
}

/**
 * Shows when the order is scheduled and the link that changes it; when schedule.isVisible is false
 * nothing is drawn, so the caller's padding is dropped as well.
 */
@Composable
fun DeliveryScheduleSection(
    modifier: Modifier = Modifier,
    schedule: DeliveryScheduleModel
) {
    if (schedule.isVisible) {
        Column(modifier = modifier) {
            val scheduledDate = schedule.scheduledDate
            // A set date gets a caption label above it; when scheduledDate is null the label is
            // left out and the ASAP text below takes the date's place.
            if (scheduledDate != null) {
                Text(
                    text = stringResource(R.string.delivery_form_prebook_state),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
            }
            Text(
                text = scheduledDate ?: stringResource(R.string.delivery_form_asap_state),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body
            )

            // The schedule button is drawn as a non-underlined caption link from the
            // PrimaryButtonModel the state carries.
            LinkButton(
                Modifier.padding(top = fieldSpacing),
                schedule.scheduleButton,
                style = AppTheme.typography.caption,
                underlined = false
            )
        }
    }
}

/**
 * Takes plain models instead of the view model and forwards them to FormScreen and the body.
 */
@Composable
fun DeliveryFormContent(
    isErrorVisible: Boolean,
    isLoadingVisible: Boolean,
    isIdleVisible: Boolean,
    toolbar: ToolbarModel,
    pickupAddress: InputFieldModel,
    deliveryAddress: InputFieldModel,
    orderReference: InputFieldModel,
    paymentMethod: PaymentMethodItemModel?,
    name: InputFieldModel,
    schedule: DeliveryScheduleModel,
    confirmButton: PrimaryButtonModel
) {
    // The form body is FormScreen's trailing content lambda, drawn under the toolbar.
    FormScreen(
        Modifier.padding(top = fieldSpacing),
        isErrorVisible,
        isIdleVisible,
        isLoadingVisible,
        toolbar
    ) {
        DeliveryFormBody(
            pickupAddress,
            deliveryAddress,
            orderReference,
            name,
            paymentMethod,
            schedule,
            confirmButton
        )
    }
}

/**
 * The payment method is the only optional argument; every other part is always placed, though the
 * schedule section may hide itself.
 */
@Composable
fun DeliveryFormBody(
    pickupAddress: InputFieldModel,
    deliveryAddress: InputFieldModel,
    orderReference: InputFieldModel,
    name: InputFieldModel,
    paymentMethod: PaymentMethodItemModel?,
    schedule: DeliveryScheduleModel,
    confirmButton: PrimaryButtonModel
) {
    // Focus moves from the order reference to the name and then to the confirm button.
    val orderReferenceFocusRequester = remember { FocusRequester() }
    // remember keeps the same requester instances across recompositions, which the Next-action
    // links between fields depend on.
    val nameFocusRequester = remember { FocusRequester() }
    val confirmFocusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = screenPadding, end = screenPadding, bottom = screenPadding)
    ) {
        // The pickup and delivery addresses use plain InputField with no keyboard action, so they
        // sit outside the focus chain.
        InputField(Modifier.fillMaxWidth().padding(bottom = fieldSpacing), true, pickupAddress)
        InputField(Modifier.fillMaxWidth().padding(bottom = fieldSpacing), true, deliveryAddress)
        // ImeAction.Next pairs with nextFocusRequester, so pressing Next here hands focus to the
        // name field.
        KeyboardInputField(
            Modifier.fillMaxWidth().padding(bottom = fieldSpacing),
            true,
            orderReference,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            focusRequester = orderReferenceFocusRequester,
            nextFocusRequester = nameFocusRequester
        )
        KeyboardInputField(
            Modifier.fillMaxWidth().padding(bottom = fieldSpacing),
            true,
            name,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            focusRequester = nameFocusRequester,
            nextFocusRequester = confirmFocusRequester
        )
        DeliveryScheduleSection(
            Modifier.fillMaxWidth().padding(top = sectionSpacing, bottom = sectionBottomSpacing),
            schedule
        )
        // With no payment method in state, the divider and the payment row are both left out
        // rather than drawn empty.
        if (paymentMethod != null) {
            Divider(color = AppTheme.colors.divider)
            PaymentMethodItem(Modifier.padding(top = sectionSpacing), paymentMethod)
        }
        Spacer(Modifier.weight(1f))
        // focusTarget makes the button focusable and confirmFocusRequester links it to the name
        // field's Next action; its loading flag comes from isBookButtonLoading.
        PrimaryButton(
            Modifier
                .padding(top = fieldSpacing)
                .fillMaxWidth()
                .focusTarget()
                .focusRequester(confirmFocusRequester),
            confirmButton
        )
    }
}
