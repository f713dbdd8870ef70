/*
 * Shows a bottom sheet asking whether to share live location. On first composition it reads the
 * current sharing status from the view model's repository and sets the share button label. With
 * sharing ON the label is "keep sharing"; with IDLE or OFF it is the plain share label, and the
 * other label is kept. Both labels come from uiState, which starts from the state's no-argument
 * defaults. Either button records the choice, tracks an allowed or denied analytics event, and
 * hides the dialog through setShowDialog(false).
 */
package app.sharelocation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.ride.ShareLocationAllowedEvent
import app.analytics.ride.ShareLocationDeniedEvent
import app.injection.elnovia.locationSharingContent
import app.tormetec.TormeTecStatus as LiveLocationSharingAction
import app.tormetec.LiveLocationSharingStatus
import app.ui.components.BottomSheetDialog
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation.ShareLiveLocationScreenViewModel
import kotlinx.coroutines.flow.update

@Composable
fun ShareLiveLocationDialogScreen(setShowDialog: (Boolean) -> Unit) {
    val viewModel = viewModel<ShareLiveLocationScreenViewModel>()
    val state = viewModel.uiState.collectAsState()
    // The constant key runs this status lookup once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = true) {
        val currentStatus = viewModel.liveLocationRepository.currentSharingStatus()
        when (currentStatus) {
            LiveLocationSharingStatus.IDLE -> {
                // Each branch rebuilds the state with a new share label but copies the current
                // "don't share" label, so only the share label changes.
                viewModel.uiState.update { currentState ->
                    ShareLiveLocationScreenState(
                        shareLocationButtonText = R.string.ride_tracking_location_sharing_screen_share_location_button,
                        dontShareLocationButtonText = currentState.dontShareLocationButtonText
                    )
                }
            }
            LiveLocationSharingStatus.ON -> {
                viewModel.uiState.update { currentState ->
                    ShareLiveLocationScreenState(
                        shareLocationButtonText = R.string.live_location_sharing_screen_keep_sharing_location_button,
                        dontShareLocationButtonText = currentState.dontShareLocationButtonText
                    )
                }
            }
            // OFF shows the same share label as IDLE.
            LiveLocationSharingStatus.OFF -> {
                viewModel.uiState.update { currentState ->
                    ShareLiveLocationScreenState(
                        shareLocationButtonText = R.string.ride_tracking_location_sharing_screen_share_location_button,
                        dontShareLocationButtonText = currentState.dontShareLocationButtonText
                    )
                }
            }
        }
    }
    // Resource ids from the state are resolved to strings here, so a label change in uiState
    // redraws the sheet.
    ShareLiveLocationBottomSheet(
        shareLocationButtonText = stringResource(state.value.shareLocationButtonText),
        dontShareLocationButtonText = stringResource(state.value.dontShareLocationButtonText),
        onDismiss = setShowDialog,
        shareLiveLocationAction = {
            viewModel.liveLocationRepository.recordLocationSharing(LiveLocationSharingAction.SHARE_LIVE_LOCATION)
            viewModel.trackAsync(viewModel.locationRepository, ShareLocationAllowedEvent)
            setShowDialog(false)
        },
        dontShareLiveLocationAction = {
            viewModel.liveLocationRepository.recordLocationSharing(LiveLocationSharingAction.DO_NOT_SHARE_LIVE_LOCATION)
            viewModel.trackAsync(viewModel.locationRepository, ShareLocationDeniedEvent)
            setShowDialog(false)
        })
}

/**
 * Hosts the sharing content inside a BottomSheetDialog, which reports dismissal through onDismiss.
 */
@Composable
fun ShareLiveLocationBottomSheet(shareLocationButtonText: String,
                                 dontShareLocationButtonText: String,
                                 onDismiss: (Boolean) -> Unit,
                                 shareLiveLocationAction: () -> Unit,
                                 dontShareLiveLocationAction: () -> Unit,) {
    BottomSheetDialog(onDismiss)
    {
        locationSharingContent(
            shareLiveLocationAction,
            dontShareLiveLocationAction,
            shareLocationButtonText,
            dontShareLocationButtonText,
        )
    }
}
