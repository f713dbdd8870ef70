/*
 * Builds ShareLiveLocationScreenViewModel by hand from the two use cases that the generated
 * AppComponent provides. It first starts an AppCompatActivity and creates the Firebase init
 * provider, so both exist as they would in a running app. One test reads the default button texts
 * and shows that a status set through one instance is read back by a fresh one. The other shows
 * that sendLocation with no booking returns an error result.
 */
package com.belronex.passengerapp.presentation.screens.menuMainActivity.shareLiveLocation

import androidx.appcompat.app.AppCompatActivity
import app.di2.AppComponent
import app.tormetec.TormeTecStatus
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result

/**
 * ShareLiveLocationScreenViewModel built from the AppComponent's use cases, as ViewModelMapFactory builds it (case 2),
 * on top of a started activity (the location permission check asks the current activity).
 */
@RunWith(RobolectricTestRunner::class)
class ShareLiveLocationScreenViewModelTest {

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    private fun viewModel(): ShareLiveLocationScreenViewModel {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Acquiring and closing the provider client makes Robolectric create the Firebase init
        // provider, which it otherwise does only on first use. The default FirebaseApp then exists
        // before the component builds anything.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        return ShareLiveLocationScreenViewModel(component.trackElnoViaAnalyticsEventUseCase(), component.liveTormeTecUseCase())
    }

    @Test
    fun showsTheSharingButtonsAndKeepsTheChosenStatus() {
        val viewModel = viewModel()
        assertEquals(R.string.ride_tracking_location_sharing_screen_share_location_button, viewModel.uiState.value.shareLocationButtonText)
        assertEquals(R.string.ride_tracking_location_sharing_screen_stop_sharing_location_button, viewModel.uiState.value.dontShareLocationButtonText)

        viewModel.liveTormeTecUseCase.setStatus(TormeTecStatus.SHARE_LIVE_LOCATION)
        // This second viewModel() call builds a new activity and view model. Seeing the status
        // there shows the choice is kept beyond a single instance.
        assertEquals(TormeTecStatus.SHARE_LIVE_LOCATION, viewModel().liveTormeTecUseCase.getCurrentStatus())
        viewModel.liveTormeTecUseCase.setStatus(TormeTecStatus.DO_NOT_SHARE_LIVE_LOCATION)
        assertEquals(TormeTecStatus.DO_NOT_SHARE_LIVE_LOCATION, viewModel.liveTormeTecUseCase.getCurrentStatus())
    }

    @Test
    fun sendsNoLocationWithoutABooking() {
        val result = runBlocking { viewModel().liveTormeTecUseCase.sendLocation(null) }
        assertTrue(result is Result.ErrorResult)
    }
}
