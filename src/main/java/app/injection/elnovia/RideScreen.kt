/*
 * Shows a ride summary in a dialog anchored to the bottom of the screen, with a close button and
 * two action rows for cancelling and calling the driver. showRideDialog hosts the dialog and the
 * rounded surface, then hands everything to showRideContent, which stacks the close button, a
 * scrollable details column and the action rows. Inputs and callbacks pass down unchanged, and
 * onDismiss serves both the dialog's dismiss request and the close button. Null inputs only remove
 * sections: a null title hides the heading and null bookingDetails hides the summary.
 */
package app.injection.elnovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.booking.model.BookingDetailsModel
import app.cell.model.BadgeModel
import app.cell.model.OptionCellModel
import androidx.compose.ui.res.stringResource
import app.ui.BookingSummary
import app.ui.PaymentDetailModel
import app.ui.showItemList
import com.belronex.fleetcars.R
import fees.FeeMessage
import theme.AppDimens
import theme.AppTextStyles
import theme.paddingHorizontal
import theme.spacingLarge

@Composable
internal fun showRideDialog(
    title: String?,
    bookingDetails: BookingDetailsModel?,
    details: List<PaymentDetailModel>?,
    fees: List<FeeMessage?>?,
    onCancelClick: () -> Unit,
    onCallDriverClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets the dialog content span the whole window instead of
    // the platform's narrower dialog width, so the box below can fill the screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Full-screen box so the sheet-like surface sits at the bottom
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the top corners are rounded because the bottom of the surface sits flush
            // against the screen edge.
            Surface(
                shape = RoundedCornerShape(
                    topStart = AppDimens.sizeXxlPlus,
                    topEnd = AppDimens.sizeXxlPlus
                )
            ) {
                // Padding is applied once here, so the close button, the details and the action
                // rows all share the same horizontal inset.
                showRideContent(
                    modifier = Modifier.padding(AppDimens.paddingHorizontal),
                    title = title,
                    bookingDetails = bookingDetails,
                    details = details,
                    fees = fees,
                    onCancelClick = onCancelClick,
                    onCallDriverClick = onCallDriverClick,
                    onDismiss = onDismiss,
                )
            }
        }
    }
}

@Composable
private fun showRideContent(
    modifier: Modifier = Modifier,
    title: String?,
    bookingDetails: BookingDetailsModel?,
    details: List<PaymentDetailModel>?,
    fees: List<FeeMessage?>?,
    onCancelClick: () -> Unit,
    onCallDriverClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Height is capped at the children's minimum intrinsic height. The weighted details column
    // then takes whatever space remains after the close button, spacer and action rows are
    // measured.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
    ) {
        // Aligning to End places the close button on the trailing side.
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.End)
        ) {
            CloseIconComposables.closeIconLambda()
        }

        // With weight(1f) and its own vertical scroll, a long summary scrolls inside this column
        // while the action rows stay visible below it.
        showDetailsColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            title = title,
            bookingDetails = bookingDetails,
            details = details,
            fees = fees,
        )

        Spacer(modifier = Modifier.height(AppDimens.spacingLarge))
        showActionButtons(
            onCancelClick = onCancelClick,
            onCallDriverClick = onCallDriverClick
        )
    }
}

@Composable
private fun showActionButtons(
    modifier: Modifier = Modifier,
    onCancelClick: () -> Unit,
    onCallDriverClick: () -> Unit,
) {
    // The rows appear in the order cancel, then call driver, each with an empty BadgeModel, and
    // dividers separate them.
    showItemList(
        modifier = modifier,
        items = listOf(
            OptionCellModel(
                resourceId = R.drawable.ic_cancel,
                text = stringResource(R.string.elnoVia_screen_button_cancel),
                badge = BadgeModel(),
                onClick = onCancelClick
            ),
            OptionCellModel(
                resourceId = R.drawable.ic_driver_call,
                text = stringResource(R.string.elnoVia_screen_call_driver_button),
                badge = BadgeModel(),
                onClick = onCallDriverClick
            )
        ),
        showDividers = true,
    )
}

@Composable
private fun showDetailsColumn(
    modifier: Modifier = Modifier,
    title: String?,
    bookingDetails: BookingDetailsModel?,
    details: List<PaymentDetailModel>?,
    fees: List<FeeMessage?>?
) {
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        title?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.primary,
                style = AppTextStyles.secondaryTypography.heading2
            )
        }

        // This spacer is emitted even when the title is null, so the gap above the summary always
        // stays.
        Spacer(modifier = Modifier.height(AppDimens.spacingLarge))

        // Payment details and fees are only shown through BookingSummary, so when bookingDetails
        // is null they are dropped even if they are non-empty.
        bookingDetails?.let {
            BookingSummary(
                bookingDetails = it,
                paymentDetails = details,
                fees = fees
            )
        }
    }
}
