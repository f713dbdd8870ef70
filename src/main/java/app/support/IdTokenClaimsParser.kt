package app.support

import android.util.Base64
import org.json.JSONObject

/**
 * Reads the claims from the payload of an id token (a JWT), or null when it can't be read.
 */
fun String?.toIdTokenClaims(): IdTokenClaims? {
    val payload = this?.split(".")?.getOrNull(1) ?: return null
    return try {
        val json = JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        IdTokenClaims(
            sub = json.optString("sub").takeIf { it.isNotEmpty() },
            exp = if (json.has("exp")) json.optLong("exp") else null,
            iat = if (json.has("iat")) json.optLong("iat") else null,
        )
    } catch (e: Exception) {
        null
    }
}
