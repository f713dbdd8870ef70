package app.ui.mapper

import androidx.lifecycle.AndroidViewModel
import app.ui.PaymentDetailModel
import app.ui.decor.getAppString
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.fleetcars.R
import format.PriceFormatter

/**
 * The lines of a booking's price for the trip details: its fare, the fees charged on top of it (with the
 * "how fees work" row when there are any) and, in bold, the total. Without fare data only the fees show.
 */
internal fun DomainBookingPricing.buildPaymentDetails(
    viewModel: AndroidViewModel,
    priceFormatter: PriceFormatter,
    currencyCode: String,
    fareDataAvailable: Boolean,
): List<PaymentDetailModel> {
    fun line(titleRes: Int, amount: Double?) =
        amount?.let { PaymentDetailModel(viewModel.getAppString(titleRes), priceFormatter.formatPrice(it, currencyCode)) }
    return listOfNotNull(
        line(R.string.receipt_fare_amount_title, fare).takeIf { fareDataAvailable },
        line(R.string.receipt_detail_booking_fees, bookingFees?.amount),
        line(R.string.receipt_additional_fees_amount_title, additionalFees),
        PaymentDetailModel(viewModel.getAppString(R.string.receipt_detail_how_fees_work_row), "", howFeesWorkVisible = true)
            .takeIf { hasFees() },
        totalPrice?.takeIf { fareDataAvailable }
            ?.let { PaymentDetailModel(null, priceFormatter.formatPrice(it, currencyCode), bold = true) },
    )
}
