/*
 * Builds an edit screen for a prebooking from view-model data. EditPrebookingScreen turns each of
 * the view model's LiveData values into Compose state and passes them to PrebookingScaffold.
 * PrebookingScaffold places PrebookingDetails and then PrebookingTextPair inside ScreenScaffold.
 * PrebookingDetails renders a scrolling column: the address input, one input per field model, and
 * then optional sections for flight details, payment method, banner, vehicle type and a closing
 * message. A payment choice travels from the expandable selector back through the callback to
 * viewModel.onPaymentSelected.
 */
package app.prebooking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.model.AddressInputFieldModel
import bookingmodels.AppBarModel
import app.cell.model.BannerModel
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import cellcontainers.CellContainerModel
import cellmodel.CellModel
import cellmodel.IconModel
import com.belronex.fleetcars.R
import components.Banner
import components.FlightInfoWidget
import components.PaymentCellContainer
import components.PaymentMethodSelector
import components.PrimaryButton
import components.ScreenScaffold
import components.SecondaryButton
import components.TextInput
import app.booking.model.FlightInfoModel
import formatting.displayName
import kotlinx.coroutines.launch
import app.offers.OfferCellModel
import paymenticons.paymentIconRes
import theme.AppTheme
import theme.invoke
import theme.label
import theme.neutralDefault
import theme.neutralSecondary
import theme.shapes
import theme.surface
import theme.Padding
import vehiclemodels.VehicleModel
import vehiclewidgets.VehicleWidget

/**
 * Each observeAsState call subscribes to its LiveData while this composable is in the composition,
 * and recomposes the screen when a new value arrives.
 */
@Composable
fun EditPrebookingScreen(
    viewModel: EditPrebookingViewModel,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
) {
    // The initial values apply only until the LiveData first emits, so the loading and error flags
    // start as false.
    val isLoadingLce by viewModel.isLoadingL.observeAsState(false)
    val showLoading by viewModel.showLoading.observeAsState(false)
    val showError by viewModel.showError.observeAsState(false)
    val appBarModel by viewModel.appBarModel.observeAsState(AppBarModel())
    // These three calls have no initial value, so they start as null and their sections stay
    // hidden until data arrives.
    val paymentState by viewModel.paymentState.observeAsState()
    val bannerModel by viewModel.bannerModel.observeAsState()
    val addressInput by viewModel.addressInput.observeAsState(AddressInputFieldModel())
    val fields by viewModel.fields.observeAsState(emptyList())
    val bookingInfo by viewModel.bookingInfo.observeAsState(FlightInfoModel())
    val vehicleModel by viewModel.vehicleModel.observeAsState()
    val subtitle by viewModel.subtitle.observeAsState()
    // Until the view model emits, both buttons get a placeholder with empty text and an action
    // that does nothing.
    val firstFieldButtonState by viewModel.firstFieldButtonState.observeAsState(PrimaryButtonModel(text = "", action = {}))
    val secondFieldButtonState by viewModel.secondFieldButtonState.observeAsState(PrimaryButtonModel(text = "", action = {}))

    AppTheme {
        PrebookingScaffold(
            modifier = modifier,
            onBack = onBack,
            isLoading = isLoadingLce,
            showLoading = showLoading,
            showError = showError,
            appBarModel = appBarModel,
            paymentState = paymentState,
            bannerModel = bannerModel,
            address = addressInput,
            textFields = fields,
            bookingInfo = bookingInfo,
            vehicleModel = vehicleModel,
            title = subtitle,
            firstFieldButtonState = firstFieldButtonState,
            secondFieldButtonState = secondFieldButtonState,
            onPaymentSelected = { viewModel.onPaymentSelected(it) },
        )
    }
}

/**
 * Takes plain values instead of LiveData and only passes them on. Several are renamed along the
 * way, for example bookingInfo becomes the details' paymentState and vehicleModel becomes
 * antennaText.
 */
@Composable
@Suppress("ComplexCondition")
fun PrebookingScaffold(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    isLoading: Boolean,
    showLoading: Boolean,
    showError: Boolean,
    appBarModel: AppBarModel,
    paymentState: OfferCellModel?,
    bannerModel: BannerModel?,
    address: AddressInputFieldModel,
    textFields: List<InputFieldModel>,
    bookingInfo: FlightInfoModel?,
    vehicleModel: VehicleModel?,
    title: String?,
    firstFieldButtonState: PrimaryButtonModel?,
    secondFieldButtonState: PrimaryButtonModel,
    onPaymentSelected: (OfferCellModel) -> Unit,
) {
    // The arguments are positional, so their order must match ScreenScaffold's parameter order.
    ScreenScaffold(
        modifier,
        isLoading,
        showLoading,
        showError,
        appBarModel,
    ) {
        // Both children go into the scaffold's content slot in this order, with the details first
        // and the buttons after them.
        PrebookingDetails(
            card = paymentState,
            bannerModel = bannerModel,
            addressInput = address,
            text = textFields,
            paymentState = bookingInfo,
            antennaText = vehicleModel,
            subtitle = title,
            onPaymentSelected = onPaymentSelected,
        )
        PrebookingTextPair(
            state1 = firstFieldButtonState,
            state2 = secondFieldButtonState,
        )
    }
    // Called on every composition of the scaffold.
    onBack?.invoke()
}

