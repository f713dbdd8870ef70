/*
 * Builds the pay-offer screen in Jetpack Compose. PayOfferScreen observes six LiveData streams
 * from PairingFinalizationViewModel, turns null values into empty strings and passes plain values
 * and callbacks to PayOfferContent. PayOfferContent keeps no state of its own. In a scrolling
 * column it stacks a DriverCarInfo card, read-only destination and payment-method fields, an
 * optional fare row, a pay button and an explanation text. DriverCarInfo draws the driver photo
 * through DriverAvatar, which loads it with Coil. User taps go back up only through the three
 * lambdas, and each lambda calls into the view model.
 */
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
import androidx.compose.ui.res.stringResource
import app.cell.model.PrimaryButtonModel
import app.cell.model.ToolbarModel
import app.ui.PrimaryButton
import app.ui.Toolbar
import cellmodel.IconModel
import com.belronex.passengerapp.presentation.base.LoaderInput
import theme.AppDimens
import theme.AppTextStyles
import theme.LocalPassengerColors

@Composable
fun PayOfferScreen(viewModel: PairingFinalizationViewModel) {
    // Each observeAsState subscribes while this composable is in composition and yields null until
    // its LiveData first emits, so every read below must be null-safe. The local names differ from
    // the view model property names, and this mapping alone decides which stream feeds which
    // field.
    val progressState by viewModel.loaderEvent.observeAsState()
    val driver by viewModel.screenState.observeAsState()
    val selectedPayment by viewModel.stateLiveData.observeAsState()
    val vehicle by viewModel.navigationEvent.observeAsState()
    val destination by viewModel.addressMessage.observeAsState()
    val fare by viewModel.progressState.observeAsState()
    // The spinner shows only when the loader event holds content that is not a LoaderInput. When
    // no event has arrived yet, progressState is null, the safe call yields null, and let returns
    // false.
    Toolbar(
        modifier = Modifier.padding(top = AppDimens.sizeMdPlus.dp),
        showSpinner = progressState?.peekContent().let { it != null && it !is LoaderInput },
        true,
        false,
        toolbar = ToolbarModel(
            title = stringResource(R.string.pair_pay_offer_screen_title),
            toolbarNavigationIconModel = IconModel(
                R.drawable.ic_arrow_left,
                onClick = viewModel::requestDismiss
            ),
        ),
        contentColor = LocalPassengerColors.current.error
    ) {
        // Null values from the view model become empty strings here, so PayOfferContent never
        // receives null. The one exception is the payment icon id, which stays Int? so that the
        // leading icon can be left out. A new DismissPaymentCallback is built and invoked on every
        // payment-field tap.
        PayOfferContent(
            modifier = Modifier.padding(start = AppDimens.sizeMdPlus.dp, end = AppDimens.sizeMdPlus.dp),
            driverAndCarDetails = driver?.line2?.toString() ?: "",
            imageUrl = driver?.imageUrl ?: "",
            plate = vehicle?.plate?.property ?: "",
            registrationPlate = vehicle?.registrationPlate?.property ?: "",
            paymentMethod = selectedPayment?.cellModel?.title ?: "",
            paymentMethodIcon = selectedPayment?.cellModel?.startIcon?.resourceId,
            destination = destination ?: "",
            fare = fare?.estimatedFare ?: "",
            onPaymentMethodClick = { DismissPaymentCallback(viewModel)() },
            onDestinationClick = { viewModel.onFinish() },
            onPayNowClick = { viewModel.sendTip(null) },
        )
    }
}

