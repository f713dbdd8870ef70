package app.user2

import app.di2.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.google.firebase.FirebaseApp
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Outcome
import testing.LocalApi

/**
 * The passenger API as the app's component builds it: Retrofit on the api_base_url setting, the app's
 * headers, Gson, and the data source's reading of each answer.
 */
@RunWith(RobolectricTestRunner::class)
class UserNetworkDataSourceTest {
    private val api = LocalApi()
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        api.close()
        Locale.setDefault(defaultLocale)
        // Robolectric makes a new Application for each test in one JVM; Firebase keeps its apps statically.
        FirebaseApp.clearInstancesForTest()
    }

    private fun dataSource(): UserNetworkDataSource {
        val app = RuntimeEnvironment.getApplication() as PassengerAppApplication
        // Android starts the manifest's providers (FirebaseInitProvider: the default FirebaseApp) before
        // the application; Robolectric only on first use.
        app.contentResolver.acquireContentProviderClient("com.belronex.fleetcars.firebaseinitprovider")?.close()
        return (app.generatedComponent() as AppComponent).userProfileNetworkDataSource()
    }

    @Test
    fun readsTheSignedInUserFromTheConfiguredServerWithTheAppsHeaders() = runBlocking {
        Locale.setDefault(Locale.GERMANY)
        api.body = """{"id":"u-1","firstName":"Ana","lastName":"Silva","email":"ana@example.com"}"""

        val user = dataSource().getUser()

        val request = api.requests.single()
        assertEquals("GET /v1/me", request.line)
        assertEquals("de-DE", request.headers["x-lang"])
        assertEquals("4.8.0", request.headers["x-passenger-app-android-version"])
        val data = (user as Outcome.SuccessOutcome).data
        assertEquals("u-1", data.userId)
        assertEquals("Ana", data.firstName)
    }

    @Test
    fun aUserWithoutIdOrAnErrorAnswerIsAnError() = runBlocking {
        api.body = """{"firstName":"Ana"}"""
        val withoutId = dataSource().getUser()
        assertTrue(withoutId is Outcome.ErrorOutcome)

        api.status = 401
        api.body = """{"code":"unauthorized","message":"Token expired"}"""
        val refused = dataSource().getUser() as Outcome.ErrorOutcome
        assertEquals(401, refused.error?.httpStatusCode)
        assertEquals("unauthorized", refused.error?.code)
        assertEquals("Token expired", refused.error?.message)
    }
}
