package app.support

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.error.AppError
import app.logging.LoggingContext
import com.google.gson.JsonParser
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeParseException
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException

/**
 * Small helpers shared by the booking screens and data sources: log tags, error and date mapping, navigation.
 */
object BookingLogHelper {

    /**
     * The log tag of [any]: the simple name of its class.
     */
    @JvmStatic
    fun tag(any: Any?): String {
        if (any == null) return "null"
        val type = if (any is Class<*>) any else any.javaClass
        return type.simpleName.takeIf { it.isNotEmpty() } ?: type.name.substringAfterLast('.')
    }

    @JvmStatic
    fun logTag(any: Any?): String = tag(any)

    @JvmStatic
    fun tagOf(any: Any?): String = tag(any)

    @JvmStatic
    fun getTag(any: Any?): String = tag(any)

    @JvmStatic
    fun tagFor(any: Any?): String = tag(any)

    /**
     * Navigates with [actionId] unless the controller already shows [destinationId], also under the dialogs over it
     * (navigating to it again would close them).
     */
    @JvmStatic
    fun navigate(navController: NavController, destinationId: Int, actionId: Int) {
        if (navController.currentDestination?.id == destinationId) return
        if (navController.currentBackStack.value.lastOrNull { it.destination !is FloatingWindow && it.destination !is NavGraph }
                ?.destination?.id == destinationId) return
        try {
            navController.navigate(actionId)
        } catch (e: IllegalArgumentException) {
            // The action is not reachable from the current destination: go to the destination directly.
            navController.navigate(destinationId)
        }
    }

    /**
     * Maps a failed request to an [AppError]. An error status keeps its code, and the message, code and id
     * that the server puts in the JSON body.
     */
    @JvmStatic
    fun toAppError(throwable: Throwable?): AppError {
        if (throwable is HttpException) {
            val body = try {
                throwable.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            val json = try {
                body?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
            } catch (e: Exception) {
                null
            }
            fun field(name: String): String? =
                json?.get(name)?.takeIf { it.isJsonPrimitive }?.asString
            return AppError(
                message = field("message") ?: throwable.message(),
                code = field("code") ?: throwable.code().toString(),
                id = field("id"),
                details = field("details") ?: body,
                httpStatusCode = throwable.code(),
                displayTitle = field("title"),
                displayMessage = field("displayMessage"),
            )
        }
        return AppError(
            message = throwable?.message ?: "network error",
            details = throwable?.javaClass?.name,
        )
    }

    @JvmName("throwableToAppError")
    fun Throwable?.toAppError(): AppError = toAppError(this)

    /**
     * The logging context as attributes for the remote log.
     */
    fun LoggingContext.toMap(): Map<String, String> {
        return buildMap {
            userId?.let { put("user-id", it) }
            latestActiveBookingId?.let { put("latest-active-booking-id", it) }
            deviceTime?.let { put("device-time", it) }
            put("booking-channel-id", bookingChannelId)
        }
    }

    /**
     * Parses an ISO-8601 date sent by the server. A date without an offset is read in [timezone]
     * (a zone id), or in the device's zone when [timezone] is null.
     */
    @JvmStatic
    fun toDate(value: String?, timezone: String?): Date? {
        if (value.isNullOrBlank()) return null
        try {
            return Date.from(OffsetDateTime.parse(value).toInstant())
        } catch (e: DateTimeParseException) {
        }
        try {
            return Date.from(Instant.parse(value))
        } catch (e: DateTimeParseException) {
        }
        return try {
            val zone = try {
                timezone?.let { ZoneId.of(it) } ?: ZoneId.systemDefault()
            } catch (e: Exception) {
                ZoneId.systemDefault()
            }
            Date.from(LocalDateTime.parse(value).atZone(zone).toInstant())
        } catch (e: DateTimeParseException) {
            null
        }
    }

    @JvmStatic
    fun parseDate(value: String?, timezone: String?): Date? = toDate(value, timezone)

    /**
     * A screen title: trimmed, first letter in upper case.
     */
    @JvmStatic
    fun formatTitle(title: String): String =
        title.trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

    /**
     * An input hint: trimmed.
     */
    @JvmStatic
    fun formatHint(hint: String): String = hint.trim()

    fun <T> createStateFlow(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)

    fun applyColor(modifier: Modifier, color: Color): Modifier = modifier.background(color)
}
