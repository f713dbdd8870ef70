package formatting

import android.content.Context
import app.offers.OfferCellModel

/** The name a payment method cell shows (its model carries the method's display name). */
@Suppress("UNUSED_PARAMETER")
fun OfferCellModel.displayName(context: Context, short: Boolean): String = name
