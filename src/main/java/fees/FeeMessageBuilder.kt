/*
 * Turns a booking's pricing into the list of fee explanations shown in the fee details. Each fee
 * type has its own title and description strings. The localized strings come from the Application
 * context.
 */
package fees

import android.app.Application
import android.content.Context
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.fleetcars.R

class FeeMessageBuilder(application: Application) : FeeMessageProvider {
    val context: Context = application

    /**
     * Messages are added in a fixed order: booking, additional, no-show, cancellation. A fee is
     * included only when its pricing field is not null. For example, with only noShowFee and
     * cancellationFees set the list has two entries, no-show first. When all four fields are null
     * the list is empty.
     */
    override fun buildFeeMessages(pricing: DomainBookingPricing): ArrayList<FeeMessage> {
        val feeSet = ArrayList<FeeMessage>()

        if (pricing.bookingFees != null) {
            // The booking fee description is formatted with the app's name.
            feeSet.add(
                FeeMessage(
                    context.getString(R.string.how_fees_work_bottom_sheet_detail_booking_fees_title),
                    context.getString(R.string.how_fees_work_bottom_sheet_detail_booking_fees_description, context.getString(R.string.app_name))
                )
            )
        }

        if (pricing.additionalFees != null) {
            feeSet.add(
                FeeMessage(
                    context.getString(R.string.how_fees_work_bottom_sheet_detail_additional_fees_title),
                    context.getString(R.string.how_fees_work_bottom_sheet_detail_additional_fees_description)
                )
            )
        }

        if (pricing.noShowFee != null) {
            feeSet.add(
                FeeMessage(
                    context.getString(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_title),
                    context.getString(R.string.how_fees_work_bottom_sheet_detail_noshow_fee_description)
                )
            )
        }

        if (pricing.cancellationFees != null) {
            feeSet.add(
                FeeMessage(
                    context.getString(R.string.how_fees_work_bottom_sheet_detail_cancel_fee_title),
                    context.getString(R.string.how_fees_work_bottom_sheet_detail_cancel_fee_description)
                )
            )
        }
        // A new list is returned on each call.
        return feeSet
    }
}
