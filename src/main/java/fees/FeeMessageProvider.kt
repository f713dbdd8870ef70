/*
 * Builds fee explanation messages from a booking's pricing.
 */
package fees

import com.belronex.core.domain.model.booking.DomainBookingPricing

interface FeeMessageProvider {
    fun buildFeeMessages(pricing: DomainBookingPricing): ArrayList<FeeMessage>
}
