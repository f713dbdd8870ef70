// Stand-in for the passenger API: the backend at the api_base_url setting that the app's Retrofit
// interfaces call (AppVersionApi, BookingApi, UserApi ...), which can't be had here. A small
// in-memory server on localhost; what it answers comes from its state: the accounts, the access
// tokens that sign them in (the identity provider stand-in registers those), the app-version
// support policy, the app settings, each account's active bookings, its payment methods and the devices registered
// for push, its favourite places, the taxis' bookings open to pair-pay by their reference and the pairing intents with
// the codes this server makes (random) and checks, an address book that the places search and nearby lookups answer
// from (reverse geocoding too), the cars around, the area the service covers, and the offers with their
// ETAs and fares from its fare table (base fare plus a rate a kilometre per offer), bookings requested and, once
// confirmed, active. `PUT v2/me` updates the signed-in account; `DELETE v1/me` deletes it unless it has a ride
// in progress or a prebooking. Later issues add the other endpoints.
package standin

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.application.AppVersionSupportCheckResponse
import com.belronex.core.data.model.configuration.AppRemoteSettings
import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequestBody
import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteRequestBody
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.data.model.favourites.FetchFavouritesResponse
import com.belronex.core.data.model.payment.PaymentMethodV2
import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import com.belronex.core.data.model.history.HistoryResponseItem
import com.belronex.core.data.model.history.HistoryDetailsResponse
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingEntityType
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import com.belronex.core.data.model.fare.FareResponse
import com.belronex.core.data.model.fare.FareType
import com.belronex.core.data.model.fare.FetchFareRequestBody
import com.belronex.core.data.model.offer.Offer
import com.belronex.core.data.model.offer.OffersResponse
import com.google.gson.Gson
import com.belronex.core.data.model.cancellationreason.CancellationReasonBody
import com.belronex.core.data.model.CoverageResponse
import com.belronex.core.data.model.address.Coordinates
import com.belronex.core.data.model.address.Suggestion
import com.belronex.core.data.model.address.SuggestionInfo
import com.belronex.core.data.model.address.SuggestionsResponse
import com.belronex.core.data.model.recents.RecentAddress
import com.belronex.core.data.model.eta.EtaResponse
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** [latencyMs]: how long each answer takes to leave, as a real server's would over the network (none by default). */
class PassengerApiServer(val port: Int = 8089, private val latencyMs: Long = 0) {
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
                Thread.sleep(latencyMs)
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
        activeBookings.getOrPut(userId) { CopyOnWriteArrayList() }.add(withFleetEngineTrip(booking))
    }

    /** A ride with a driver is a Fleet Engine trip (named by the booking's id), which the app's map shares the journey of. */
    private fun withFleetEngineTrip(booking: Booking): Booking =
        if (booking.driver == null || booking.googleFleetEngine != null) booking
        else booking.copy(googleFleetEngine = com.belronex.core.data.model.booking.network.GoogleFleetEngine(tripId = booking.id))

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
            // the account's rides in progress and prebookings: an ended or cancelled ride is no longer listed (it still answers by its id)
            "GET /v2/bookings/active/me" -> respond(
                exchange, 200,
                openBookings(user!!.userId).take(query["limit"]?.toInt() ?: Int.MAX_VALUE),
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
            // profile and account
            "DELETE /v1/me" -> {
                if (openBookings(user!!.userId).isNotEmpty()) {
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
            // payment methods: an account's saved methods, deleted by id
            else if (route.startsWith("DELETE /v1/payment/methods/")) -> {
                val methods = user?.let { paymentMethods[it.userId] }
                    ?: return respond(exchange, 401, mapOf("code" to "unauthorized", "message" to "Missing or unknown access token"))
                val id = route.removePrefix("DELETE /v1/payment/methods/")
                if (methods.removeIf { it.id == id }) respond(exchange, 200, null)
                else respond(exchange, 404, mapOf("code" to "not_found", "message" to "No payment method $id"))
            }
            // adding a card: a setup intent for the signed-in account, whose secret the card sheet confirms
            "POST /v1/payment/methods" -> {
                val account = user ?: return respond(exchange, 401, mapOf("code" to "unauthorized", "message" to "Missing or unknown access token"))
                val body = Gson().fromJson(exchange.requestBody.reader(), com.belronex.core.data.model.payment.PaymentMethodRequestBody::class.java)
                if (body?.paymentProviderName != "stripe") {
                    return respond(exchange, 400, mapOf("code" to "invalid_provider", "message" to "Unknown payment provider ${body?.paymentProviderName}"))
                }
                val secret = "seti_${java.util.UUID.randomUUID().toString().replace("-", "")}_secret"
                setupIntents[secret] = account.userId!!
                respond(exchange, 200, com.belronex.core.data.model.payment.PaymentMethodSetupResponse(secret))
            }
            // history details: one booking of the signed-in account's history, with its driver
            else if (route.startsWith("GET /v3/history/details/")) -> {
                val id = route.removePrefix("GET /v3/history/details/")
                val item = history[(user ?: return respond(exchange, 401, null)).userId].orEmpty().firstOrNull { it.id == id }
                    ?: return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                respond(exchange, 200, HistoryDetailsResponse(
                    bookingId = item.bookingId, createdAt = item.createdAt, timezone = item.timezone, pickupTime = item.pickupTime,
                    status = item.status, origin = item.origin, destination = item.destination, waypoints = item.waypoints,
                    driver = historyDrivers[id], vehicle = item.vehicle, pricing = item.pricing, payment = item.payment,
                    ratings = item.ratings, offer = item.offer,
                ))
            }
            // ride tracking: an active booking as its status moves, and its cancellation
            else if (route.startsWith("GET /v1/bookings/") && route.count { it == '/' } == 3) -> {
                val id = route.substringAfterLast("/")
                respond(exchange, activeBooking(id)?.let { 200 } ?: 404, activeBooking(id) ?: mapOf("code" to "not_found", "message" to "No booking $id"))
            }
            else if (route.startsWith("POST /v1/bookings/") && route.endsWith("/cancel")) -> {
                val id = route.removePrefix("POST /v1/bookings/").removeSuffix("/cancel")
                if (moveBooking(id) { it.copy(status = BookingStatus.CUSTOMER_CANCELLED) }) respond(exchange, 200, null)
                else respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
            }
            // pair-pay: the bookings a passenger can pair with by their reference, and pairing intents,
            // each with a code this server makes (the driver's screen shows it) and checks
            "GET /v1/pairing-info" -> respond(exchange, 200, pairable[query["reference"]]
                ?.let { (booking, fleetId) -> listOf(PairingInfo(query["reference"], fleetId, booking.driver, booking.vehicle)) }.orEmpty())
            "POST /v1/pairing-intents" -> {
                val body = Gson().fromJson(exchange.requestBody.reader(), CreatePairingIntentRequestBody::class.java)
                val (booking, fleetId) = pairable[body.bookingReferenceId]
                    ?: return respond(exchange, 404, mapOf("code" to "BOOKING-PAIRING-SERVICE-05", "message" to "Booking not found"))
                if (fleetId != body.fleetId) return respond(exchange, 400, mapOf("code" to "BOOKING-PAIRING-SERVICE-13", "message" to "Booking not valid"))
                if (pairingIntents.values.any { it.booking == booking && it.paired }) {
                    return respond(exchange, 409, mapOf("code" to "BOOKING-PAIRING-SERVICE-14", "message" to "Pairing already exists"))
                }
                val intent = PairingIntent(java.util.UUID.randomUUID().toString(), (user ?: return respond(exchange, 401, null)).userId!!, booking, newPairingCode())
                pairingIntents[intent.id] = intent
                respond(exchange, 201, PairingIntentResponse(intent.id))
            }
            else if (route.startsWith("POST /v1/pairing-intents/")) -> {
                val (id, action) = route.removePrefix("POST /v1/pairing-intents/").split("/")
                val intent = pairingIntents[id]?.takeIf { it.userId == user?.userId && !it.paired }
                    ?: return respond(exchange, 404, mapOf("code" to "BOOKING-PAIRING-SERVICE-17", "message" to "Pairing intent not valid"))
                if (action == "code") {
                    intent.code = newPairingCode()
                    return respond(exchange, 200, null)
                }
                val body = Gson().fromJson(exchange.requestBody.reader(), ValidatePairingIntentRequestBody::class.java)
                if (body.code != intent.code) return respond(exchange, 400, mapOf("code" to "BOOKING-PAIRING-SERVICE-16", "message" to "Wrong pairing code"))
                intent.paired = true
                confirmedPairings[intent.userId] = intent
                respond(exchange, 200, PairingIntentResponse(intent.id, intent.booking.copy(id = null)))
            }
            // the offer and the ride request: offers and their ETAs, fares from the fare table, requested bookings
            // (no fleet serving that type of offer: the server's no-coverage error)
            // (nor a route that leaves the covered area, setCoveredArea)
            else if (route.startsWith("GET /v4/offersEta/")) -> offers[route.substringAfterLast("/")].orEmpty()
                .takeIf { it.isNotEmpty() && listOf("pickup", "destination").all { end -> coveredArea.let {
                    query["${end}Latitude"]!!.toDouble() in it.first && query["${end}Longitude"]!!.toDouble() in it.second } } }?.let { respond(exchange, 200, OffersResponse(it)) }
                ?: respond(exchange, 400, mapOf("code" to "OFFER-SERVICE-10", "message" to "No fleet covers this route"))
            "POST /v2/fare" -> {
                val body = Gson().fromJson(exchange.requestBody.reader(), FetchFareRequestBody::class.java)
                val rate = fareTable[body.offerId]
                    ?: return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No offer ${body.offerId}"))
                // a coupon the account holds (the offer's couponIds[]) takes its discount off the fare
                val price = discounted(fare(rate, body.pickup, body.dropoff),
                    user?.userId?.let { coupons[it] }.orEmpty().firstOrNull { it.id == query["couponIds[]"] })
                respond(exchange, 200, FareResponse(type = FareType.FIXED, price = price, roundedPrice = Math.round(price).toDouble()))
            }
            "POST /v2/bookings/request" -> {
                val body = appGson.fromJson(exchange.requestBody.reader(), CreateUpdateBookingRequestBody::class.java)
                // a prebooking's pickup must lie in the allowed window: from the minimum lead time on
                if (body.pickupTime?.before(java.util.Date(System.currentTimeMillis() + prebookingLead.toMillis())) == true) {
                    return respond(exchange, 400, mapOf("code" to "BOOKING-COMMAND-33", "message" to "Pickup time is outside the allowed window"))
                }
                val id = "booking-${bookingNumbers.incrementAndGet()}"
                requestedBookings[id] = user!!.userId!! to body
                // a card payment the bank must authorize first: the payment intent's client secret; confirmed once authorized
                val card = body.paysByCard
                if (card && paymentAuthorizationRequired) {
                    val clientSecret = newClientSecret()
                    paymentIntents[clientSecret] = id
                    return respond(exchange, 201, RequestBookingResponse(bookingId = id, requiresConfirmation = true, authorizationClientSecret = clientSecret))
                }
                respond(exchange, 201, RequestBookingResponse(bookingId = id, requiresConfirmation = false))
            }
            // a requested booking is confirmed (POST as the offer sends it, PUT as BookingApi.confirmBooking does) and becomes active
            else if (route.substringAfter(" ").startsWith("/v1/bookings/") && route.endsWith("/confirm") && !route.contains("/pair/")) -> {
                val id = route.substringAfter(" ").removePrefix("/v1/bookings/").removeSuffix("/confirm")
                val (userId, body) = requestedBookings[id]
                    ?: return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                // a ride under way: the payment method its update sent, from the account's saved ones
                if (activeBooking(id)?.driver != null) {
                    if (paymentAuthorizationRequired && body.paysByCard && id !in authorizedPayments) {
                        return respond(exchange, 402, mapOf("code" to "payment_not_authorized", "message" to "The card payment is not authorized"))
                    }
                    moveBooking(id) { it.copy(payment = ridePayment(userId, body)) }
                    val ride = activeBooking(id)!!
                    return respond(exchange, 200, ConfirmBookingResponse(bookingId = id, id = id, status = ride.status, offer = ride.offer,
                        origin = ride.origin, destination = ride.destination, waypoints = ride.waypoints, notes = ride.notes, payment = ride.payment))
                }
                if (paymentIntents.containsValue(id) && id !in authorizedPayments) {
                    return respond(exchange, 402, mapOf("code" to "payment_not_authorized", "message" to "The card payment is not authorized"))
                }
                // a ride for later (a pickup time) is booked and waits for its time; one for now goes to dispatch
                val pickupTime = body.pickupTime?.toInstant()?.toString()
                val booking = Booking(id = id, status = if (pickupTime != null) BookingStatus.BOOKED else BookingStatus.NEW, origin = body.origin, destination = body.destination,
                    waypoints = body.waypoints, notes = body.notes, offer = offers.values.flatten().firstOrNull { it.id == body.offer }, pickupTime = pickupTime,
                    bookingProperties = body.bookingProperties, payment = prebookingPayment(id, body)?.copy(paymentMethod = ridePayment(userId, body)?.paymentMethod))
                // an edited prebooking is confirmed again: the held booking is replaced, with the price its update set
                if (!moveBooking(id) { booking.copy(pricing = it.pricing) }) addActiveBooking(userId, booking)
                // a ride booked again for later waits for its time among the history's future rides
                else if (pickupTime != null && history[userId].orEmpty().none { it.id == id }) addHistoryBooking(userId, HistoryResponseItem(id = id,
                    pickupTime = pickupTime, status = booking.status, origin = booking.origin, destination = booking.destination, scheduleType = BookingScheduleType.PREBOOKING))
                respond(exchange, 200, ConfirmBookingResponse(bookingId = id, id = id, status = booking.status, offer = booking.offer,
                    origin = body.origin, destination = body.destination, waypoints = body.waypoints, notes = body.notes, pickupTime = pickupTime,
                    payment = booking.payment))
            }
            // the booking map: the address at a point, the pickup ETA and the cars around it
            "GET /v1/places/reverse-geocode" -> respond(exchange, 200, SuggestionsResponse("standin", placesAt(query)))
            "GET /v1/eta/pickup" -> {
                val nearest = vehiclesAround(query["latitude"]!!.toDouble(), query["longitude"]!!.toDouble(), Double.MAX_VALUE).firstOrNull()
                    ?: return respond(exchange, 404, mapOf("code" to "no_vehicle", "message" to "No vehicle available"))
                // a car covers 500 m a minute in town
                respond(exchange, 200, EtaResponse(maxOf(1, Math.ceil(nearest.second / 500).toInt())))
            }
            "GET /v1/vehicles/nearby" -> respond(exchange, 200, vehiclesAround(
                query["latitude"]!!.toDouble(), query["longitude"]!!.toDouble(), (query["radius"]?.toDouble() ?: 7.0) * 1000,
            ).map { it.first })
            // address search: the stand-in's address book, matched by text or by distance; the covered area
            "GET /v1/places/search" -> {
                val words = query["query"].orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
                val matches = addressBook.filter { entry -> words.isNotEmpty() && words.all { it in entry.description.orEmpty().lowercase() } }
                respond(exchange, 200, SuggestionsResponse("internal", matches))
            }
            "GET /v1/places/nearby" -> {
                val latitude = query["latitude"]?.toDoubleOrNull() ?: return respond(exchange, 400, null)
                val longitude = query["longitude"]?.toDoubleOrNull() ?: return respond(exchange, 400, null)
                val nearest = addressBook.sortedBy { distanceMeters(it.info?.coordinates, latitude, longitude) }
                    .filter { entry -> query["radius"]?.toIntOrNull()?.let { distanceMeters(entry.info?.coordinates, latitude, longitude) <= it } ?: true }
                respond(exchange, 200, SuggestionsResponse("internal", nearest))
            }
            "GET /v1/recents/me" -> respond(exchange, 200, recents[user!!.userId].orEmpty().take(query["max"]?.toIntOrNull() ?: Int.MAX_VALUE))
            "GET /v1/coverage" -> {
                val latitude = query["latitude"]?.toDoubleOrNull() ?: return respond(exchange, 400, null)
                val longitude = query["longitude"]?.toDoubleOrNull() ?: return respond(exchange, 400, null)
                respond(exchange, 200, CoverageResponse(coveredArea.let { latitude in it.first && longitude in it.second }))
            }
            else if (route.startsWith("POST /v1/bookings/") && route.endsWith("/cancellation-reason")) -> {
                val id = route.removePrefix("POST /v1/bookings/").removeSuffix("/cancellation-reason")
                if (activeBooking(id) == null) return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                cancellationReasons[id] = Gson().fromJson(exchange.requestBody.reader(), CancellationReasonBody::class.java)
                respond(exchange, 204, null)
            }
            // email verification: a verification mail to the account's address, in the language asked
            "POST /v1/emails/verify" -> {
                val body = Gson().fromJson(exchange.requestBody.reader(), VerifyEmailRequestBody::class.java)
                verificationMails.getOrPut(user!!.userId!!) { CopyOnWriteArrayList() }.add(user.email.orEmpty() to body.token)
                respond(exchange, 200, null)
            }
            // pair-pay: the ride of the account's paired intent requested (a card payment waits for the
            // card's authorization: its client secret) and confirmed (it becomes active)
            "POST /v2/bookings/pair/request" -> {
                val body = Gson().fromJson(exchange.requestBody.reader(), CreateUpdateBookingRequestBody::class.java)
                val intent = confirmedPairings[user?.userId]?.takeIf { pairingIntents[it.id] === it && it.bookingId == null }
                    ?: return respond(exchange, 404, mapOf("code" to "BOOKING-PAIRING-SERVICE-17", "message" to "Pairing intent not valid"))
                val card = body.paysByCard
                val request = PairRequest("pair-booking-${pairNumbers.incrementAndGet()}", intent, body,
                    if (card) "pi_${java.util.UUID.randomUUID()}_secret" else null)
                intent.bookingId = request.id
                pairRequests[request.id] = request
                // the card payment waits for the bank's authorization, as a card booking's
                request.clientSecret?.let { paymentIntents[it] = request.id }
                respond(exchange, 201, RequestBookingResponse(request.id, card, request.clientSecret))
            }
            else if (route.startsWith("POST /v1/bookings/pair/") && route.endsWith("/confirm")) -> {
                val request = pairRequests[route.removePrefix("POST /v1/bookings/pair/").removeSuffix("/confirm")]
                    ?: return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $route"))
                if (paymentIntents.containsValue(request.id) && request.id !in authorizedPayments) {
                    return respond(exchange, 402, mapOf("code" to "payment_not_authorized", "message" to "The card payment is not authorized"))
                }
                val booking = request.intent.booking.copy(id = request.id, status = BookingStatus.NEW,
                    origin = request.body.origin ?: request.intent.booking.origin, destination = request.body.destination)
                addActiveBooking(request.intent.userId, booking)
                respond(exchange, 200, ConfirmBookingResponse(bookingId = booking.id, id = booking.id, status = booking.status,
                    offer = booking.offer, origin = booking.origin, destination = booking.destination))
            }
            // promo codes: the account's coupons (the active ones: not expired), and a code checked against the valid ones and added
            "GET /v1/coupons/me" -> respond(exchange, 200, coupons[user!!.userId].orEmpty()
                .filter { query["status"] != "active" || !isExpired(it) }
                // for an offer: the coupons of the offer's fleet, and those of no fleet
                .filter { coupon -> query["offerId"]?.let { id -> coupon.fleetId == null || offers.values.flatten().any { it.id == id && it.fleetId == coupon.fleetId } } ?: true }
                .take(query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE))
            "POST /v1/coupons/me" -> {
                val code = Gson().fromJson(exchange.requestBody.reader(), CouponRequestBody::class.java).code?.trim()
                val coupon = validCoupons.firstOrNull { it.code.equals(code, ignoreCase = true) }
                    ?: return respond(exchange, 400, mapOf("code" to "COUPON-SERVICE-01", "message" to "Invalid promo code $code"))
                if (isExpired(coupon)) return respond(exchange, 400, mapOf("code" to "COUPON-SERVICE-02", "message" to "Promo code expired"))
                val added = coupons.getOrPut(user!!.userId!!) { CopyOnWriteArrayList() }
                if (added.any { it.id == coupon.id }) return respond(exchange, 409, mapOf("code" to "COUPON-SERVICE-03", "message" to "Promo code already added"))
                added.add(0, coupon)
                respond(exchange, 200, listOf(coupon))
            }
            // rating a booking (the ride just ended, still active, or a past one of the account's
            // history): the fleet's feedback options, and the stars, comment and feedback sent for the booking
            "GET /v1/feedbacks" -> respond(exchange, 200, feedbacks[query["fleetId"]].orEmpty())
            else if (route.startsWith("POST /v1/ratings/bookings/")) -> {
                val id = route.removePrefix("POST /v1/ratings/bookings/")
                if (activeBooking(id) == null && history[(user ?: return respond(exchange, 401, null)).userId].orEmpty().none { it.id == id })
                    return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                val rating = Gson().fromJson(exchange.requestBody.reader(), com.belronex.core.data.model.ratings.CreateRatingRequestBody::class.java)
                ratings[id] = rating
                // the history serves the trip with its rating from now on
                user?.userId?.let { history[it] }?.replaceAll { if (it.id == id) it.copy(ratings = listOf(BookingRating(rating.rating, rating.comment, BookingEntityType.booking))) else it }
                respond(exchange, 200, null)
            }
            // live location sharing: the passenger's position pushed for an active booking
            else if (route.startsWith("PUT /v1/bookings/") && route.endsWith("/location")) -> {
                val id = route.removePrefix("PUT /v1/bookings/").removeSuffix("/location")
                if (activeBooking(id) == null) return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                passengerLocations.getOrPut(id) { CopyOnWriteArrayList() }
                    .add(Gson().fromJson(exchange.requestBody.reader(), com.belronex.core.data.model.booking.network.TormeTec::class.java))
                respond(exchange, 204, null)
            }
            // the default tip: the account's settings, as last saved
            "GET /v1/me/settings" -> respond(exchange, 200, userSettings[user!!.userId] ?: com.belronex.core.data.model.usersettings.UserSettings())
            "PUT /v1/me/settings" -> {
                userSettings[user!!.userId!!] =
                    Gson().fromJson(exchange.requestBody.reader(), com.belronex.core.data.model.usersettings.UserSettings::class.java)
                respond(exchange, 200, null)
            }
            // the tip for the driver (during the ride or after it): the tip set on an active booking, and its
            // payment, charged on the booking's card through Stripe's side, which declines unless a test accepts the card
            else if (route.startsWith("PUT /v1/bookings/") && route.endsWith("/tip")) -> {
                val id = route.removePrefix("PUT /v1/bookings/").removeSuffix("/tip")
                val tip = Gson().fromJson(exchange.requestBody.reader(), com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody::class.java).tip
                // the tip as the app sends it: its value, and in "currency" its base (a percentage of the fare or an amount)
                val base = com.belronex.core.data.model.monetary.MonetaryAmountBase.values().firstOrNull { it.name == tip.currency }
                if (moveBooking(id) { it.copy(tip = com.belronex.core.data.model.monetary.MonetaryAmount(value = tip.amount, base = base,
                        amount = tip.amount.takeIf { base != com.belronex.core.data.model.monetary.MonetaryAmountBase.percentage })) }) {
                    exchange.responseHeaders.add("ETag", "\"${activeBooking(id)?.version}\"")
                    respond(exchange, 200, null)
                } else respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
            }
            else if (route.startsWith("POST /v1/bookings/") && route.endsWith("/tip-payment")) -> {
                val id = route.removePrefix("POST /v1/bookings/").removeSuffix("/tip-payment")
                if (activeBooking(id) == null) return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                val body = Gson().fromJson(exchange.requestBody.reader(), com.belronex.core.data.model.booking.network.BookingTipPaymentBody::class.java)
                val card = body.paymentMethod?.id
                if (body.paymentMethod?.paymentProviderName != "stripe" || card == null || !chargeableCards.contains(card)) {
                    return respond(exchange, 402, mapOf("code" to "payment_failed", "message" to "The tip could not be charged"))
                }
                moveBooking(id) { it.copy(tip = com.belronex.core.data.model.monetary.MonetaryAmount(amount = body.tip.amount)) }
                capturedTips[id] = com.belronex.core.data.model.booking.network.CapturedTip(body.tip.amount, body.tip.currency)
                respond(exchange, 200, com.belronex.core.data.model.booking.network.TipCapturedResponse(capturedTips[id]))
            }
            // business-account custom fields: the fields a business account asks for in the fleet
            else if (route.startsWith("GET /v1/business-account-fields/")) -> {
                if (user == null) return respond(exchange, 401, mapOf("code" to "unauthorized", "message" to "Missing or unknown access token"))
                respond(exchange, 200, businessAccountFields[route.substringAfterLast("/") to query["fleetId"]].orEmpty())
            }
            // a card payment the bank did not authorize: the requested booking is given up, with the app's reason
            else if (route.startsWith("POST /v1/bookings/") && route.endsWith("/abort-payment-failed")) -> {
                val id = route.removePrefix("POST /v1/bookings/").removeSuffix("/abort-payment-failed")
                // a paired ride's closes its pairing: the taxi can be paired again
                requestedBookings.remove(id) ?: pairRequests.remove(id)?.also { pairingIntents.remove(it.intent.id) }
                    ?: return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                abortedPayments[id] = Gson().fromJson(exchange.requestBody.reader(), com.belronex.core.data.model.booking.network.AbortPaymentFailedBody::class.java)
                respond(exchange, 204, null)
            }
            // a favourite's changes: its name, type and address, in the one favourites list
            else if (route.startsWith("PATCH /v1/favorites/")) -> {
                val saved = favourites[(user ?: return respond(exchange, 401, null)).userId!!].orEmpty()
                val id = route.substringAfterLast("/")
                val index = saved.indexOfFirst { it.id == id }
                if (index < 0) return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No favourite $id"))
                val body = Gson().fromJson(exchange.requestBody.reader(), FavouriteRequestBody::class.java)
                (saved as MutableList<Favourite>)[index] = Favourite(id, body.name, body.address, body.latitude,
                    body.longitude, body.locationTypes, body.dispatchAddressId, body.type)
                respond(exchange, 200, null)
            }
            // prebooking edits: the held booking's stops, time, vehicle, flight and payment updated from the
            // body and re-priced from the fare table; the app confirms it again (.../confirm above)
            else if (route.startsWith("PUT /v1/bookings/") && route.endsWith("/request")) -> {
                val id = route.removePrefix("PUT /v1/bookings/").removeSuffix("/request")
                val userId = (requestedBookings[id]?.first ?: activeBookings.entries.firstOrNull { e -> e.value.any { it.id == id } }?.key)
                    ?.takeIf { it == user?.userId && activeBooking(id) != null }
                    ?: return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                val body = appGson.fromJson(exchange.requestBody.reader(), CreateUpdateBookingRequestBody::class.java)
                // a ride under way (a driver assigned): only its payment method changes, once confirmed (.../confirm); a card
                // the bank must authorize gets a payment intent, as a new booking's does, which the bank authorizes first
                if (activeBooking(id)?.driver != null) {
                    requestedBookings[id] = userId to body
                    val card = body.paysByCard
                    val secret = if (card && paymentAuthorizationRequired) newClientSecret() else null
                    secret?.let { paymentIntents[it] = id; authorizedPayments.remove(id) }
                    return respond(exchange, 200, RequestBookingResponse(bookingId = id, requiresConfirmation = secret != null, authorizationClientSecret = secret))
                }
                if (body.pickupTime?.before(java.util.Date(System.currentTimeMillis() + prebookingLead.toMillis())) == true) {
                    return respond(exchange, 400, mapOf("code" to "BOOKING-COMMAND-33", "message" to "Pickup time is outside the allowed window"))
                }
                // a prebooking whose card payment awaits the bank's authorization (its card switched): the card the body names
                // takes its payment intent over, which still asks for the authorization; the app has the bank authorize it
                // with that card, then confirms the booking (.../confirm above)
                if (activeBooking(id)?.payment?.requiresPaymentAuthorization == true) {
                    requestedBookings[id] = userId to body
                    val payment = prebookingPayment(id, body)?.copy(requiresPaymentAuthorization = true)
                    moveBooking(id) { it.copy(payment = payment) }
                    return respond(exchange, 200, RequestBookingResponse(bookingId = id, requiresConfirmation = payment?.clientPaymentSecret != null,
                        authorizationClientSecret = payment?.clientPaymentSecret))
                }
                requestedBookings[id] = userId to body
                // a ride booked again for later (no driver found) has no payment intent yet: it is answered as a new
                // prebooking's request is (POST v2/bookings/request above), its card's intent made at the confirm
                val newPrebooking = !paymentIntents.containsValue(id)
                val card = body.paysByCard
                val secret = if (newPrebooking && card && paymentAuthorizationRequired) newClientSecret() else null
                secret?.let { paymentIntents[it] = id }
                val price = body.offer?.let { fareTable[it] }?.let { rate -> body.origin?.let { from -> body.destination?.let { to -> fare(rate, from, to) } } }
                moveBooking(id) { held ->
                    held.copy(origin = body.origin, destination = body.destination, waypoints = body.waypoints,
                        pickupTime = body.pickupTime?.toInstant()?.toString(), offer = offers.values.flatten().firstOrNull { it.id == body.offer } ?: held.offer,
                        bookingProperties = body.bookingProperties, payment = if (newPrebooking) held.payment else prebookingPayment(id, body),
                        pricing = com.belronex.core.data.model.booking.network.BookingPricing(price = price))
                }
                respond(exchange, 200, RequestBookingResponse(bookingId = id, requiresConfirmation = secret != null, authorizationClientSecret = secret))
            }
            // a scheduled ride's card payment authorized again: accepted once Stripe's side authorized the
            // booking's payment intent (the bank's challenge); the booking then no longer asks for it
            else if (route.startsWith("POST /v1/bookings/") && route.endsWith("/confirm-payment")) -> {
                val id = route.removePrefix("POST /v1/bookings/").removeSuffix("/confirm-payment")
                val account = user ?: return respond(exchange, 401, mapOf("code" to "unauthorized", "message" to "Missing or unknown access token"))
                val booking = activeBookings[account.userId].orEmpty().firstOrNull { it.id == id }
                    ?: return respond(exchange, 404, mapOf("code" to "not_found", "message" to "No booking $id"))
                if (booking.payment?.clientPaymentSecret?.let { paymentIntents[it] } != id || id !in authorizedPayments) {
                    return respond(exchange, 402, mapOf("code" to "payment_not_authorized", "message" to "The card payment is not authorized"))
                }
                moveBooking(id) { it.copy(payment = it.payment?.copy(requiresPaymentAuthorization = false)) }
                history[account.userId]?.replaceAll { if (it.id == id) it.copy(requiresPaymentAuthorization = false) else it }
                respond(exchange, 200, null)
            }
            else -> respond(exchange, 404, mapOf("code" to "not_found", "message" to "No endpoint $route"))
        }
    }

    private val history = ConcurrentHashMap<String, MutableList<HistoryResponseItem>>()

    private val historyDrivers = ConcurrentHashMap<String, BookingDriver>()

    /**
     * A booking in the history of the account [userId]; its status puts it among the past, cancelled, future or current ones.
     * Its details name its [driver].
     */
    fun addHistoryBooking(userId: String, booking: HistoryResponseItem, driver: BookingDriver? = null) {
        history.getOrPut(userId) { CopyOnWriteArrayList() }.add(booking)
        if (driver != null) historyDrivers[booking.id!!] = driver
    }

    /** The account's rides in progress and prebookings: its active bookings less the ended and cancelled ones. */
    private fun openBookings(userId: String?): List<Booking> =
        activeBookings[userId].orEmpty().filter { statusGroup(it.status, it.scheduleType) !in setOf("past", "cancelled") }

    /** The status group (the history's `filter[]` values) that a booking of [status] and [scheduleType] falls in. */
    private fun statusGroup(status: BookingStatus?, scheduleType: BookingScheduleType?): String = when (status) {
        BookingStatus.COMPLETE, BookingStatus.COMPLETED, BookingStatus.ARCHIVE_COMPLETE, BookingStatus.PAYMENT -> "past"
        BookingStatus.CUSTOMER_CANCELLED, BookingStatus.ARCHIVE_CUSTOMER_CANCELLED, BookingStatus.DRIVER_CANCELLED,
        BookingStatus.DISPATCH_CANCELLED, BookingStatus.NOSHOW -> "cancelled"
        BookingStatus.NEW, BookingStatus.BOOKED, BookingStatus.WAIT -> if (scheduleType == BookingScheduleType.PREBOOKING) "future" else "current"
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

    /** The setup intents made for adding a card: client secret -> account. */
    private val setupIntents = ConcurrentHashMap<String, String>()

    // Stripe tells the server of each setup intent confirmed with a card: the card is saved on the intent's account
    private val setupIntentListener = { secret: String, card: com.stripe.android.paymentsheet.SetupIntents.Card ->
        val userId = setupIntents.remove(secret)
        if (userId != null) {
            addPaymentMethod(userId, PaymentMethodV2(
                id = "pm_${java.util.UUID.randomUUID().toString().replace("-", "")}", canUseForBooking = true,
                paymentProvider = com.belronex.core.data.model.payment.PaymentProvider.STRIPE, ownerType = com.belronex.core.data.model.payment.PaymentAccountType.PERSONAL,
                paymentMethodType = com.belronex.core.data.model.booking.network.PaymentMethodTypeV2.personalCard, displayName = "${card.brand} ${card.last4}",
                stripePaymentMethod = com.belronex.core.data.model.payment.ProviderPaymentMethod(brand = card.brand, last4 = card.last4),
            ))
        }
    }.also { com.stripe.android.paymentsheet.SetupIntents.listeners.add(it) }

    private class PairingIntent(val id: String, val userId: String, val booking: Booking, @Volatile var code: String) {
        @Volatile var paired = false
        @Volatile var bookingId: String? = null
    }

    private val pairable = ConcurrentHashMap<String, Pair<Booking, String>>()
    private val pairingIntents = ConcurrentHashMap<String, PairingIntent>()
    // the pairing each account confirmed last (its code validated): the one its paired ride is requested for
    private val confirmedPairings = ConcurrentHashMap<String, PairingIntent>()

    private fun newPairingCode(): String = "%04d".format(java.security.SecureRandom().nextInt(10000))

    /** A taxi on its ride [booking] of the fleet [fleetId], found for pairing by the booking reference [reference]. */
    fun addPairableBooking(reference: String, fleetId: String, booking: Booking) {
        pairable[reference] = booking to fleetId
    }

    /** The code made for the latest pairing intent on the booking [reference], as the driver's screen shows it. */
    fun pairingCode(reference: String): String? =
        pairingIntents.values.lastOrNull { it.booking == pairable[reference]?.first }?.code


    private val cancellationReasons = ConcurrentHashMap<String, CancellationReasonBody>()

    /** The reason the passenger gave for cancelling the booking [bookingId], if any. */
    fun cancellationReason(bookingId: String): CancellationReasonBody? = cancellationReasons[bookingId]

    /** The active booking [bookingId] as it stands now. */
    fun activeBooking(bookingId: String): Booking? =
        activeBookings.values.flatten().firstOrNull { it.id == bookingId }

    /**
     * Moves the active booking [bookingId] on, as its dispatcher and driver do (status, driver, vehicle, waiting time):
     * [change] gives its next state, and the version (the ETag the app polls) goes up. False when no account holds it.
     */
    fun moveBooking(bookingId: String, change: (Booking) -> Booking): Boolean {
        val bookings = activeBookings.values.firstOrNull { list -> list.any { it.id == bookingId } } ?: return false
        val index = bookings.indexOfFirst { it.id == bookingId }
        bookings[index] = withFleetEngineTrip(change(bookings[index])).let { it.copy(version = (bookings[index].version ?: 0) + 1) }
        return true
    }
    private val offers = ConcurrentHashMap<String, MutableList<Offer>>()
    private val fareTable = ConcurrentHashMap<String, Pair<Double, Double>>()
    private val requestedBookings = ConcurrentHashMap<String, Pair<String, CreateUpdateBookingRequestBody>>()
    // a booking aborted at the bank (abort-payment-failed) leaves requestedBookings: its number is not given again
    private val bookingNumbers = java.util.concurrent.atomic.AtomicInteger()

    /** An offer of [offerType] (standard, delivery) served by the ETA endpoint; its fare is [baseFare] plus [perKm] a kilometre. */
    fun addOffer(offerType: String, offer: Offer, baseFare: Double, perKm: Double) {
        offers.getOrPut(offerType) { CopyOnWriteArrayList() }.add(offer)
        fareTable[offer.id!!] = baseFare to perKm
    }

    /** The fleets stop serving [offerType] (no coverage): the ETA endpoint lists none of its offers. */
    fun withdrawOffers(offerType: String) {
        offers.remove(offerType)
    }

    /** Changes an offer's fare table entry (the fare the next request computes). */
    fun setFare(offerId: String, baseFare: Double, perKm: Double) {
        fareTable[offerId] = baseFare to perKm
    }

    /** The bookings requested so far, by id: the account that asked and what it sent. */
    fun requestedBookings(): Map<String, Pair<String, CreateUpdateBookingRequestBody>> = requestedBookings

    /** The base fare plus the rate for the straight-line distance between the two points, in kilometres. */
    private fun fare(rate: Pair<Double, Double>, from: BookingLocation, to: BookingLocation): Double {
        val km = metres(from.latitude ?: 0.0, from.longitude ?: 0.0, to.latitude ?: 0.0, to.longitude ?: 0.0) / 1000
        return Math.round((rate.first + rate.second * km) * 100) / 100.0
    }
    private val vehicles = ConcurrentHashMap<String, BookingDriver>()

    /** An available car at its [BookingDriver.currentPosition] (keyed by its ref: adding it again moves it). */
    fun addVehicle(driver: BookingDriver) {
        vehicles[driver.ref!!] = driver
    }

    private fun placesAt(query: Map<String, String>): List<Suggestion> {
        val latitude = query["latitude"]!!.toDouble()
        val longitude = query["longitude"]!!.toDouble()
        return addressBook.map { it to distanceMeters(it.info?.coordinates, latitude, longitude) }
            .filter { it.second <= 250 }.sortedBy { it.second }.map { it.first }
    }

    /** The cars within [radiusMetres] of a point with their distance, nearest first. */
    private fun vehiclesAround(latitude: Double, longitude: Double, radiusMetres: Double): List<Pair<BookingDriver, Double>> =
        vehicles.values.mapNotNull { driver ->
            val position = driver.currentPosition ?: return@mapNotNull null
            driver to metres(position.latitude!!, position.longitude!!, latitude, longitude)
        }.filter { it.second <= radiusMetres }.sortedBy { it.second }

    /** The great-circle distance between two points, in metres. */
    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
    private val addressBook = CopyOnWriteArrayList<Suggestion>()
    private var coveredArea: Pair<ClosedFloatingPointRange<Double>, ClosedFloatingPointRange<Double>> =
        -90.0..90.0 to -180.0..180.0

    /** An address that the places search finds (and reverse geocoding within 250 m of it): its text and position. */
    fun addAddress(id: String, description: String, latitude: Double, longitude: Double) {
        addressBook.add(Suggestion(id, description, SuggestionInfo(description, null, Coordinates(latitude, longitude))))
    }

    private val recents = ConcurrentHashMap<String, MutableList<RecentAddress>>()

    /** An address the account [userId] went to lately, the latest first. */
    fun addRecent(userId: String, recent: RecentAddress) {
        recents.getOrPut(userId) { CopyOnWriteArrayList() }.add(0, recent)
    }

    /** The area the service covers (the whole world until set): positions outside get `coverage: false`. */
    fun setCoveredArea(latitudes: ClosedFloatingPointRange<Double>, longitudes: ClosedFloatingPointRange<Double>) {
        coveredArea = latitudes to longitudes
    }

    private fun distanceMeters(at: Coordinates?, latitude: Double, longitude: Double): Double {
        if (at?.latitude == null || at.longitude == null) return Double.MAX_VALUE
        return metres(at.latitude, at.longitude, latitude, longitude)
    }

    private val verificationMails = ConcurrentHashMap<String, MutableList<Pair<String, String>>>()

    /** The verification mails sent for the account [userId]: the address and the mail's language. */
    fun verificationMails(userId: String): List<Pair<String, String>> = verificationMails[userId].orEmpty()

    private class PairRequest(val id: String, val intent: PairingIntent, val body: CreateUpdateBookingRequestBody, val clientSecret: String?)

    private val pairRequests = ConcurrentHashMap<String, PairRequest>()
    // a paired ride's number is not given again, even once its payment was aborted
    private val pairNumbers = java.util.concurrent.atomic.AtomicInteger()

    /** The paired rides requested so far, by booking id: what the app sent. */
    fun pairRequests(): Map<String, CreateUpdateBookingRequestBody> = pairRequests.mapValues { it.value.body }

    private val validCoupons = CopyOnWriteArrayList<Coupon>()

    private val coupons = ConcurrentHashMap<String, MutableList<Coupon>>()

    /** A promo code that can be added (its code, discount and expiry, as ISO-8601). */
    fun addValidCoupon(coupon: Coupon) {
        validCoupons.add(coupon)
    }

    /** A coupon the account [userId] holds already. */
    fun addCoupon(userId: String, coupon: Coupon) {
        coupons.getOrPut(userId) { CopyOnWriteArrayList() }.add(coupon)
    }

    /** The coupons the account [userId] holds, the latest added first. */
    fun coupons(userId: String): List<Coupon> = coupons[userId].orEmpty()

    private fun isExpired(coupon: Coupon) =
        coupon.expirationDate?.let { java.time.OffsetDateTime.parse(it).isBefore(java.time.OffsetDateTime.now()) } ?: false

    private val feedbacks = ConcurrentHashMap<String, MutableList<com.belronex.core.data.model.ratings.RatingFeedback>>()
    private val ratings = ConcurrentHashMap<String, com.belronex.core.data.model.ratings.CreateRatingRequestBody>()

    /** Adds a feedback option that the fleet [fleetId]'s passengers can pick when rating a ride. */
    fun addFeedback(fleetId: String, feedback: com.belronex.core.data.model.ratings.RatingFeedback) {
        feedbacks.getOrPut(fleetId) { CopyOnWriteArrayList() }.add(feedback)
    }

    /** The rating sent for the booking [bookingId], or null. */
    fun rating(bookingId: String): com.belronex.core.data.model.ratings.CreateRatingRequestBody? = ratings[bookingId]

    private val passengerLocations = ConcurrentHashMap<String, MutableList<com.belronex.core.data.model.booking.network.TormeTec>>()

    /** The passenger's positions pushed for the booking [bookingId] while sharing the live location, in order. */
    fun passengerLocations(bookingId: String): List<com.belronex.core.data.model.booking.network.TormeTec> = passengerLocations[bookingId].orEmpty()

    // prebooking: the app's own date format for request bodies, and the shortest lead time a prebooking's pickup may have
    private val appGson = com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
    private val prebookingLead: java.time.Duration = java.time.Duration.ofMinutes(15)


    private val userSettings = ConcurrentHashMap<String, com.belronex.core.data.model.usersettings.UserSettings>()

    /** Sets the account [userId]'s settings (its default tip). */
    fun setUserSettings(userId: String, settings: com.belronex.core.data.model.usersettings.UserSettings) {
        userSettings[userId] = settings
    }

    /** The account [userId]'s settings as last saved, or null. */
    fun userSettings(userId: String): com.belronex.core.data.model.usersettings.UserSettings? = userSettings[userId]

    // the tip for the driver: the cards Stripe's side accepts charges on, and the tips charged per booking
    private val chargeableCards = ConcurrentHashMap.newKeySet<String>()
    private val capturedTips = ConcurrentHashMap<String, com.belronex.core.data.model.booking.network.CapturedTip>()

    /** Lets Stripe's side charge the saved card [paymentMethodId] (a test's own call: cards decline otherwise). */
    fun acceptCharges(paymentMethodId: String) {
        chargeableCards.add(paymentMethodId)
    }

    /** The tip charged for the booking [bookingId], or null. */
    fun capturedTip(bookingId: String): com.belronex.core.data.model.booking.network.CapturedTip? = capturedTips[bookingId]


    /** [price] less the [coupon]'s discount (the offer's coupons): its value in currency, or that percentage of the price. */
    private fun discounted(price: Double, coupon: Coupon?): Double = when (coupon?.discount?.base) {
        com.belronex.core.data.model.monetary.MonetaryAmountBase.currency -> maxOf(0.0, price - (coupon.discount.value ?: 0.0))
        com.belronex.core.data.model.monetary.MonetaryAmountBase.percentage -> price * (1 - (coupon.discount.value ?: 0.0) / 100)
        else -> price
    }

    private val businessAccountFields = ConcurrentHashMap<Pair<String, String?>, List<com.belronex.core.data.model.elrevio.IC2Field>>()

    /** The custom fields that the business account [accountId] asks for when it books in the fleet [fleetId]. */
    fun setBusinessAccountFields(accountId: String, fleetId: String, fields: List<com.belronex.core.data.model.elrevio.IC2Field>) {
        businessAccountFields[accountId to fleetId] = fields
    }


    // card payments the bank must authorize: whether card bookings need it, the payment
    // intents made (client secret -> booking), the bookings whose payment Stripe's side authorized, and those given up
    @Volatile private var paymentAuthorizationRequired = false
    private val paymentIntents = ConcurrentHashMap<String, String>()
    private val authorizedPayments = ConcurrentHashMap.newKeySet<String>()
    private val abortedPayments = ConcurrentHashMap<String, com.belronex.core.data.model.booking.network.AbortPaymentFailedBody>()

    // Stripe tells the server of each payment intent the bank authorized: its booking may be confirmed
    private val paymentIntentListener = { clientSecret: String, _: String ->
        paymentIntents[clientSecret]?.let { authorizedPayments.add(it) }
        Unit
    }.also { com.stripe.android.PaymentIntents.listeners.add(it) }

    /** Card bookings from now on need the bank's authorization (SCA / 3-D Secure) before they are confirmed. */
    fun requirePaymentAuthorization() {
        paymentAuthorizationRequired = true
    }

    /**
     * A card ride for later of the account [userId] whose payment the bank must authorize (again) before it is dispatched:
     * booked, with a payment intent for its card that asks for the authorization until the app confirms it.
     */
    fun addPrebookingAwaitingAuthorization(userId: String, booking: Booking) {
        val secret = newClientSecret()
        paymentIntents[secret] = booking.id!!
        addActiveBooking(userId, booking.copy(status = BookingStatus.BOOKED, scheduleType = BookingScheduleType.PREBOOKING,
            payment = (booking.payment ?: com.belronex.core.data.model.booking.network.BookingPayment())
                .copy(requiresPaymentAuthorization = true, clientPaymentSecret = secret)))
        // the history's future rides list it, asking for the authorization
        addHistoryBooking(userId, HistoryResponseItem(id = booking.id, pickupTime = booking.pickupTime, status = BookingStatus.BOOKED,
            origin = booking.origin, destination = booking.destination, scheduleType = BookingScheduleType.PREBOOKING,
            requiresPaymentAuthorization = true))
    }

    // the card each booking's payment intent was authorized with, as Stripe tells it (the card switched)
    private val authorizedPaymentMethods = ConcurrentHashMap<String, String>()
    private val paymentMethodListener = { clientSecret: String, paymentMethodId: String ->
        paymentIntents[clientSecret]?.let { authorizedPaymentMethods[it] = paymentMethodId }
        Unit
    }.also { com.stripe.android.PaymentIntents.listeners.add(it) }

    /** The payment method the bank authorized the card payment of the booking [bookingId] with, if it did. */
    fun authorizedPaymentMethod(bookingId: String): String? = authorizedPaymentMethods[bookingId]

    /** Why the app gave up the card payment of the booking [bookingId], if it did. */
    fun abortedPayment(bookingId: String): com.belronex.core.data.model.booking.network.AbortPaymentFailedBody? = abortedPayments[bookingId]

    /**
     * How the booking [bookingId] is paid, from its request [body]: a card ride for later keeps a payment intent for
     * the card's pre-authorization, whose client secret the app confirms with the bank again when it edits the ride.
     */
    /** The payment of a ride under way paid with the method [body] names: a saved card of [userId] with its brand and digits, or Google Pay's. */
    private fun ridePayment(userId: String, body: CreateUpdateBookingRequestBody) = body.payment?.let { payment ->
        val saved = paymentMethods[userId]?.firstOrNull { it.id == payment.id }
        val card = saved?.stripePaymentMethod != null || body.paysByCard
        com.belronex.core.data.model.booking.network.BookingPayment(
            type = if (card) com.belronex.core.data.model.booking.network.BookingPaymentType.creditCard
                else com.belronex.core.data.model.booking.network.BookingPaymentType.googlePay.takeIf { payment.paymentMethodType?.name == "googlePay" },
            paymentMethodId = payment.id,
            paymentMethod = com.belronex.core.data.model.booking.network.BookingPaymentMethod(id = payment.id,
                number = saved?.stripePaymentMethod?.last4, brand = saved?.stripePaymentMethod?.brand))
    }

    /** Whether the request pays by card (a personal or business card). */
    private val CreateUpdateBookingRequestBody.paysByCard
        get() = payment?.paymentMethodType?.name.orEmpty().let { it.endsWith("Card") || it == "card" }

    /** A new payment intent's client secret. */
    private fun newClientSecret() = "pi_${java.util.UUID.randomUUID().toString().replace("-", "")}_secret"

    private fun prebookingPayment(bookingId: String, body: CreateUpdateBookingRequestBody) = body.payment?.let { payment ->
        val card = body.paysByCard
        val secret = if (card && body.pickupTime != null) {
            paymentIntents.entries.firstOrNull { it.value == bookingId }?.key
                ?: newClientSecret().also { paymentIntents[it] = bookingId }
        } else null
        com.belronex.core.data.model.booking.network.BookingPayment(
            type = if (card) com.belronex.core.data.model.booking.network.BookingPaymentType.creditCard else null,
            paymentMethodId = payment.id, clientPaymentSecret = secret)
    }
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
