package paymenticons

import app.offers.OfferCellModel
import com.belronex.fleetcars.R

/** The icon of the payment method a cell stands for. */
fun paymentIconRes(method: OfferCellModel): Int = method.fallbackIcon ?: R.drawable.ic_offer_car
