/*
 * Renders the driver-assignment sheet from the view model's state flow and picks a short-wait or
 * long-wait layout by screen type. A remembered local flag controls the ride details dialog. The
 * trip-details buttons set that flag to true through flag-setting callbacks, and the dialog's
 * dismiss sets it back to false. The live location sharing bottom sheet follows a field in state
 * instead, and its two buttons pass true or false to setLiveLocationShared. Cancel and call-driver
 * clicks go straight to the view model.
 */
package app.injection.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import app.ui.components.BottomSheetDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import theme.AppDimens
import theme.sizeSpacing

@Composable
internal fun AssigningDriverScreen(
    viewModel: AssigningDriverViewModel
) {
    // collectAsState turns each emission into a recomposition, so every state.value read below
    // sees the latest snapshot.
    val state = viewModel.stateFlow.collectAsState()
    // The dialog flag is kept only in this composable, not in the view model state, so it survives
    // recompositions but not leaving composition.
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        // The dialog reads state on every recomposition, so its title and lists update while it is
        // open; null fields are passed through unchanged.
        showRideDialog(
            title = state.value.bookingId,
            bookingDetails = state.value.bookingsDetailsModel,
            details = state.value.paymentDetailList,
            fees = state.value.howFeesWorkExplanation,
            onCancelClick = { viewModel.showCancelDialog() },
            onCallDriverClick = {
                viewModel.goToCallRef.invoke()
            },
            onDismiss = { showDialog.value = false })
    }
    Surface(
        modifier = Modifier
            .clip(
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .background(
                MaterialTheme.colors.surface
            )
            .padding(AppDimens.sizeSpacing)
    ) {
        // Any other screen type draws nothing here apart from the location sheet below.
        when (state.value.screenType) {
            ScreenType.SHORT_WAIT_SCREEN -> {
                val waitingScreenTitle = state.value.waitingScreenTitle
                val waitingMessage = state.value.message
                val numberOfAnimationSegments = state.value.numberOfSegments
                val animatedProgressSegment = state.value.animatedProgressSegment
                val showBookingDetailsButton = state.value.bookingDetailsAvailable
                // The click callback is remembered with the flag as its key, so the same callback
                // object is reused across recompositions.
                showWaitingCard(
                    title = waitingScreenTitle,
                    waitMessageText = waitingMessage,
                    total = numberOfAnimationSegments,
                    progress = animatedProgressSegment,
                    isAssigned = showBookingDetailsButton,
                    onTripDetailsClick = remember(showDialog) { SetFlagTrueOnBookingDetails(flag = showDialog) }
                )
            }

            // Safe calls give nulls when there is no booking model or address info, and
            // WaitingDetails skips those rows.
            ScreenType.LONG_WAIT_SCREEN -> {
                WaitingDetails(
                    title = state.value.waitingScreenTitle,
                    bookingTime = state.value.bookingsDetailsModel?.addressInfoModel?.date,
                    pickupAddress = state.value.bookingsDetailsModel?.addressInfoModel?.pickup,
                    destinationAddress = state.value.bookingsDetailsModel?.addressInfoModel?.destination,
                    showBookingDetailsButton = state.value.bookingDetailsAvailable,
                    onTripDetailsClick = remember(showDialog) { SetFlagTrueOnBookingSummary(flag = showDialog) }
                )
            }

            else -> {}
        }
        if (state.value.showLiveLocationSharingScreen) {
            // Visibility follows the state flag alone; the buttons only report the user's choice
            // through setLiveLocationShared.
            BottomSheetDialog(
                onDismiss = IgnoreBoolean,
                content = {
                    locationSharingContent(
                        allowShareLocationOnClick = OpenSheetAction(viewModel),
                        denyShareLocationOnClick = CloseSheetAction(viewModel)
                    )
                }
            )
        }
    }

}
