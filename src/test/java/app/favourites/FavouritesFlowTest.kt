/*
 * Opens ManageFavouritesFlowActivity from the intent MenuNavigator starts, and checks the list's
 * rows and deleting against favourites seeded in the PassengerApiServer. Each test seeds the
 * server and signs in before calling openFavourites, because the list loads from the server once
 * the activity starts. A single controller is kept in screen: openFavourites sets it and tearDown
 * ends it. The menu's intent is read without polling, so openFavourites relies on MenuNavigator
 * having started it before returning.
 */
package app.favourites

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.menu.MenuNavigator
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowLauncherImpl
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.data.model.user.User
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.google.firebase.FirebaseApp
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.click
import testing.screenTexts
import java.time.Duration
import testing.idleUntil

/**
 * Managing favourite places as the side menu opens it: ManageFavouritesFlowActivity from the menu navigator's intent,
 * its nav graph's fragments injected by the fragment component, against the passenger-API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesFlowTest {
    /**
     * A new test instance per method means a new server per test, which tearDown stops.
     */
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Stays null until openFavourites runs; tearDown's ?. chain skips it when a test fails before
     * opening.
     */
    private var screen: ActivityController<ManageFavouritesFlowActivity>? = null

    @After
    fun tearDown() {
        // Compose's frame clock outlives the test: let the screen go and its last frame run, so the next test's frames come
        screen?.pause()?.stop()?.destroy()
        // One second of main-looper time after destroy lets pending frames and posted work finish
        // before the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        // Drops the FirebaseApp instances, so the next test's application can initialise Firebase
        // again.
        FirebaseApp.clearInstancesForTest()
    }

    private fun signIn(user: User) {
        api.addAccount(user)
        // The registered token and the saved access token must be the same string for the app's
        // requests to be accepted. No onboarding flags are set, because the list is built directly
        // from the menu's intent.
        api.addAccessToken("access-1", user.userId!!)
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
    }

    /** Opens the favourites screen from the side menu's entry. */
    private fun openFavourites(): ManageFavouritesFlowActivity {
        // Opening and closing a client makes Robolectric create the Firebase init provider before
        // any screen needs Firebase.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        MenuNavigator(
            FlowLauncherImpl(app),
            AppComponent.provideLogoutUseCase(component),
            CustomTabUrlOpener(component.contextProvider.get() as ActivityContextProvider),
            AppComponent.provideTextProvider(component),
            component.phoneDialer(),
        ).openFavourites()
        // Read once and not polled, since nextStartedActivity removes it; if nothing was started,
        // the component access below throws.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ManageFavouritesFlowActivity::class.java.name, intent.component?.className)
        screen = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, intent).setup()
        return screen!!.get()
    }

    /**
     * Asserting after the wait puts the screen's full text list in the failure message when the
     * text never shows.
     */
    private fun ManageFavouritesFlowActivity.awaitText(text: String) {
        idleUntil { screenTexts(this).contains(text) }
        assertTrue(screenTexts(this).toString(), screenTexts(this).contains(text))
    }

    @Test
    fun theListShowsTheSavedHomeAndCustomPlacesAndOffersToAddWorkAndMore() {
        // Only the user id and email are given; the rest of User keeps its defaults.
        signIn(User("u-1", email = "ana@example.com"))
        api.addFavourite("u-1", Favourite("f-home", "Home", "1 Rua Augusta, Lisboa", 38.71, -9.14, type = FavouriteType.HOME))
        api.addFavourite("u-1", Favourite("f-gym", "Gym", "5 Avenida da Liberdade, Lisboa", 38.72, -9.145, type = FavouriteType.CUSTOM))

        val favourites = openFavourites()

        favourites.awaitText("5 Avenida da Liberdade, Lisboa")
        // each row's "Delete" lies under it until swiped
        val texts = screenTexts(favourites).filter { it != "Delete" }
        // dropWhile discards whatever comes before the first Home row, so the check fixes the row
        // order from Home on: the saved home, the empty work slot with its add row, the custom
        // place, and the final add entry.
        assertEquals(
            listOf("Home", "1 Rua Augusta, Lisboa", "Work", "Add work", "Gym", "5 Avenida da Liberdade, Lisboa", "Add a favourite"),
            texts.dropWhile { it != "Home" },
        )
    }

    @Test
    fun aFavouriteIsDeletedAfterTheConfirmDialogAndLeavesTheList() {
        signIn(User("u-1", email = "ana@example.com"))
        api.addFavourite("u-1", Favourite("f-home", "Home", "1 Rua Augusta, Lisboa", 38.71, -9.14, type = FavouriteType.HOME))
        val favourites = openFavourites()
        favourites.awaitText("1 Rua Augusta, Lisboa")

        // the home row's delete button, which a swipe reveals
        click(favourites, "Delete")
        // The confirmation uses a custom layout, so its title and positive button are found by
        // that layout's ids.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("Remove favourite?", dialog.findViewById<TextView>(R.id.layout_custom_confirmation_dialog_title)!!.text)
        dialog.findViewById<Button>(R.id.layout_custom_confirmation_dialog_positive_btn)!!.performClick()

        // The home slot falls back to its add row once the favourite is gone, and the server must
        // then hold no favourites for the user.
        favourites.awaitText("Add home")
        assertEquals(emptyList<Favourite>(), api.favourites("u-1"))
        assertTrue(screenTexts(favourites).toString(), "1 Rua Augusta, Lisboa" !in screenTexts(favourites))
    }
}
