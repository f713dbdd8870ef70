/*
 * Builds the history prebooking's cancellation-reason view model by hand from the app component's
 * navigator, tracking and Retrofit builder. It then checks that the view model lists every reason
 * type in order with none picked, and that picking one selects only that one and turns submit on.
 */
package app.history.cancellation

import app.actions.GoToHistoryConfirmationCustomCancellationReasonRef
import app.actions.OnBackFromCancellationReasonsRef
import app.bookingupdate.BookingUpdaterImpl
import app.di2.AppComponent
import app.network.NetworkClient
import cancellation.DomainCancellationReasonType
import cancellationreason.CancellationReasonApi
import cancellationreason.CancellationReasonRepositoryImpl
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import testing.idleUntil

/**
 * The history prebooking's cancellation reasons, built as ActivityComponentImpl builds them (case 17).
 */
@RunWith(RobolectricTestRunner::class)
class HistoryConfirmationCancellationReasonListViewModelTest {

    /**
     * Cleared after each test so that the next test's app can set up the default FirebaseApp
     * again.
     */
    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    private fun viewModel(): HistoryConfirmationCancellationReasonListViewModel {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Opening and closing a client of the Firebase init provider makes it run, as the platform
        // would before the first activity.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val component = app.generatedComponent() as AppComponent
        val navigator = component.historyNavigator()
        val networkClient = NetworkClient(CancellationReasonApi::class.java, component.retrofitBuilderProvider.get() as Retrofit.Builder)
        // Two classes both named CancellationReasonRepositoryImpl are used: the one from package
        // reasons is fully qualified, the imported one wraps the network client.
        return HistoryConfirmationCancellationReasonListViewModel(
            app, OnBackFromCancellationReasonsRef(navigator), GoToHistoryConfirmationCustomCancellationReasonRef(navigator),
            reasons.CancellationReasonRepositoryImpl(), component.trackEventUseCase(),
            BookingUpdaterImpl(CancellationReasonRepositoryImpl(networkClient))
        )
    }

    @Test
    fun listsEveryReasonAndEnablesSubmitOnceOneIsChosen() {
        val viewModel = viewModel()
        // Observed so that liveItems holds a value when its isEnabled is read below.
        viewModel.liveItems.observeForever { }
        viewModel.load()
        idleUntil { viewModel.mutableItems.value != null }

        val items = viewModel.mutableItems.value!!
        // One item per reason type, in the enum's declared order, so the last item is the last
        // entry, shown as "Other".
        assertEquals(DomainCancellationReasonType.entries.toList(), items.map { it.selection })
        assertEquals("Other", items.last().text)
        assertFalse(items.any { it.isSelected })
        assertFalse(viewModel.liveItems.value!!.isEnabled)

        items.first { it.selection == DomainCancellationReasonType.WAIT_TIME }.onClick(DomainCancellationReasonType.WAIT_TIME)
        idleUntil { viewModel.mutableItems.value!!.any { it.isSelected } }
        // Exactly one item is selected, the one clicked.
        assertEquals(listOf(DomainCancellationReasonType.WAIT_TIME), viewModel.mutableItems.value!!.filter { it.isSelected }.map { it.selection })
        assertTrue(viewModel.liveItems.value!!.isEnabled)
    }
}
