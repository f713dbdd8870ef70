/*
 * An immutable coupon value whose identity is every field, not just its id: two coupons with the
 * same id but a different discount or dates are unequal. Only the id is required, and every other
 * field may be absent.
 */
package coupon3

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import java.time.ZonedDateTime

/**
 * The internal constructor means that only code in the same module can create coupons.
 */
class DomainCoupon internal constructor(
    val id: String,
    val code: String?,
    val displayName: String?,
    val startDate: ZonedDateTime?,
    val expirationDate: ZonedDateTime?,
    val discount: DomainMonetaryAmount?,
    val fleetId: String?,
    val fleetName: String?
) {
    /**
     * A null field adds 0, so a coupon with only its id set hashes to id.hashCode() times 31 to
     * the seventh power, with Int overflow wrapping around.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (expirationDate?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (fleetId?.hashCode() ?: 0)
        result = 31 * result + (fleetName?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares field by field and returns at the first mismatch. ZonedDateTime equality also
     * compares offset and zone, so the same instant stored in two zones counts as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainCoupon) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (displayName != other.displayName) return false
        if (startDate != other.startDate) return false
        if (expirationDate != other.expirationDate) return false
        if (discount != other.discount) return false
        if (fleetId != other.fleetId) return false
        if (fleetName != other.fleetName) return false

        return true
    }

    /**
     * Null fields print as "null", so an absent code shows as code=null.
     */
    override fun toString(): String = "DomainCoupon(" +
            "id=$id, " +
            "code=$code, " +
            "displayName=$displayName, " +
            "startDate=$startDate, " +
            "expirationDate=$expirationDate, " +
            "discount=$discount, " +
            "fleetId=$fleetId, " +
            "fleetName=$fleetName" +
            ')'


}
