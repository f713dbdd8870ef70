package app.favourites

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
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
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.data.model.user.User
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.Job
import lifecycle.ActivityContextProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Renaming a favourite, as the app joins it: the favourites list's row hands the edit action to the launcher, which
 * opens the manage-favourites flow on the favourite's edit screen (EditFavouriteFragment); Save sends the new name with
 * `PATCH v1/favorites/{id}` and closes the flow, and the list, shown again, reads it from the stand-in. The name's rules:
 * over 30 characters is refused (ValidateNameAction), an empty custom name saves the address (EditFavouriteUseCaseImpl).
 */
@RunWith(RobolectricTestRunner::class)
class EditFavouriteFlowTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent
    private val userPreferences = component.userPreferencesProvider.get() as KeyValueStore

    init {
        ShadowChoreographer.setPaused(true)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Compose's frame clock outlives the test: let the screens go and their last frame run
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    private fun signIn(user: User) {
        api.addAccount(user)
        api.addAccessToken("access-1", user.userId!!)
        LoginTokenRepository(userPreferences, userPreferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        listOf("HAS_SEEN_PAYMENT_METHOD_ONBOARDING", "HAS_SEEN_TC_ONBOARDING", "HAS_SEEN_PERMISSIONS_ONBOARDING")
            .forEach { userPreferences.putBoolean(it, true, null) }
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Types [text] into the first text field of the screen that shows [label]. */
    private fun typeInto(activity: ManageFavouritesFlowActivity, label: String, text: String) {
        var root = composeNode(activity, label)!!
        while (root.parent != null) root = root.parent!!
        fun field(node: SemanticsNode): SemanticsNode? =
            node.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null } ?: node.children.firstNotNullOfOrNull(::field)
        field(root)!!.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /** From the side menu's favourites, the row of [name] through the launcher to the favourite's edit screen. */
    private fun openEditScreen(name: String): Pair<ActivityController<ManageFavouritesFlowActivity>, ManageFavouritesFlowActivity> {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        MenuNavigator(
            FlowLauncherImpl(app),
            AppComponent.provideLogoutUseCase(component),
            CustomTabUrlOpener(component.contextProvider.get() as ActivityContextProvider),
            AppComponent.provideTextProvider(component),
            component.phoneDialer(),
        ).openFavourites()
        val listScreen = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, nextStarted()).setup().also { screens += it }
        idleUntil { screenTexts(listScreen.get()).contains(name) }
        click(listScreen.get(), name)

        // through the launcher to the manage-favourites flow, on the edit screen
        val relaunch = nextStarted()
        assertEquals(LauncherActivity::class.java.name, relaunch.component?.className)
        listScreen.pause().stop()
        val launcherScreen = Robolectric.buildActivity(LauncherActivity::class.java, relaunch).setup().also { screens += it }
        val routing = launcherScreen.get().viewModel.viewModelScope.coroutineContext[Job]!!
        idleUntil { routing.children.none { it.isActive } }
        val flow = nextStarted()
        assertEquals(ManageFavouritesFlowActivity::class.java.name, flow.component?.className)
        assertTrue(flow.getParcelableExtra<Action>("EXTRA_NAVIGATION_PARAMS") is Action.EditFavourite)
        val edit = Robolectric.buildActivity(ManageFavouritesFlowActivity::class.java, flow).setup().also { screens += it }.get()
        idleUntil { screenTexts(edit).contains("Edit favourite") && screenTexts(edit).contains(name) }
        return listScreen to edit
    }

    private fun saveEnabled(edit: ManageFavouritesFlowActivity): Boolean {
        var save = composeNode(edit, "Save")!!
        while (save.config.getOrNull(SemanticsActions.OnClick) == null) save = save.parent!!
        return save.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    @Test
    fun aFavouriteRenamedOnItsEditScreenIsSavedAtTheStandInAndListedUnderItsNewName() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addFavourite("u-1", Favourite("f-gym", "Gym", "5 Avenida da Liberdade, Lisboa", 38.72, -9.145, type = FavouriteType.CUSTOM))

        val (listScreen, edit) = openEditScreen("Gym")
        assertTrue(screenTexts(edit).toString(), screenTexts(edit).containsAll(listOf("Edit favourite", "Gym", "5 Avenida da Liberdade, Lisboa")))

        typeInto(edit, "Edit favourite", "Gym & Spa")
        click(edit, "Save")
        idleUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)
        val saved = api.favourites("u-1").single()
        assertEquals("f-gym", saved.id)
        assertEquals("Gym & Spa", saved.name)
        assertEquals(FavouriteType.CUSTOM, saved.type)
        assertEquals("5 Avenida da Liberdade, Lisboa", saved.address)

        // back on the list, which loads the favourites again
        listScreen.restart().resume()
        idleUntil { screenTexts(listScreen.get()).contains("Gym & Spa") }
        assertTrue(screenTexts(listScreen.get()).toString(), screenTexts(listScreen.get()).contains("Gym & Spa"))
    }

    @Test
    fun aNameOverThirtyCharactersIsRefusedAndAnEmptyNameSavesThePlaceUnderItsAddress() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addFavourite("u-1", Favourite("f-gym", "Gym", "12 Rua Augusta, Baixa, Lisboa, Portugal", 38.71, -9.14, type = FavouriteType.CUSTOM))
        val (_, edit) = openEditScreen("Gym")

        typeInto(edit, "Edit favourite", "A".repeat(31))
        idleUntil { screenTexts(edit).contains("The name can have at most 30 characters") }
        assertTrue(screenTexts(edit).toString(), screenTexts(edit).contains("The name can have at most 30 characters"))
        assertFalse(saveEnabled(edit))

        // an empty name is valid: the place is saved under its address, cut to 30 characters
        typeInto(edit, "Edit favourite", "")
        idleUntil { saveEnabled(edit) }
        assertFalse(screenTexts(edit).contains("The name can have at most 30 characters"))
        click(edit, "Save")
        idleUntil { edit.isFinishing }
        assertEquals("12 Rua Augusta, Baixa, Lisboa,", api.favourites("u-1").single().name)
    }

    /**
     * Changing a favourite's address, as the app joins it: on the favourite's edit screen (opened from the favourites
     * list through the launcher, as the rename above) the address row opens the address search
     * (EditFavouriteAddressFragment, the stand-in's address book); the address picked goes into the flow's favourite and
     * the edit screen shows it again with Save on; Save sends it with `PATCH v1/favorites/{id}`, and the list, shown again,
     * reads it from the stand-in.
     */
    @Test
    fun anotherAddressPickedFromTheEditScreensAddressSearchIsSavedAtTheStandInAndListed() {
        signIn(User("u-1", "Ana", "Silva", "ana@example.com"))
        api.addFavourite("u-1", Favourite("f-gym", "Gym", "5 Avenida da Liberdade, Lisboa", 38.72, -9.145, type = FavouriteType.CUSTOM))
        api.addAddress("a-1", "20 Rua Garrett, Chiado, Lisboa", 38.7107, -9.1421)
        api.addAddress("a-2", "100 Rua Augusta, Baixa, Lisboa", 38.7097, -9.1368)

        val (listScreen, edit) = openEditScreen("Gym")
        assertFalse(saveEnabled(edit))

        // the address row opens the address search over the stand-in's address book
        click(edit, "5 Avenida da Liberdade, Lisboa")
        idleUntil { composeNode(edit, "Search address") != null }
        typeInto(edit, "Search address", "garrett")
        idleUntil { screenTexts(edit).contains("20 Rua Garrett, Chiado, Lisboa") }
        assertFalse(screenTexts(edit).toString(), screenTexts(edit).contains("100 Rua Augusta, Baixa, Lisboa"))
        click(edit, "20 Rua Garrett, Chiado, Lisboa")

        // back on the edit screen: the same name, the new address, Save on
        idleUntil { composeNode(edit, "Search address") == null && screenTexts(edit).contains("Address") && saveEnabled(edit) }
        assertTrue(screenTexts(edit).toString(), screenTexts(edit).containsAll(listOf("Edit favourite", "Gym", "20 Rua Garrett, Chiado, Lisboa")))
        assertFalse(screenTexts(edit).contains("5 Avenida da Liberdade, Lisboa"))
        assertTrue(saveEnabled(edit))

        click(edit, "Save")
        idleUntil { edit.isFinishing }
        assertTrue(edit.isFinishing)
        val saved = api.favourites("u-1").single()
        assertEquals("f-gym", saved.id)
        assertEquals("Gym", saved.name)
        assertEquals(FavouriteType.CUSTOM, saved.type)
        assertEquals("20 Rua Garrett, Chiado, Lisboa", saved.address)
        assertEquals(38.7107, saved.latitude!!, 1e-6)
        assertEquals(-9.1421, saved.longitude!!, 1e-6)

        // back on the list, which loads the favourites again
        listScreen.restart().resume()
        idleUntil { screenTexts(listScreen.get()).contains("20 Rua Garrett, Chiado, Lisboa") }
        assertTrue(screenTexts(listScreen.get()).toString(), screenTexts(listScreen.get()).containsAll(listOf("Gym", "20 Rua Garrett, Chiado, Lisboa")))
    }
}
