/*
 * Navigation arguments for the SytaTra authorization screen, carrying a single bookingId string.
 * equals, hashCode and toString depend only on bookingId. Two instances with the same id are equal
 * and print as SytaTraAuthorizationFragmentArgs(bookingId=…).
 */
package app.prebooking

import android.os.Bundle
import androidx.navigation.NavArgs

public data class SytaTraAuthorizationFragmentArgs(
    public val bookingId: String = ""
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SytaTraAuthorizationFragmentArgs) return false

        if (bookingId != other.bookingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bookingId.hashCode()
        return result
    }

    override fun toString() = buildString {
        append("SytaTraAuthorizationFragmentArgs")
        append("(")
        append("bookingId=")
        append(bookingId)
        append(")")
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle):
                SytaTraAuthorizationFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this module's classes.
            bundle.setClassLoader(SytaTraAuthorizationFragmentArgs::class.java.classLoader)
            // A missing key falls back to the default empty string. A key present with a null
            // value throws IllegalArgumentException. For example, a bundle holding bookingId "b1"
            // yields SytaTraAuthorizationFragmentArgs("b1").
            val __bookingId: String = if (bundle.containsKey("bookingId")) {
                val bookingId : String?
                bookingId = bundle.getString("bookingId")
                if (bookingId == null) {
                    throw IllegalArgumentException(
                        "Argument \"bookingId\" is marked as non-null but was passed a null value."
                    )
                } else bookingId
            } else ""
            return SytaTraAuthorizationFragmentArgs(__bookingId)
        }
    }
}