@Composable
fun DriverAvatar(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    // aspectRatio(1f) keeps the image square before CircleShape clips it, so the result is a
    // circle rather than an oval, and Crop scales the photo to cover that square. The placeholder
    // painter shows while the request loads, and a null contentDescription keeps the image out of
    // accessibility output.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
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
    // Clip and border use the same medium shape, so the outline follows the clipped corners.
    // Padding comes after border in the chain, so it insets the content inside the outline.
    Column(
        modifier
            .clip(MaterialTheme.shapes.medium)
            .border(1.dp, LocalPassengerColors.current.divider, MaterialTheme.shapes.medium)
            .padding(AppDimens.sizeMdPlus.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min sets the row height from its children's minimum intrinsic heights.
        // This gives the avatar's fillMaxHeight a bounded height to fill, roughly the height of
        // the two text lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the width that is left after the fixed spacer. For example, with
            // 300dp left the avatar gets 30dp and the text column gets 270dp.
            DriverAvatar(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(.1f),
                imageUrl = imageUrl
            )
            Spacer(modifier = Modifier.width(AppDimens.sizeMdPlus.dp))
            Column(modifier = Modifier.weight(.9f)) {
                // Kotlin's uppercase() uses the invariant locale, so the case of these labels does
                // not change with the device language.
                Text(
                    text = stringResource(R.string.pair_pay_offer_driver_card_paired_input)
                        .uppercase(),
                    color = LocalPassengerColors.current.onSurface,
                    style = AppTextStyles.secondaryTypography.bodyText,
                )
                Text(
                    text = driverAndCarDetails,
                    color = LocalPassengerColors.current.onSurface,
                    style = AppTextStyles.secondaryTypography.bodyText,
                )
            }
        }
        // Equal spacers above and below the divider separate the driver row from the plate row.
        Spacer(Modifier.height(height = AppDimens.sizeSm.dp))
        Divider()
        Spacer(Modifier.height(height = AppDimens.sizeSm.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.sizeMdPlus.dp)
        ) {
            // Both columns weigh .5f, so the plate and the registration plate each take half of
            // the padded row.
            Column(modifier = Modifier.weight(.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = LocalPassengerColors.current.onSurface,
                    style = AppTextStyles.secondaryTypography.bodyText
                )
                Text(
                    text = plate,
                    color = LocalPassengerColors.current.onSurface,
                    style = AppTextStyles.primaryTypography.bodyText
                )
            }
            Column(modifier = Modifier.weight(.5f)) {
                Text(
                    text = stringResource(R.string.elnoVia_screen_registration_plate_title)
                        .uppercase(),
                    color = LocalPassengerColors.current.onSurface,
                    style = AppTextStyles.secondaryTypography.bodyText
                )
                Text(
                    text = registrationPlate,
                    color = LocalPassengerColors.current.onSurface,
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
    // verticalScroll keeps the pay button and the explanation reachable when the content is taller
    // than the screen.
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

        // The larger sizeLg gap separates the driver card from the input fields, while sizeSm is
        // used inside the card.
        Spacer(Modifier.height(height = AppDimens.sizeLg.dp))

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
                Text(stringResource(R.string.pair_pay_offer_destination_label))
            },
            leadingIcon = {
                Icon(painterResource(R.drawable.ic_destination), contentDescription = null)
            },
            maxLines = 2,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = LocalPassengerColors.current.onSurface,
                disabledIndicatorColor = MaterialTheme.colors.onSurface,
                disabledLeadingIconColor = MaterialTheme.colors.onSurface,
                disabledLabelColor = MaterialTheme.colors.onSurface,
            )
        )
        Spacer(Modifier.height(height = AppDimens.sizeLg.dp))
        // This field works like the destination field above. It is disabled, so it never takes
        // focus or opens the keyboard, and the clickable modifier handles taps. Its disabled
        // colors are set to onSurface so it does not look greyed out. The leading icon slot draws
        // nothing when paymentMethodIcon is null, and singleLine with maxLines 1 keeps a long
        // method title on one line.
        TextField(
            value = paymentMethod,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPaymentMethodClick() },
            enabled = false,
            readOnly = true,
            label = {
                Text(stringResource(R.string.pair_pay_offer_payment_method_label))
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
                Icon(painterResource(R.drawable.ic_chevron_right_small), contentDescription = null)
            },
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = LocalPassengerColors.current.onSurface,
                disabledIndicatorColor = MaterialTheme.colors.onSurface,
                disabledLeadingIconColor = MaterialTheme.colors.onSurface,
                trailingIconColor = MaterialTheme.colors.onSurface,
                disabledLabelColor = MaterialTheme.colors.onSurface,
            )
        )
        Spacer(Modifier.height(height = AppDimens.sizeLg.dp))
        // The whole fare row is dropped when fare is empty or only whitespace, for example "" or "
        // ". This also covers a null fare, because PayOfferScreen passes an empty string in that
        // case.
        if (fare.isNotBlank()) {
            // SpaceBetween pushes the label to the start and the fare value to the end of the
            // full-width row.
            Row(
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    stringResource(R.string.pair_pay_offer_estimated_fare),
                    color = LocalPassengerColors.current.onSurface,
                    style = AppTextStyles.secondaryTypography.heading4,
                )
                Text(
                    fare,
                    color = LocalPassengerColors.current.onSurface,
                    style = AppTextStyles.secondaryTypography.heading4,
                )
            }
        }
        Spacer(Modifier.height(height = AppDimens.sizeMdPlus.dp))
        // The button only forwards to onPayNowClick, which PayOfferScreen wires to
        // viewModel.sendTip(null).
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            PrimaryButtonModel(
                title = stringResource(R.string.pair_pay_offer_pay_button),
                onClick = onPayNowClick
            )
        )
        Spacer(Modifier.height(height = AppDimens.sizeLg.dp))

        // No style is passed, so this text uses the default text style from the surrounding theme,
        // unlike the other texts, which take AppTextStyles.
        Text(
            stringResource(R.string.pair_pay_destination_payment_explanation),
            color = LocalPassengerColors.current.onSurface
        )
    }
}
