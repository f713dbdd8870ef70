package app.user2

import app.di2.AppComponent
import com.belronex.passengerapp.PassengerAppApplication
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Locale
import kotlinx.coroutines.runBlocking
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Outcome

/**
 * The passenger API as the app's component builds it: Retrofit on the api_base_url setting, Gson, and
 * the data source's reading of each answer.
 */
@RunWith(RobolectricTestRunner::class)
class UserNetworkDataSourceTest {

    // Robolectric makes a new Application for each test in one JVM; Firebase keeps its apps statically.
    @After
    fun clearFirebaseApps() = FirebaseApp.clearInstancesForTest()

    private val server = HttpServer.create(InetSocketAddress("localhost", 8089), 0)
    private var status = 200
    private var body = ""
    private val paths = mutableListOf<String>()
    private val headers = mutableMapOf<String, String?>()

    @Before
    fun startServer() {
        server.createContext("/") { exchange ->
            paths += exchange.requestMethod + " " + exchange.requestURI.path
            headers["x-lang"] = exchange.requestHeaders.getFirst("x-lang")
            headers["x-passenger-app-android-version"] = exchange.requestHeaders.getFirst("x-passenger-app-android-version")
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private val defaultLocale = Locale.getDefault()

    @After
    fun stopServer() {
        server.stop(0)
        Locale.setDefault(defaultLocale)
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
        body = """{"id":"u-1","firstName":"Ana","lastName":"Silva","email":"ana@example.com"}"""

        val user = dataSource().getUser()

        assertEquals(listOf("GET /v1/me"), paths)
        assertEquals("de-DE", headers["x-lang"])
        assertEquals("4.8.0", headers["x-passenger-app-android-version"])
        val data = (user as Outcome.SuccessOutcome).data
        assertEquals("u-1", data.userId)
        assertEquals("Ana", data.firstName)
    }

    @Test
    fun aUserWithoutIdOrAnErrorAnswerIsAnError() = runBlocking {
        body = """{"firstName":"Ana"}"""
        val withoutId = dataSource().getUser()
        assertTrue(withoutId is Outcome.ErrorOutcome)

        status = 401
        body = """{"code":"unauthorized","message":"Token expired"}"""
        val refused = dataSource().getUser() as Outcome.ErrorOutcome
        assertEquals(401, refused.error?.httpStatusCode)
        assertEquals("unauthorized", refused.error?.code)
        assertEquals("Token expired", refused.error?.message)
    }
}
