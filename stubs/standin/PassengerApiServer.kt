// Stand-in for the passenger API: the backend at the api_base_url setting that the app's Retrofit
// interfaces call (AppVersionApi, BookingApi, UserApi ...), which can't be had here. A small
// in-memory server on localhost; what it answers comes from its state: the accounts, the access
// tokens that sign them in (the identity provider stand-in registers those), the app-version
// support policy, the app settings, each account's active bookings, its payment methods and the devices registered
// for push, its favourite places. `PUT v2/me` updates the signed-in account; `DELETE v1/me` deletes it unless it has
// active bookings. Later issues add the other endpoints.
package standin

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.application.AppVersionSupportCheckResponse
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.data.model.favourites.FetchFavouritesResponse
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import com.belronex.core.data.model.history.HistoryResponseItem
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class PassengerApiServer(val port: Int = 8089) {
    private val accounts = ConcurrentHashMap<String, User>()
    private val accessTokens = ConcurrentHashMap<String, String>()
    private val activeBookings = ConcurrentHashMap<String, MutableList<Booking>>()
    private val paymentMethods = ConcurrentHashMap<String, MutableList<PaymentMethodV2>>()
    private var appSettings = AppRemoteSettings()
    private val devices = ConcurrentHashMap<String, MutableMap<String, String>>()
    private var minimumSupportedVersion: String? = null
    private var deprecatedBelowVersion: String? = null
    private var storeUrl: String? = null
    private var server: HttpServer? = null

    fun start(): PassengerApiServer {
        server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
            createContext("/") { exchange ->
                try { answer(exchange) } finally { exchange.close() }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Adds (or replaces) the account of [user], keyed by its id. */
    fun addAccount(user: User) {
        accounts[user.userId!!] = user
    }

    fun account(userId: String): User? = accounts[userId]

    /** Requests bearing [accessToken] act for the account [userId]. */
    fun addAccessToken(accessToken: String, userId: String) {
        accessTokens[accessToken] = userId
    }

    /**
     * Versions below [minimumSupported] must update; versions below [deprecatedBelow] are deprecated
     * (so is one that must update); both are pointed at [storeUrl]. Null: no such bound.
     */
    fun setVersionPolicy(minimumSupported: String?, deprecatedBelow: String?, storeUrl: String?) {
        minimumSupportedVersion = minimumSupported
        deprecatedBelowVersion = deprecatedBelow
        this.storeUrl = storeUrl
    }

    fun addActiveBooking(userId: String, booking: Booking) {
        activeBookings.getOrPut(userId) { CopyOnWriteArrayList() }.add(booking)
    }

    /** The settings every app gets (payment methods offered, features on ...). */
    fun setAppSettings(settings: AppRemoteSettings) {
        appSettings = settings
    }

    /** A payment method saved on the account [userId]. */
    fun addPaymentMethod(userId: String, method: PaymentMethodV2) {
        paymentMethods.getOrPut(userId) { CopyOnWriteArrayList() }.add(method)
    }

    /** The push tokens registered for the account [userId], by installation id. */
    fun devices(userId: String): Map<String, String> = devices[userId].orEmpty()

    private val favourites = ConcurrentHashMap<String, MutableList<Favourite>>()

    /** A favourite place saved on the account [userId]. */
    fun addFavourite(userId: String, favourite: Favourite) {
        favourites.getOrPut(userId) { CopyOnWriteArrayList() }.add(favourite)
    }

    fun favourites(userId: String): List<Favourite> = favourites[userId].orEmpty()

    private fun answer(exchange: HttpExchange) {
        val query = parameters(exchange.requestURI.rawQuery)
        val route = exchange.requestMethod + " " + exchange.requestURI.path
        if (route == "GET /v1/public/configurations/app-version/support-check") {
            return respond(exchange, 200, supportCheck(query["appProductVersion"].orEmpty()))
        }
        if (route == "GET /v1/public/configurations/app-settings") return respond(exchange, 200, appSettings)
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val user = token?.let { accessTokens[it] }?.let { accounts[it] }
        if (user == null && route.split("/").contains("me")) {
            return respond(exchange, 401, mapOf("code" to "unauthorized", "message" to "Missing or unknown access token"))
        }
        when (route) {
            "GET /v1/me" -> respond(exchange, 200, user)
            "PUT /v2/me" -> {
                val update = Gson().fromJson(exchange.requestBody.reader(), User::class.java)
                accounts[user!!.userId!!] = user.copy(
                    firstName = update.firstName ?: user.firstName,
                    lastName = update.lastName ?: user.lastName,
                    email = update.email ?: user.email,
                    languageCode = update.languageCode ?: user.languageCode,
                    isEmailVerified = user.isEmailVerified && (update.email == null || update.email == user.email),
                )
                respond(exchange, 200, null)
            }
            "GET /v2/bookings/active/me" -> respond(
                exchange, 200,
                activeBookings[user!!.userId].orEmpty().take(query["limit"]?.toInt() ?: Int.MAX_VALUE),
            )
            "GET /v2/payment/methods/me" -> respond(exchange, 200, paymentMethods[user!!.userId].orEmpty())
            "POST /v2/me/devices" -> {
                val device = Gson().fromJson(exchange.requestBody.reader(), RegisterDeviceRequestBody::class.java)
                if (device?.installationId == null || device.token == null) {
                    return respond(exchange, 400, mapOf("code" to "invalid_device", "message" to "installationId and token are required"))
                }
                devices.getOrPut(user!!.userId!!) { ConcurrentHashMap() }[device.installationId] = device.token
                respond(exchange, 201, device)
            }
            "GET /v2/history/me" -> {
                val page = historyPage(user!!.userId!!, exchange.requestURI.rawQuery, query)
                if (page.second) exchange.responseHeaders.add("link", "<${exchange.requestURI.path}?page=${(query["page"]?.toInt() ?: 0) + 1}>; per_page=${query["maxPerPage"]}; rel=\"next\"")
                respond(exchange, 200, page.first)
            }
            // profile and account (issue 18)
            "DELETE /v1/me" -> {
                if (activeBookings[user!!.userId].orEmpty().isNotEmpty()) {
                    return respond(exchange, 409, mapOf("code" to "PASSENGER_HAS_ACTIVE_BOOKINGS", "message" to "The passenger has active bookings"))
                }
                accounts.remove(user.userId!!)
                accessTokens.values.removeAll(setOf(user.userId))
                respond(exchange, 204, null)
            }
            // Favourites: the signed-in account's places; home and work are one each, the others are customs
            "GET /v1/favorites/me" -> {
                val saved = favourites[user!!.userId].orEmpty()
                respond(exchange, 200, FetchFavouritesResponse(
                    home = saved.firstOrNull { it.type == FavouriteType.HOME },
                    work = saved.firstOrNull { it.type == FavouriteType.WORK },
                    customs = saved.filter { it.type != FavouriteType.HOME && it.type != FavouriteType.WORK }
                        .take(query["maxPerPage"]?.toInt() ?: Int.MAX_VALUE),
                ))
            }
            "POST /v1/favorites" -> {
                val body = Gson().fromJson(exchange.requestBody.reader(), FavouriteRequestBody::class.java)
                val saved = favourites.getOrPut((user ?: return respond(exchange, 401, null)).userId!!) { CopyOnWriteArrayList() }
                if (body.type == FavouriteType.HOME || body.type == FavouriteType.WORK) saved.removeIf { it.type == body.type }
                saved.add(Favourite(java.util.UUID.randomUUID().toString(), body.name, body.address, body.latitude,
                    body.longitude, body.locationTypes, body.dispatchAddressId, body.type))
                respond(exchange, 201, null)
            }
            else if (route.startsWith("DELETE /v1/favorites/")) -> {
                val saved = favourites[(user ?: return respond(exchange, 401, null)).userId!!]
                respond(exchange, if (saved?.removeIf { it.id == route.substringAfterLast("/") } == true) 200 else 404, null)
            }
            // payment methods (issue 16): an account's saved methods, deleted by id
            else if (route.startsWith("DELETE /v1/payment/methods/")) -> {
                val methods = user?.let { paymentMethods[it.userId] }
                    ?: return respond(exchange, 401, mapOf("code" to "unauthorized", "message" to "Missing or unknown access token"))
                val id = route.removePrefix("DELETE /v1/payment/methods/")
                if (methods.removeIf { it.id == id }) respond(exchange, 200, null)
                else respond(exchange, 404, mapOf("code" to "not_found", "message" to "No payment method $id"))
            }
            // email verification (issue 18): a verification mail to the account's address, in the language asked
            "POST /v1/emails/verify" -> {
                val body = Gson().fromJson(exchange.requestBody.reader(), VerifyEmailRequestBody::class.java)
                verificationMails.getOrPut(user!!.userId!!) { CopyOnWriteArrayList() }.add(user.email.orEmpty() to body.token)
                respond(exchange, 200, null)
            }
            else -> respond(exchange, 404, mapOf("code" to "not_found", "message" to "No endpoint $route"))
        }
    }

    private val history = ConcurrentHashMap<String, MutableList<HistoryResponseItem>>()

    /** A booking in the history of the account [userId]; its status puts it among the past, cancelled, future or current ones. */
    fun addHistoryBooking(userId: String, booking: HistoryResponseItem) {
        history.getOrPut(userId) { CopyOnWriteArrayList() }.add(booking)
    }

    /** The status group (the history's `filter[]` values) that a booking of [status] and [scheduleType] falls in. */
    private fun statusGroup(status: BookingStatus?, scheduleType: BookingScheduleType?): String = when (status) {
        BookingStatus.COMPLETE, BookingStatus.COMPLETED, BookingStatus.ARCHIVE_COMPLETE, BookingStatus.PAYMENT -> "past"
        BookingStatus.CUSTOMER_CANCELLED, BookingStatus.ARCHIVE_CUSTOMER_CANCELLED, BookingStatus.DRIVER_CANCELLED,
        BookingStatus.DISPATCH_CANCELLED, BookingStatus.NOSHOW -> "cancelled"
        BookingStatus.NEW, BookingStatus.BOOKED -> if (scheduleType == BookingScheduleType.PREBOOKING) "future" else "current"
        else -> "current"
    }

    /** One page of the account's history in the requested status groups, and whether more pages follow. */
    private fun historyPage(userId: String, rawQuery: String?, query: Map<String, String>): Pair<List<HistoryResponseItem>, Boolean> {
        val groups = rawQuery.orEmpty().split("&").filter { URLDecoder.decode(it.substringBefore("="), "UTF-8") == "filter[]" }
            .map { URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        val matching = history[userId].orEmpty().filter { statusGroup(it.status, it.scheduleType) in groups }
        val perPage = query["maxPerPage"]?.toInt() ?: 50
        val page = query["page"]?.toInt() ?: 0
        return matching.drop(page * perPage).take(perPage) to (matching.size > (page + 1) * perPage)
    }

    private fun supportCheck(version: String): AppVersionSupportCheckResponse {
        val updateRequired = minimumSupportedVersion?.let { compareVersions(version, it) < 0 } ?: false
        val deprecated = updateRequired || deprecatedBelowVersion?.let { compareVersions(version, it) < 0 } ?: false
        return AppVersionSupportCheckResponse(updateRequired, deprecated, storeUrl.takeIf { deprecated })
    }

    private fun compareVersions(a: String, b: String): Int {
        val left = a.split(".").map { it.toIntOrNull() ?: 0 }
        val right = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val difference = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }

    private val verificationMails = ConcurrentHashMap<String, MutableList<Pair<String, String>>>()

    /** The verification mails sent for the account [userId]: the address and the mail's language. */
    fun verificationMails(userId: String): List<Pair<String, String>> = verificationMails[userId].orEmpty()
}

/** The name=value pairs of a query string or a form body. */
internal fun parameters(encoded: String?): Map<String, String> =
    encoded.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

/** Answers with [body] as JSON. */
internal fun respond(exchange: HttpExchange, status: Int, body: Any?) {
    val bytes = Gson().toJson(body).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(status, bytes.size.toLong())
    exchange.responseBody.write(bytes)
}
