package app.injection.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.clip
import app.ride.ui.BottomSheetDialog
import b9.collectAsState
import b9.mutableStateOf
import b9.remember
import i0.RoundedCornerShape
import m0.LocalColors
import m0.Surface
import r0.Composable
import theme.AppDimens

@Composable
fun AssigningDriverScreen(
    viewModel: AssigningDriverViewModel
) {
    val state = viewModel.stateFlow.collectAsState()
    val showDialog = remember { mutableStateOf(false) }
    if (showDialog.value) {
        showRideDialog(
            orderFormId = state.value.bookingId,
            bookingDetailsModel = state.value.bookingsDetailsModel,
            paymentDetailList = state.value.paymentDetailList,
            howFeesWorkExplanation = state.value.howFeesWorkExplanation,
            onCancel = { viewModel.showCancelDialog() },
            onConfirmCancel = {
                viewModel.cancelAction.invoke()
            },
            onDismiss = { showDialog.value = false })
    }
    Surface(
        modifier = Modifier
            .clip(
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .background(
                LocalColors.current.k()
            )
            .padding(AppDimens.sizeSpacing)
    ) {
        when (state.value.screenType) {
            ScreenType.SHORT_WAIT_SCREEN -> {
                val waitingScreenTitle = state.value.waitingScreenTitle
                val waitingMessage = state.value.message
                val numberOfAnimationSegments = state.value.numberOfSegments
                val animatedProgressSegment = state.value.animatedProgressSegment
                val showBookingDetailsButton = state.value.bookingDetailsAvailable
                showWaitingCard(
                    title = waitingScreenTitle,
                    message = waitingMessage,
                    numberOfSegments = numberOfAnimationSegments,
                    animatedProgressSegment = animatedProgressSegment,
                    showBookingDetailsButton = showBookingDetailsButton,
                    onBookingDetailsAction = remember(showDialog) { SetFlagTrueOnBookingDetails(flag = showDialog) }
                )
            }

            ScreenType.LONG_WAIT_SCREEN -> {
                WaitingDetails(
                    title = state.value.waitingScreenTitle,
                    bookingTime = state.value.bookingsDetailsModel?.addressInfo?.date,
                    pickupAddress = state.value.bookingsDetailsModel?.addressInfo?.pickup,
                    destinationAddress = state.value.bookingsDetailsModel?.addressInfo?.destination,
                    showBookingDetailsButton = state.value.bookingDetailsAvailable,
                    onTripDetailsClick = remember(showDialog) { SetFlagTrueOnBookingSummary(flag = showDialog) }
                )
            }

            else -> {}
        }
        if (state.value.showLiveLocationSharingScreen) {
            BottomSheetDialog(
                onDismissRequest = IgnoreBoolean,
                content = {
                    locationSharingContent(
                        onAction = OpenSheetAction(viewModel),
                        onDismiss = CloseSheetAction(viewModel)
                    )
                }
            )
        }
    }

}
