package app.menu

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowLauncherImpl
import app.promocode.ShouldShowPromoCodeUseCase
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.configuration.ConfigurationRepository
import kotlinx.coroutines.Job
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PassengerApiServer

/**
 * The side menu's view model built as ActivityComponentImpl.injectBookingActivity builds it, loading its entries
 * against the passenger-API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MenuViewModelTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun loadsTheMenuEntriesInOrder() {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        val configurationRepository = component.configurationRepositoryProvider.get() as ConfigurationRepository
        val navigator = MenuNavigator(
            FlowLauncherImpl(app),
            AppComponent.provideLogoutUseCase(component),
            CustomTabUrlOpener(component.contextProvider.get() as ActivityContextProvider),
            AppComponent.provideTextProvider(component),
            component.phoneDialer(),
        )
        val viewModel = MenuViewModel(
            app,
            navigator,
            component.userAccountUseCase(),
            component.trackEventUseCase(),
            ShouldShowPromoCodeUseCase(configurationRepository),
            configurationRepository,
        )

        viewModel.load()
        val loading = viewModel.viewModelScope.coroutineContext[Job]!!
        while (loading.children.any { it.isActive }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        val items = viewModel.menuState.value.menuItems
        assertEquals(R.string.menu_screen_button_history, items.first().text)
        assertEquals(R.string.menu_screen_button_paymentMethods, items[1].text)
    }
}
