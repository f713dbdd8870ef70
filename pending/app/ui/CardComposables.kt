/*
 * Supplies a padded chevron icon slot and two previews of a payment card whose model is flagged as
 * missing payment data. Both previews build the same cell with an error message. They differ in
 * the composable that draws it and in the click callback attached.
 */
package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.booking.paymentmethods.PaymentMethodItemModel
import cellmodel.CellModel
import cellmodel.IconModel
import theme.LocalPassengerColors
import com.belronex.fleetcars.R

/**
 * The extra padding is chained after the caller's modifier with then, so the caller's modifier
 * applies first. A null contentDescription marks the icon as decorative, and the tint follows the
 * theme's onBackground colour.
 */
val paddedChevronIcon: @Composable (Modifier) -> Unit = { modifier ->
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = modifier.then(
            Modifier.padding(dimensionResource(id = R.dimen.padding_xxsmall))
        ),
        tint = LocalPassengerColors.current.onBackground
    )
}

@PreviewAll
@Composable
private fun MissingCardPreview() = missingDataCard()

/**
 * The cell carries an error text and isMissingPaymentData is true. Its onClick is NoOpCallback, so
 * taps have no effect.
 */
private val missingDataCard: @Composable () -> Unit = {
    ClickableCard(
        model = PaymentMethodItemModel(
            cellModel = CellModel(
                cellId = "id",
                title = "text",
                contentDescription = "content description",
                startIcon = IconModel(R.drawable.ic_card_amex),
                onClick = NoOpCallback,
                error = "this Card has missing data - please update"
            ),
            isMissingPaymentData = true
        )
    )
}

@PreviewAll
@Composable
private fun MissingCardPreviewWithAction() = missingDataCardWithAction()

/**
 * This uses the same missing-data model as missingDataCard, but ModelItem draws it at index 0 with
 * PreviewItemAction as the click handler.
 */
private val missingDataCardWithAction: @Composable () -> Unit = {
    ModelItem(
        model = PaymentMethodItemModel(
            cellModel = CellModel(
                cellId = "id",
                title = "text",
                contentDescription = "content description",
                startIcon = IconModel(R.drawable.ic_card_amex),
                onClick = PreviewItemAction,
                error = "this Card has missing data - please update"
            ),
            isMissingPaymentData = true
        ),
        index = 0
    )
}
