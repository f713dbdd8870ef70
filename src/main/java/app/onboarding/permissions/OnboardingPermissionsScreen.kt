/*
 * Renders the onboarding permission flow: a logo column plus a bottom sheet showing either a
 * spinner or a notification or location prompt. OnboardingPermissionsScreen reads the view model's
 * uiState, forwards button taps to it, and collects its events flow through
 * PermissionEventCollector, which fires one of two permission launchers. When the notification
 * request returns, the screen itself writes into uiState to hide the spinner and switch to the
 * location prompt, while the location result goes back to the view model. PermissionBottomSheet
 * chooses spinner or content from isVisible, and PermissionContent maps the screen type to a
 * PermissionDialog.
 */
package app.onboarding.permissions

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.R
import app.ui.components.BottomSheetDialog
import app.ui.Spinner
import app.ui.decor.DecorModifier
import androidx.compose.ui.res.dimensionResource
import app.cell.model.PrimaryButtonModel
import app.ui.PrimaryButton
import theme.AppTextStyles
import theme.LocalPassengerColors
import kotlinx.coroutines.flow.update

/**
 * Draws the logo centred, with DecorModifier chained in through then.
 */
@Composable
fun OnboardingLogo() {
    val modifier = Modifier
        .then(DecorModifier())
    androidx.compose.foundation.Image(
        painter = painterResource(R.drawable.logo),
        contentDescription = "Logo",
        modifier = modifier,
        alignment = Alignment.Center
    )
}

@Composable
fun OnboardingPermissionsScreen(
    viewModel: OnboardingPermissionsViewModel
) {
    // Recomposes on every uiState emission; isVisible and screenType drive the sheet below.
    val state by viewModel.uiState.collectAsState()

    // The grant result is ignored: granted or denied, the spinner is hidden and the sheet moves on
    // to the location prompt. uiState has to be mutable here, since update is called on it
    // directly.
    val notificationLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { result ->
        viewModel.uiState.update {
            it.copy(
                isVisible = false,
                screenType = PairPayViewModel.LOCATION
            )
        }
    }

    // The result is ignored here too; what follows is left to onLocationPermissionResult in the
    // view model.
    val locationLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { result ->
        viewModel.onLocationPermissionResult()
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on Unit, so collection starts once when the screen enters composition;
    // flowWithLifecycle cancels it below STARTED and restarts it on returning there, so launchers
    // are only fired while the lifecycle is at least started.
    LaunchedEffect(Unit) {
        viewModel.events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .collect(
                PermissionEventCollector(notificationLauncher, locationLauncher)
            )
    }

    PermissionBottomSheet(
        isVisible = state.isVisible,
        screenType = state.screenType,
        onEnableNotification = { viewModel.onEnableNotificationPermissions() },
        onEnableLocation = { viewModel.onEnableLocationPermission() }
    )
}

@Composable
fun PermissionBottomSheet(
    isVisible: Boolean,
    screenType: PairPayViewModel,
    onEnableNotification: () -> Unit,
    onEnableLocation: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.padding_default)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 0.3 and 0.7 split the column's leftover height, so the logo sits about three
        // tenths of the free space from the top.
        Spacer(Modifier.weight(0.3f))
        OnboardingLogo()
        Spacer(Modifier.weight(0.7f))
    }
    // Any Boolean the dialog passes to its callback is dropped by NoOpBooleanCallback.
    BottomSheetDialog(NoOpBooleanCallback) {
        // isVisible true means the spinner is shown instead of a prompt.
        if (isVisible) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Spinner()
            }
        } else {
            // Animates between prompts when screenType changes, for example NOTIFICATION to
            // LOCATION after the notification request returns.
            AnimatedContent(targetState = screenType, label = "") { type ->
                PermissionContent(type, onEnableNotification, onEnableLocation)
            }
        }
    }
}

@Composable
fun PermissionDialog(
    iconRes: Int,
    titleRes: Int,
    descriptionRes: Int,
    onConfirm: () -> Unit
) {
    val backgroundColor = LocalPassengerColors.current.background
    val modifier = Modifier
        .background(backgroundColor)
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A 128 dp white circle holding the 68 by 108 dp icon at its centre.
        Box(
            modifier = Modifier
                .size(128.dp, 128.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            androidx.compose.foundation.Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(68.dp, 108.dp)
            )
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_default)))
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.fillMaxWidth(),
            color = LocalPassengerColors.current.onSurface,
            textAlign = TextAlign.Start,
            style = AppTextStyles.secondaryTypography.heading1
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_default)))
        Text(
            text = stringResource(descriptionRes),
            modifier = Modifier.fillMaxWidth(),
            color = LocalPassengerColors.current.onSurface,
            textAlign = TextAlign.Start,
            style = AppTextStyles.primaryTypography.bodyText
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_medium)))
        // Both prompt types use the same confirm label resource; only onConfirm differs between
        // them.
        PrimaryButton(
            Modifier.fillMaxWidth(),
            PrimaryButtonModel(stringResource(R.string.push_notif_permission_dialog_confirm), onClick = onConfirm)
        )
    }
}

@Composable
fun PermissionContent(
    screenType: PairPayViewModel,
    onEnableNotification: () -> Unit,
    onEnableLocation: () -> Unit
) {
    when (screenType) {
        // NONE draws nothing, leaving the sheet without content.
        PairPayViewModel.NONE -> { }
        PairPayViewModel.NOTIFICATION -> {
            PermissionDialog(
                iconRes = R.drawable.ic_notification_permission_prompt,
                titleRes = R.string.push_notif_permission_dialog_title,
                descriptionRes = R.string.push_notif_permission_dialog_description,
                onConfirm = onEnableNotification
            )
        }
        PairPayViewModel.LOCATION -> {
            PermissionDialog(
                iconRes = R.drawable.ic_crosshair,
                titleRes = R.string.onboarding_location_permission_title,
                descriptionRes = R.string.pickup_screen_locationpermissionError_text_fallback,
                onConfirm = onEnableLocation
            )
        }
    }
}
