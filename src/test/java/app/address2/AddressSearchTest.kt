/*
 * Seeds the local passenger API server with a signed-in account and three addresses, then calls
 * the component's address autocomplete repository and localized address search and checks the
 * items they return. The constructor does all the seeding: it starts the server, stores the
 * account's tokens in the user preferences and sets up an activity. JUnit builds a new instance
 * per test, so each test begins with the same data, and tearDown stops that test's server. Every
 * call goes through await, which runs it on the IO dispatcher while the test thread turns the main
 * looper for it.
 */
package app.address2

import androidx.appcompat.app.AppCompatActivity
import app.auth4.LoginTokenRepository
import app.di2.AppComponent
import autocomplete.AutoCompleteHeaderType
import com.belronex.core.data.model.auth.Tokens
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.data.model.recents.RecentAddress
import com.belronex.core.data.model.user.User
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.KeyValueStore
import result.Outcome
import standin.PassengerApiServer

/**
 * The address search list's items as the app's component builds them, against the passenger-API stand-in's
 * address book, favourites and recents.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {
    private val api = PassengerApiServer().start()
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
    private val component = app.generatedComponent() as AppComponent

    init {
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        api.addAccount(User(userId = "u1", firstName = "Ada"))
        api.addAccessToken("access-1", "u1")
        val preferences = component.userPreferencesProvider.get() as KeyValueStore
        // The same store is given for both parameters; the saved access token is the one the
        // server maps to u1 above, so later API calls answer as that account.
        LoginTokenRepository(preferences, preferences).saveTokens(Tokens("access-1", "refresh-1", "id-1"))
        // the search runs inside the booking screen: the location lookup asks for permissions through the current activity
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // Two Amsterdam entries and one in Rotterdam: the query "amsterdam dam" is expected to
        // match only the first two, in this order.
        api.addAddress("a1", "Damrak 1, Amsterdam", 52.376, 4.897)
        api.addAddress("a2", "Dam Square 5, Amsterdam", 52.373, 4.893)
        api.addAddress("a3", "Coolsingel 40, Rotterdam", 51.922, 4.479)
    }

    /** Runs [call] off the main thread, letting the main looper run the location lookup's callbacks meanwhile. */
    private fun <T> await(call: suspend () -> T): T {
        // Off the main thread, so this thread stays free to turn the main looper for the lookup's
        // callbacks.
        val result = GlobalScope.async(Dispatchers.IO) { call() }
        val deadline = System.currentTimeMillis() + 20_000
        // Each turn runs 20 ms of main-looper time and sleeps 5 ms of real time, for at most 20 s
        // of wall clock; once the deadline passes, the await below blocks without turning the
        // looper.
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        // Returns the call's result, or rethrows the exception the call ended with.
        return runBlocking { result.await() }
    }

    @After
    fun tearDown() {
        api.stop()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun aTypedQueryListsTheAddressBookEntriesThatMatchIt() {
        val items = (await { component.addressAutoCompleteRepository().fetchAutoCompleteItems("amsterdam dam", false) }
            as Outcome.SuccessOutcome).data.items

        // The first item is the suggestions header; every item after it is a matching address.
        assertEquals(AutoCompleteHeaderType.SUGGESTIONS, (items.first() as AddressAutoCompleteHeader).type)
        val found = items.drop(1).map { it as AddressAutoCompleteSuggestion }
        assertEquals(listOf("Damrak 1, Amsterdam", "Dam Square 5, Amsterdam"), found.map { it.address.description })
        assertEquals(52.376, found.first().address.coordinates!!.latitude, 1e-9)

        val none = (await { component.addressAutoCompleteRepository().fetchAutoCompleteItems("Utrecht", false) }
            as Outcome.SuccessOutcome).data.items
        // With no match the list is empty, without even a header.
        assertTrue(none.isEmpty())
    }

    @Test
    fun beforeAnyQueryTheListOffersTheFavouritesThenTheRecents() {
        api.addFavourite("u1", Favourite("f1", "Home", "Damrak 1, Amsterdam", 52.376, 4.897, null, null, FavouriteType.HOME))
        api.addRecent("u1", RecentAddress("r1", 51.922, 4.479, "Coolsingel 40, Rotterdam"))

        val withRecents = (await { component.addressAutoCompleteRepository().fetchAutoCompleteItems("", true) }
            as Outcome.SuccessOutcome).data.items
        // With one home favourite and one recent, the expected order is: favourites header, the
        // favourite, an add-favourite item for WORK, recents header, the recent.
        assertEquals(AutoCompleteHeaderType.FAVOURITES, (withRecents[0] as AddressAutoCompleteHeader).type)
        assertEquals("Damrak 1, Amsterdam", (withRecents[1] as AddressAutoCompleteFavourite).favourite.address.description)
        assertEquals(DomainFavouriteType.WORK, (withRecents[2] as AddressAutoCompleteAddFavourite).type)
        assertEquals(AutoCompleteHeaderType.RECENTS, (withRecents[3] as AddressAutoCompleteHeader).type)
        assertEquals("Coolsingel 40, Rotterdam", (withRecents[4] as AddressAutoCompleteRecent).recent.address.description)

        val withoutRecents = (await { component.addressAutoCompleteRepository().fetchAutoCompleteItems("", false) }
            as Outcome.SuccessOutcome).data.items
        // Without recents only the favourites part is left: header, favourite and add-favourite
        // item, 3 in all.
        assertEquals(3, withoutRecents.size)
    }

    @Test
    fun searchingOneAddressGivesTheFirstMatchOrAnError() {
        val search = component.localizedAddressSearch()
        // searchAddress returns a single address, the first match, or an ErrorOutcome when nothing
        // matches.
        assertEquals("Coolsingel 40, Rotterdam", (await { search.searchAddress("coolsingel") } as Outcome.SuccessOutcome).data.description)
        assertTrue(await { search.searchAddress("Utrecht") } is Outcome.ErrorOutcome)
    }
}
