package app.auth4

import android.util.Base64
import app.booking.selection.BookingSelection
import app.support.BookingLogHelper
import org.json.JSONObject

/**
 * Reads the account from an OpenID id token: the subject ("sub") of its payload.
 */
fun BookingLogHelper.parseAccount(idToken: String?): BookingSelection? {
    val payload = idToken?.split(".")?.getOrNull(1) ?: return null
    return try {
        val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        json.optString("sub").takeIf { it.isNotEmpty() }?.let { BookingSelection(it) }
    } catch (e: Exception) {
        null
    }
}