/**
 * Sections appear in a fixed order, and each optional section is left out completely when its
 * value is null.
 */
@Composable
fun PrebookingDetails(
    modifier: Modifier = Modifier,
    card: OfferCellModel?,
    bannerModel: BannerModel?,
    addressInput: AddressInputFieldModel,
    text: List<InputFieldModel>,
    paymentState: FlightInfoModel?,
    antennaText: VehicleModel?,
    subtitle: String?,
    onPaymentSelected: (OfferCellModel) -> Unit,
) {
    // This scope is tied to the composition, so any scroll animation it starts is cancelled when
    // the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // The same scroll state drives the column and the message's jump to the end, so they must stay
    // the same instance.
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    Column(
        modifier = modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top
    ) {
        // The address field is always shown and always comes before the per-field inputs.
        TextInput(
            modifier = Modifier.padding(bottom = Padding.small),
            isEnabled = true,
            cellModel = addressInput,
        )
        // Adds one input per model in list order, each with its own click action. An empty list
        // adds none.
        text.forEach {
            TextInput(
                modifier = Modifier.padding(bottom = Padding.small),
                isEnabled = true,
                cellModel = it.cellModel,
                onClick = it.action,
            )
        }
        // The flight-details header, divider and widget appear only when the flight info is
        // non-null.
        paymentState?.let { booking ->
            Text(
                text = stringResource(R.string.generic_header_flight_details).uppercase(),
                modifier = Modifier.padding(bottom = Padding.medium),
                color = AppTheme.colors.neutralSecondary,
                style = AppTheme.typography.label,
            )
            Divider(color = AppTheme.colors.surface)
            FlightInfoWidget(
                modifier = Modifier.padding(top = Padding.micro, bottom = Padding.medium),
                flightInfoModel = booking
            )
        }
        card?.let {
            Text(
                text = stringResource(id = R.string.generic_header_payment_method).uppercase(),
                modifier = Modifier.padding(bottom = Padding.medium),
                color = AppTheme.colors.neutralSecondary,
                style = AppTheme.typography.label,
            )
            Divider(color = AppTheme.colors.surface)
            // The expansion flag is remembered at this point in the composition. If the card
            // becomes null, the section leaves the composition, and when it returns the flag
            // starts again as false.
            var isExpanded by remember { mutableStateOf(false) }
            // When expanded, the selector appears above the current payment cell and receives the
            // current card as its selection.
            AnimatedVisibility(
                visible = isExpanded
            ) {
                PaymentMethodSelector(
                    selected = card,
                    onSelected = { method ->
                        isExpanded = false
                        onPaymentSelected(method)
                    },
                )
            }
            // Tapping the cell toggles the selector. A second tap closes it without choosing
            // anything.
            Box(
                modifier = Modifier
                    .padding(vertical = Padding.medium)
                    .background(
                        color = AppTheme.colors.surface,
                        shape = AppTheme.shapes.small
                    )
                    .border(
                        width = 1.dp,
                        color = AppTheme.colors.surface,
                        shape = AppTheme.shapes.small
                    )
                    .clickable { isExpanded = !isExpanded }
            ) {
                // The cell shows the card's display name and the icon that paymentIconRes picks
                // for that card.
                PaymentCellContainer(
                    Modifier,
                    CellContainerModel(
                        CellModel(
                            text = card.displayName(context, false),
                            iconModel = IconModel(paymentIconRes(card)),
                        )
                    )
                )
            }
        }
        // The banner appears only when a model is present.
        bannerModel?.let {
            Banner(Modifier.padding(bottom = Padding.small), it, 2)
        }
        // The vehicle-type header and widget appear only when a vehicle model is present.
        antennaText?.let {
            Text(
                text = stringResource(id = R.string.generic_header_vehicle_type).uppercase(),
                modifier = Modifier.padding(bottom = Padding.medium),
                color = AppTheme.colors.neutralSecondary,
                style = AppTheme.typography.label,
            )
            Divider(color = AppTheme.colors.surface)
            VehicleWidget(vehicleModel = it)
        }
        // The message is the last child of the column, so scrolling to maxValue puts it into view.
        // onGloballyPositioned runs again whenever its position changes, and each run launches
        // another scroll.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier
                    .onGloballyPositioned {
                        // Brings the message into view once it has been laid out.
                        coroutineScope.launch {
                            // maxValue is the largest scroll offset. For example, with 1200 px of
                            // content in an 800 px viewport it is 400, so the column scrolls to
                            // 400 and shows its bottom edge.
                            scrollState.animateScrollTo(scrollState.maxValue)
                        }
                    },
                color = AppTheme.colors.neutralDefault,
                style = AppTheme.typography.body,
            )
        }
    }
}

/**
 * Stacks the two action buttons at full width, with a gap of Padding.small between them.
 */
@Composable
fun PrebookingTextPair(
    modifier: Modifier = Modifier,
    state1: PrimaryButtonModel?,
    state2: PrimaryButtonModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Padding.small)
    ) {
        // The first model can be null and is passed to PrimaryButton as it is, with the same color
        // given for both color slots.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            textModel1 = state1,
            primaryColor = AppTheme.colors.neutralDefault,
            secondaryColor = AppTheme.colors.neutralDefault
        )
        // The second button always receives a non-null model, so it has text and an action even
        // before the view model emits.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            numberModel = state2
        )
    }
}
