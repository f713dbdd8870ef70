/*
 * Runs the onboarding permissions screen. The UI state picks which prompt shows first, and button
 * taps become one-off events the screen collects to request a permission. The location result
 * marks the step as seen and reports it complete, while refresh only logs the screen view.
 */
package app.onboarding.permissions

import android.app.Application
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.actions.OnStepCompletedAltRef
import app.analytics2.TrackEventUseCaseImpl
import app.analytics3.OnboardingPermissionsViewed
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import promptstate.PromptStoreImpl

/** The onboarding permissions step: notifications (Android 13 and later), then location; then onboarding ends. */
class OnboardingPermissionsViewModel(
    application: Application,
    private val stepStore: PromptStoreImpl,
    private val analytics: TrackEventUseCaseImpl,
    private val onStepCompleted: OnStepCompletedAltRef
) : BaseViewModel(application) {

    val uiState = MutableStateFlow(
        OnboardingPermissionsUiState(
            screenType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PairPayViewModel.NOTIFICATION else PairPayViewModel.LOCATION
        )
    )

    /**
     * The buffered channel keeps events sent before the screen collects, and receiveAsFlow
     * delivers each one to a single collector only once.
     */
    private val eventChannel = Channel<PermissionEvent>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    override fun refresh() {
        trackAsync(analytics, OnboardingPermissionsViewed)
    }

    fun onEnableNotificationPermissions() {
        eventChannel.trySend(PermissionEvent.RequestNotificationPermissionEvent)
    }

    fun onEnableLocationPermission() {
        eventChannel.trySend(PermissionEvent.RequestLocationPermissionEvent)
    }

    fun onLocationPermissionResult() {
        // The loader shows at once, before the background store write and completion callback
        // finish.
        uiState.update { it.copy(isVisible = true) }
        viewModelScope.launch(Dispatchers.IO) {
            stepStore.markSeen()
            onStepCompleted()
        }
    }
}
