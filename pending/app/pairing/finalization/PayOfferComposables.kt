package app.pairing.finalization

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.LoaderInput

@Composable
fun PayOfferScreen(viewModel: PairingFinalizationViewModel) {
    val progressState by viewModel.screenState.observeAsState()
    val driver by viewModel.dropoffAddress.observeAsState()
    val selectedPayment by viewModel.selectedPaymentMethod.observeAsState()
    val vehicle by viewModel.errorMessage.observeAsState()
    val destination by viewModel.currentState.observeAsState()
    val fare by viewModel.progressState.observeAsState()
    ToolbarScreen(
        modifier = Modifier.padding(top = AppDimens.sizeMdPlus),
        contentVisible = progressState?.content.let { it != null && it !is LoaderInput },
        true,
        false,
        toolbarModel = ToolbarModel(
            title = SystemProviders.getStringResource(R.string.pair_pay_offer_screen_title),
            headerIconModel = HeaderIconModel(
                vectorRes = R.drawable.ic_arrow_left,
                action = viewModel::requestDismiss
            ),
        ),
        color = LocalPassengerColors.current.error
    ) {
        PayOfferContent(
            modifier = Modifier.padding(start = AppDimens.sizeMdPlus, end = AppDimens.sizeMdPlus),
            driverAndCarDetails = driver?.details.toString(),
            imageUrl = driver?.imageUrl ?: "",
            plate = vehicle?.plate?.value ?: "",
            registrationPlate = vehicle?.registrationPlate?.value ?: "",
            paymentMethod = selectedPayment?.paymentMethod?.name ?: "",
            paymentMethodIcon = selectedPayment?.paymentMethod?.icon?.vectorRes,
            destination = destination ?: "",
            fare = fare?.amount ?: "",
            onPaymentMethodClick = { viewModel.dismissPayment() },
            onDestinationClick = { viewModel.onDropOffClick() },
            onPayNowClick = { viewModel.sendTip(null) },
        )
    }
}

@Composable
fun DriverAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).b().build(),
        contentDescription = null,
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape),
        placeholder = painterResource(R.drawable.ic_driver_placeholder),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun DriverCarInfo(
    modifier: Modifier = Modifier,
    driverAndCarDetails: String,
    plate: String,
    imageUrl: String,
    registrationPlate: String,
) {
    Column(
        modifier
            .clip(rememberShapes().cardShape)
            .border(1.dp, rememberCardColors().borderColor, rememberShapes().cardShape)
            .padding(AppDimens.sizeMdPlus),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DriverAvatar(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(.1f),
                imageUrl = imageUrl
            )
            Spacer(modifier = Modifier.width(AppDimens.sizeMdPlus))
            Column(modifier = Modifier.weight(.9f)) {
                Text(
                    text = SystemProviders.getStringResource(R.string.pair_pay_offer_driver_card_paired_input)
                        .uppercase(),
                    color = rememberCardColors().textColor,
                    style = AppTextStyles.secondaryTypography.bodyText,
                )
                Text(
                    text = driverAndCarDetails,
                    color = rememberCardColors().textColor,
                    style = AppTextStyles.secondaryTypography.bodyText,
                )
            }
        }
        Spacer(Modifier.height(height = AppDimens.sizeSm))
        Divider()
        Spacer(Modifier.height(height = AppDimens.sizeSm))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.sizeMdPlus)
        ) {
            Column(modifier = Modifier.weight(.5f)) {
                Text(
                    text = SystemProviders.getStringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = rememberCardColors().textColor,
                    style = AppTextStyles.secondaryTypography.bodyText
                )
                Text(
                    text = plate,
                    color = rememberCardColors().textColor,
                    style = AppTextStyles.primaryTypography.bodyText
                )
            }
            Column(modifier = Modifier.weight(.5f)) {
                Text(
                    text = SystemProviders.getStringResource(R.string.elnoVia_screen_registration_plate_title)
                        .uppercase(),
                    color = rememberCardColors().textColor,
                    style = AppTextStyles.secondaryTypography.bodyText
                )
                Text(
                    text = registrationPlate,
                    color = rememberCardColors().textColor,
                    style = AppTextStyles.primaryTypography.bodyText
                )
            }
        }
    }
}

@Composable
fun PayOfferContent(
    modifier: Modifier = Modifier,
    driverAndCarDetails: String,
    imageUrl: String,
    plate: String,
    registrationPlate: String,
    paymentMethod: String,
    paymentMethodIcon: Int?,
    destination: String,
    fare: String,
    onPaymentMethodClick: () -> Unit,
    onDestinationClick: () -> Unit,
    onPayNowClick: () -> Unit,
) {
    Column(
        modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DriverCarInfo(
            driverAndCarDetails = driverAndCarDetails,
            plate = plate,
            imageUrl = imageUrl,
            registrationPlate = registrationPlate
        )

        Spacer(Modifier.height(height = AppDimens.sizeLg))

        // Read-only field; taps on the whole field open the destination picker
        TextField(
            value = destination,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onDestinationClick() },
            enabled = false,
            readOnly = true,
            label = {
                Text(SystemProviders.getStringResource(R.string.pair_pay_offer_destination_label))
            },
            leadingIcon = {
                Icon(Icons.Filled.Place, contentDescription = null)
            },
            maxLines = 2,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = rememberCardColors().textColor,
                disabledIndicatorColor = MaterialTheme.colors.g(),
                disabledLeadingIconColor = MaterialTheme.colors.g(),
                disabledLabelColor = MaterialTheme.colors.g(),
            )
        )
        Spacer(Modifier.height(height = AppDimens.sizeLg))
        TextField(
            value = paymentMethod,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPaymentMethodClick() },
            enabled = false,
            readOnly = true,
            label = {
                Text(SystemProviders.getStringResource(R.string.pair_pay_offer_payment_method_label))
            },
            leadingIcon = {
                paymentMethodIcon?.let { id ->
                    Image(
                        painterResource(id = id),
                        null
                    )
                }
            },
            trailingIcon = {
                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
            },
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = rememberCardColors().textColor,
                disabledIndicatorColor = MaterialTheme.colors.g(),
                disabledLeadingIconColor = MaterialTheme.colors.g(),
                trailingIconColor = MaterialTheme.colors.g(),
                disabledLabelColor = MaterialTheme.colors.g(),
            )
        )
        Spacer(Modifier.height(height = AppDimens.sizeLg))
        if (fare.isNotBlank()) {
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    SystemProviders.getStringResource(R.string.pair_pay_offer_estimated_fare),
                    color = rememberCardColors().textColor,
                    style = AppTextStyles.secondaryTypography.titleText,
                )
                Text(
                    fare,
                    color = rememberCardColors().textColor,
                    style = AppTextStyles.secondaryTypography.titleText,
                )
            }
        }
        Spacer(Modifier.height(height = AppDimens.sizeMdPlus))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            PrimaryButtonModel(
                text = SystemProviders.getStringResource(R.string.pair_pay_offer_pay_button),
                action = onPayNowClick
            )
        )
        Spacer(Modifier.height(height = AppDimens.sizeLg))

        Text(
            SystemProviders.getStringResource(R.string.pair_pay_destination_payment_explanation),
            color = rememberTextColors().hintColor
        )
    }
}
