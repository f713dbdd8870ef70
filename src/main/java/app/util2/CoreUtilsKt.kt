/*
 * Holds small top-level helpers shared across the app: Android conveniences for intents, URIs,
 * locales and the keyboard, and coroutine helpers for timeouts and retries. It also has a
 * null-safe combinator and conversions between ZonedDateTime and Date. The functions are
 * independent of each other, except that retryWithDefaults fixes the arguments of
 * retryWithBackoff.
 */
@file:JvmName("CoreUtilsKt")

package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.error.AppError
import result.Outcome
import result.Result
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar as JavaCalendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("QueryPermissionsNeeded")
fun Context.canResolveIntent(intent: Intent): Boolean {
    val packageManager = this.packageManager
    // resolveActivity returns null when no activity can handle the intent.
    return intent.resolveActivity(packageManager) != null
}

suspend fun <T> executeWithTimeout(
    timeoutMs: Long,
    execute: suspend CoroutineScope.() -> Outcome<T>
): Outcome<T> {
    // withTimeoutOrNull cancels the block and yields null only on timeout, because the block
    // itself returns a non-null Outcome. A null result therefore always means the time ran out.
    return withTimeoutOrNull(timeMillis = timeoutMs, block = execute) ?: Outcome.ErrorOutcome(
        AppError(
            message = "Failed to execute block within specified delay",
        )
    )
}

fun Locale.displayLanguageCapitalized(): String {
    // The language name is given in the locale's own language, lowercased, then its first
    // character is title-cased, so French gives "Français". An empty name stays empty.
    return this.getDisplayLanguage(this).lowercase().replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
    }
}

fun Uri.getNonNullQueryParameters(): Map<String, String> {
    // getQueryParameter returns the first value of a repeated name. Entries with a null value are
    // dropped before the cast to a non-null map.
    return queryParameterNames.associateWith { getQueryParameter(it) }
        .filterValues { it != null } as Map<String, String>
}

fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Runs up to maxAttempts calls. Each of the first maxAttempts−1 calls is retried after a delay
 * when it returns Loading or throws IOException, and any other Result is returned at once. The
 * last call's Result, Loading included, and any exception it throws reach the caller directly.
 */
suspend fun retryWithBackoff(
    maxAttempts: Int,
    initialDelayMillis: Long,
    maxDelayMillis: Long,
    factor: Double,
    block: suspend () -> Result
): Result {
    var currentDelay = initialDelayMillis
    // When maxAttempts is 1 or less, no retry happens and only the final call runs.
    repeat(maxAttempts - 1) {
        try {
            val next = block()
            // If we see Loading, pause and retry.
            if (next !is Result.Loading) return next
        } catch (e: IOException) {
            // retry on network failures
        }
        // The delay grows by factor each round but is capped at maxDelayMillis.
        delay(timeMillis = currentDelay)
        // Exponential backoff.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelayMillis)
    }
    // One final attempt after the retry loop.
    return block()
}

suspend fun retryWithDefaults(
    maxDelayMillis: Long,
    block: suspend () -> Result
): Result {
    // Allows seven calls with delays of 250, 500, 1000, 2000, 4000 and 8000 ms between them, each
    // capped at maxDelayMillis, before the seventh and last call.
    return retryWithBackoff(
        maxAttempts = 7,
        initialDelayMillis = 250,
        maxDelayMillis = maxDelayMillis,
        factor = 2.0,
        block = block
    )
}

fun <T1 : Any, T2: Any, R> letIfBothNonNull(first: T1?, second: T2?, transform: (T1, T2) -> R): R? {
    // Returns null if either argument is null, and otherwise whatever transform returns.
    return if (first != null && second != null) transform(first, second) else null
}

fun ZonedDateTime.toDate(): Date {
    // The calendar is created in the same zone, and every field from year to millisecond is set,
    // so the current time it starts from does not carry over. Nanoseconds are cut down to whole
    // milliseconds, so 1_999_999 ns becomes 1 ms.
    val calendar = JavaCalendar.getInstance(TimeZone.getTimeZone(zone)).apply {
        set(JavaCalendar.YEAR, year)
        set(JavaCalendar.MONTH, monthValue - 1)
        set(JavaCalendar.DAY_OF_MONTH, dayOfMonth)
        set(JavaCalendar.HOUR_OF_DAY, hour)
        set(JavaCalendar.MINUTE, minute)
        set(JavaCalendar.SECOND, second)
        set(JavaCalendar.MILLISECOND, nano / 1_000_000)
    }
    return calendar.time
}

fun Date.toZonedDateTime(zoneId: String?): ZonedDateTime {
    // A null zone id falls back to UTC. ZoneId.of throws for an unknown id.
    return ZonedDateTime.ofInstant(
        toInstant(),
        if (zoneId == null) ZoneId.of("UTC") else ZoneId.of(zoneId)
    )
}
