/*
 * Renders the fee breakdown of a receipt in Compose. ReceiptFeesSection walks the payment details
 * and draws each one as a FeeRow. Under each detail flagged with howFeesWorkVisible it adds an
 * underlined link that opens an InfoDialog, and the dialog's body is FeeItemsBox listing the fee
 * messages. The same feeItems list is shown under every flagged detail, and each flagged detail
 * keeps its own remembered open flag.
 */
package app.receipt.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.belronex.fleetcars.R
import theme.AppTypography
import theme.Dimens
import theme.LocalAppColors
import fees.FeeMessage
import app.ride.ui.InfoDialog
import app.ride.ui.InfoItem
import app.ui.PaymentDetailModel

@Composable
fun ReceiptFeesSection(
    details: List<PaymentDetailModel>?,
    feeItems: List<FeeMessage>? = null,
) {
    Column {
        // A null details list leaves the Column empty, and rows keep the order of the list.
        details?.forEach { detail ->
            FeeRow(
                modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.feeRowVerticalPadding),
                label = detail.name,
                value = detail.value,
                highlighted = detail.bold,
            )
            if (detail.howFeesWorkVisible) {
                // This remembered flag is tied to its position in the composition, so each flagged
                // detail has its own flag that starts closed. The dialog's visibility callback
                // writes back whatever value it reports.
                val expandedState = remember { mutableStateOf(false) }
                Text(
                    text = stringResource(R.string.receipt_detail_how_fees_work_row),
                    modifier = Modifier.clickable { expandedState.value = true },
                    color = LocalAppColors.current.link,
                    textDecoration = TextDecoration.Underline,
                    style = AppTypography.regular.body,
                )
                // Explanation of the fees, shown after the row above is tapped
                if (expandedState.value) {
                    InfoDialog(
                        title = stringResource(R.string.how_fees_work_box_header),
                        onVisibilityChanged = { value: Boolean -> expandedState.value = value },
                    ) {
                        FeeItemsBox(feeItems)
                    }
                }
            }
        }
    }
}

@Composable
fun FeeRow(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    highlighted: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the label 0.7 of the width left after the spacer and value are
        // measured, and the ellipsis keeps a long name on one line.
        Text(
            text = label,
            modifier = Modifier.weight(0.7f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = if (!highlighted) AppTypography.regular.body else AppTypography.bold.body,
        )
        Spacer(Modifier.width(Dimens.feeRowSpacing))
        // With no weight, the value is measured at its own width before the label takes its share.
        Text(
            text = value,
            modifier = Modifier,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = if (!highlighted) AppTypography.regular.body else AppTypography.bold.body,
        )
    }
}

@Composable
fun FeeItemsBox(items: List<FeeMessage>?) {
    // A null list draws nothing; otherwise each message becomes one InfoItem, in list order.
    items?.forEach { item ->
        InfoItem(title = item.title, description = item.description)
    }
}
