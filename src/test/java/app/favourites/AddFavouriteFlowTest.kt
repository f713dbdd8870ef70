/*
 * Drives a Robolectric run of adding a work favourite across three activities, each built by hand
 * from the intent the one before it started. MenuNavigator starts the favourites list, a tap on
 * its add row starts LauncherActivity, and the launcher's view model routes on to
 * AddFavouriteFlowActivity. The helpers must run in order: signIn, then
 * openAddFavouriteFromTheList, then chooseAddress, since each one waits on the screen the previous
 * step produced. Every controller built goes into screens, and tearDown ends them and stops the
 * API server started at construction.
 */
package app.favourites

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import app.events.Action
import app.menu.MenuNavigator
import app.navigation2.CustomTabUrlOpener
import app.navigation2.FlowLauncherImpl
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.data.model.user.User
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Job
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import preferences.KeyValueStore
import standin.PassengerApiServer
import testing.click
import testing.composeNode
import testing.idleUntil
import testing.screenTexts
import java.time.Duration

/**
 * Adding a favourite from the favourites list, as the app joins it: the list's add row hands the create-favourite
 * action to the launcher, which opens AddFavouriteFlowActivity; its address search (the stand-in's address book) and
 * name confirmation save the place with `POST v1/favorites`.
 */
@RunWith(RobolectricTestRunner::class)
class AddFavouriteFlowTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own server here
     * and tearDown stops it.
     */
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    /**
     * The same store is passed as both arguments to LoginTokenRepository in signIn and also
     * receives the onboarding flags; the cast fails if the provider returns another type.
     */
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        // Set in init, so it is in effect before any activity is built in the test.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Holds the list, launcher and flow controllers in the order they were built, so tearDown can
     * end them even when an assertion fails partway through.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Compose's frame clock outlives the test: let the screens go and their last frame run
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        // Advances the main looper one second after the destroys, so posted work and pending
        // frames finish before the server stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        // Drops the FirebaseApp instances, so the next test's application can initialise Firebase
        // again.
        FirebaseApp.clearInstancesForTest()
    }

    private fun signIn(user: User) {
        api.addAccount(user)
        // The token registered for the user's id must be the same string saved as the app's access
        // token below; otherwise the app's requests carry a token the server doesn't know. The !!
        // throws for a user without an id.
        api.addAccessToken("access-1", user.userId!!)
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        // All three flags are set true in the same store before any activity is built.
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        // nextStartedActivity removes the intent from Robolectric's queue as it returns it, so the
        // also captures it in the same call; a second read would miss it.
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** From the side menu's favourites, the list's [addRow] through the launcher to the add-favourite flow. */
    private fun openAddFavouriteFromTheList(addRow: String, type: DomainFavouriteType): AddFavouriteFlowActivity {
        // Opening and closing a client makes Robolectric create the Firebase init provider, which
        // initialises Firebase before any screen needs it.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        // openFavourites only starts an intent; the list activity is then built from that intent
        // by nextStarted below.
        MenuNavigator(
            FlowLauncherImpl(app),
            AppComponent.provideLogoutUseCase(component),
            CustomTabUrlOpener(component.contextProvider.get() as ActivityContextProvider),
            AppComponent.provideTextProvider(component),
            component.phoneDialer(),
        ).openFavourites()
        val favourites = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, nextStarted()).setup().also { screens += it }.get()
        idleUntil { screenTexts(favourites).contains(addRow) }
        click(favourites, addRow)

        // The add row doesn't open the flow itself: it starts LauncherActivity carrying
        // Action.CreateFavourite for the requested type under EXTRA_NAVIGATION_PARAMS.
        val relaunch = nextStarted()
        assertEquals(LauncherActivity::class.java.name, relaunch.component?.className)
        assertEquals(Action.CreateFavourite(type), relaunch.getParcelableExtra<Action>("EXTRA_NAVIGATION_PARAMS"))
        val launcherScreen = Robolectric.buildActivity(LauncherActivity::class.java, relaunch).setup().also { screens += it }
        // The launcher routes in coroutines under its view model's scope. Once no child of that
        // scope's Job is active, routing is over and the flow's intent, if any, has been started.
        // The !! fails if the scope has no Job.
        val routing = launcherScreen.get().viewModel.viewModelScope.coroutineContext[Job]!!
        idleUntil { routing.children.none { it.isActive } }

        val flow = nextStarted()
        assertEquals(AddFavouriteFlowActivity::class.java.name, flow.component?.className)
        return Robolectric.buildActivity(AddFavouriteFlowActivity::class.java, flow).setup().also { screens += it }.get()
    }

    /** Types [text] into the first text field of the screen that shows [label]. */
    private fun typeInto(activity: AddFavouriteFlowActivity, label: String, text: String) {
        // Climbs from the node showing label to the root, then searches depth-first for the first
        // node with a SetText action and invokes it. The text is replaced without focus or key
        // events. It throws if label isn't shown or no node has SetText.
        var root = composeNode(activity, label)!!
        while (root.parent != null) root = root.parent!!
        fun field(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: node.children.firstNotNullOfOrNull(::field)
        field(root)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /** Searches the stand-in's address book and picks [address], which opens the name confirmation. */
    private fun chooseAddress(flow: AddFavouriteFlowActivity, address: String) {
        // Each wait gates the next step: the search field exists before typing, the address is
        // listed before it is clicked, and Save appears only once the name confirmation is shown.
        idleUntil { composeNode(flow, "Search address") != null }
        typeInto(flow, "Search address", "dam square")
        idleUntil { screenTexts(flow).contains(address) }
        click(flow, address)
        idleUntil { screenTexts(flow).contains("Save") }
    }

    @Test
    fun workIsAddedFromTheListThroughTheAddressSearchAndSavedAtTheStandIn() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        // The second address gives the search a second entry; only the first is picked.
        api.addAddress("a-7", "Dam Square 1, Amsterdam", 52.3731, 4.8926)
        api.addAddress("a-8", "Leidseplein 12, Amsterdam", 52.3641, 4.8826)

        // WORK is checked inside the helper against the action on the launcher's intent, and the
        // row label must match the list's text exactly.
        val flow = openAddFavouriteFromTheList("Add work", DomainFavouriteType.WORK)
        idleUntil { screenTexts(flow).contains("Add work") }
        chooseAddress(flow, "Dam Square 1, Amsterdam")

        // the confirmation: the place's address and the work favourite's fixed name
        idleUntil { screenTexts(flow).contains("Dam Square 1, Amsterdam") && screenTexts(flow).contains("Work") }
        // Save finishes the flow. single() then requires exactly one stored favourite for the
        // user, and its type, fixed name and picked address must match what the screens showed.
        click(flow, "Save")
        idleUntil { flow.isFinishing }

        assertTrue(flow.isFinishing)
        val saved = api.favourites("u-1").single()
        assertEquals(FavouriteType.WORK, saved.type)
        assertEquals("Work", saved.name)
        assertEquals("Dam Square 1, Amsterdam", saved.address)
    }
}
