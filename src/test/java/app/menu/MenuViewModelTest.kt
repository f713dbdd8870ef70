/*
 * Robolectric tests that build the side menu's view model by hand from the app's dependency
 * component, load it against a local passenger API server, and check its entries and what their
 * clicks start. loadedMenu is the shared setup: it starts the Firebase init provider, wires a
 * MenuNavigator and the view model, calls load, and pumps the main looper until loading ends.
 * Tests that check a click first create and set up an activity, because the started intent is read
 * from that activity's shadow. The server is started with each test instance and stopped in
 * tearDown, where Firebase instances are also cleared.
 */
package app.menu

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowLauncherImpl
import app.promocode.ShouldShowPromoCodeUseCase
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import domain.configuration.ConfigurationRepository
import kotlinx.coroutines.Job
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.PassengerApiServer

/**
 * The side menu's view model built as ActivityComponentImpl.injectBookingActivity builds it, loading its entries
 * against the passenger-API stand-in; its FAQ and Drive-with-us entries open their pages in a browser tab.
 */
@RunWith(RobolectricTestRunner::class)
class MenuViewModelTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server and its
     * own data.
     */
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        // Clearing the Firebase registry lets the next test's provider start register a default
        // app again.
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    /** The menu's view model as injectBookingActivity builds it, with its entries loaded. */
    private fun loadedMenu(): MenuViewModel {
        // Acquiring the provider's client makes Robolectric start the Firebase init provider,
        // which a device starts before any activity. The client is closed at once because only the
        // side effect is needed.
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
        // load runs its work as children of the viewModelScope's Job, so that Job's children show
        // whether loading is still going on.
        val loading = viewModel.viewModelScope.coroutineContext[Job]!!
        // Idling the main looper runs posted work, and the short sleep gives other dispatchers
        // time to finish. The loop ends once no child job is active.
        while (loading.children.any { it.isActive }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return viewModel
    }

    /**
     * Matches on the entry's string resource. It returns null when the menu leaves an entry out,
     * which the last test relies on.
     */
    private fun MenuViewModel.entry(text: Int) = menuState.value.menuItems.firstOrNull { it.text == text }

    @Test
    fun loadsTheMenuEntriesInOrder() {
        val items = loadedMenu().menuState.value.menuItems
        assertEquals(R.string.menu_screen_button_history, items.first().text)
        assertEquals(R.string.menu_screen_button_paymentMethods, items[1].text)
    }

    @Test
    fun faqOpensTheFaqPageInABrowserTab() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // The activity set up above must exist before this click, because the intent is started
        // from it and read through its shadow.
        loadedMenu().entry(R.string.faq_menu_entry)!!.onClick!!()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected address is whatever the text provider returns, so the test follows that
        // value rather than fixing it.
        assertEquals(AppComponent.provideTextProvider(component).getText(), opened.dataString)
    }

    @Test
    fun driveWithUsOpensTheLinkTheRemoteSettingsGive() {
        // The settings must be in place before loadedMenu, because the entries are built while
        // load runs.
        api.setAppSettings(AppRemoteSettings(driverJobApplicationUrl = "https://drivers.example.com/apply"))
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        loadedMenu().entry(R.string.menu_screen_button_drive_with_us)!!.onClick!!()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://drivers.example.com/apply", opened.dataString)
    }

    @Test
    fun driveWithUsIsLeftOutWithoutALink() {
        // With default remote settings there is no job application link, so no entry with this
        // text is expected.
        assertNull(loadedMenu().entry(R.string.menu_screen_button_drive_with_us))
    }
}
