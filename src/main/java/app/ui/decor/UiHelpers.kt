/*
 * Collects stateless UI helpers: text spans, theme and density conversion, and resource lookups
 * through the application held by an AndroidViewModel. It also maps fares and payment methods to
 * labels and icons, and provides colour brightness, contrast and night-mode checks. Extension
 * variants with JVM names delegate to the plain functions, so each pair shares one implementation.
 */
package app.ui.decor

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.AndroidViewModel
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import com.belronex.passengerapp.PassengerAppApplication
import fare2.Fare
import com.belronex.core.domain.model.payment.ApplePayMethod
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CardBrand
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import fare2.FareType
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Bolds characters 0 until i, so i must not exceed the text length or setSpan throws. The
 * inclusive flags let text typed at either edge of the span inherit the bold style.
 */
fun makeBoldSpan(i: Int, text: String): SpannableStringBuilder {
    val ssb = SpannableStringBuilder(text)
    ssb.setSpan(StyleSpan(Typeface.BOLD), 0, i, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    return ssb
}

/**
 * A null context throws here. References are resolved, so the returned data is the final value,
 * such as a colour's ARGB. An unresolved attribute leaves data at 0.
 */
fun resolveThemeAttr(context: Context?, i: Int): Int {
    val typedValue = TypedValue()
    context!!.theme.resolveAttribute(i, typedValue, true)
    return typedValue.data
}

@JvmName("resolveThemeAttrOf")
fun Context.resolveThemeAttr(i: Int): Int = resolveThemeAttr(this, i)

@JvmName("dpToPxOf")
fun Int.dpToPx(): Int = dpToPx(this)

/**
 * This uses the system display density rather than a context's density, and truncates. For
 * example, 3 dp at a density of 2.625 gives 7.875, which becomes 7.
 */
fun dpToPx(i: Int): Int {
    val dm = Resources.getSystem().displayMetrics
    return (i * dm.density).toInt()
}

/**
 * Returns null when the application has no current activity, so callers must handle a missing
 * drawable.
 */
fun AndroidViewModel.getContextDrawable(
    i: Int
): Drawable? {
    val contextProvider = (getApplication() as PassengerAppApplication).contextProvider
    val activity = contextProvider.currentActivity
    activity ?: return null
    return ContextCompat.getDrawable(activity, i)
}

/**
 * Returns null when the fare or its type is missing. Otherwise the when covers each FareType
 * value.
 */
fun getFareTypeLabel(context: Context, fare: Fare?): String? {
    val ft = fare?.type
    if (ft == null) return null
    return when (ft) {
        FareType.FIXED -> context.getString(R.string.label_fixed_fare_type)
        FareType.ESTIMATED -> context.getString(R.string.label_estimated_fare_type)
        FareType.RANGE -> context.getString(R.string.label_range_fare_type)
    }
}

/**
 * The count i selects the plural form. The args are substituted by getQuantityString before the
 * outer format call.
 */
fun AndroidViewModel.getPassengersLabel(i: Int, vararg args: String): String {
    val resources = (getApplication() as PassengerAppApplication).resources
    val str = resources.getQuantityString(R.plurals.offers_screen_label_passengers, i, *args)
    return String.format(str)
}

fun AndroidViewModel.getFormattedString(i: Int, vararg args: String): String {
    val str = (getApplication() as PassengerAppApplication).getString(i)
    return String.format(str, *args)
}

/**
 * Cards map by brand. Other methods are tested type by type, and null or unmatched types fall to
 * the unknown-card icon.
 */
fun getCardIconRes(paymentMethod: PaymentMethod?): Int {
    if (paymentMethod is DomainCard) {
        return when (paymentMethod.cardBrand) {
            CardBrand.VISA -> R.drawable.ic_card_visa
            CardBrand.MASTERCARD -> R.drawable.ic_card_mastercard
            CardBrand.AMEX -> R.drawable.ic_card_amex
            CardBrand.DINERS -> R.drawable.ic_card_dinersclub
            CardBrand.DISCOVER -> R.drawable.ic_card_discover
            CardBrand.JCB -> R.drawable.ic_card_jcb
            CardBrand.UNION_PAY -> R.drawable.ic_card_unionpay
            CardBrand.UNKNOWN -> R.drawable.ic_card_unknown
        }
    } else {
        if (paymentMethod is BusinessDispatchInvoicePaymentMethod) {
            return R.drawable.ic_card_businessaccount
        }
        if (paymentMethod is GooglePayMethod) {
            return R.drawable.ic_google_pay
        }
        if (paymentMethod is ApplePayMethod) {
            return R.drawable.ic_apple_pay
        }
        return if (paymentMethod is CashPaymentMethod) {
            R.drawable.ic_cash
        } else {
            R.drawable.ic_card_unknown
        }
    }
}

/**
 * Uses the same mapping rules as getCardIconRes but returns the small icon variants, so both need
 * changing together.
 */
fun getSmallCardIconRes(paymentMethod: PaymentMethod?): Int {
    if (paymentMethod is DomainCard) {
        return when (paymentMethod.cardBrand) {
            CardBrand.VISA -> R.drawable.ic_card_visa_small
            CardBrand.MASTERCARD -> R.drawable.ic_card_mastercard_small
            CardBrand.AMEX -> R.drawable.ic_card_amex_small
            CardBrand.DINERS -> R.drawable.ic_card_dinersclub_small
            CardBrand.DISCOVER -> R.drawable.ic_card_discover_small
            CardBrand.JCB -> R.drawable.ic_card_jcb_small
            CardBrand.UNION_PAY -> R.drawable.ic_card_unionpay_small
            CardBrand.UNKNOWN -> R.drawable.ic_card_unknown_small
        }
    } else {
        if (paymentMethod is BusinessDispatchInvoicePaymentMethod) {
            return R.drawable.ic_card_businessaccount_small
        }
        if (paymentMethod is GooglePayMethod) {
            return R.drawable.ic_google_pay_small
        }
        if (paymentMethod is ApplePayMethod) {
            return R.drawable.ic_apple_pay_small
        }
        return if (paymentMethod is CashPaymentMethod) {
            R.drawable.ic_cash_small
        } else {
            R.drawable.ic_card_unknown_small
        }
    }
}

fun AndroidViewModel.getAppString(i: Int): String {
    return (getApplication() as PassengerAppApplication).getString(i)
}

/**
 * Weighted luma from 0 to 255 is inverted into a darkness fraction. For example, mid-grey 128
 * gives 1 − 0.502 = 0.498, which is not dark. Pure red gives 1 − 0.299 = 0.701, which is dark.
 */
fun isDarkColor(i: Int): Boolean {
    val r = Color.red(i)
    val g = Color.green(i)
    val b = Color.blue(i)
    val lum = (r * 0.299) + (g * 0.587) + (b * 0.114)
    return (1 - (lum / 255)) >= 0.5
}

@JvmName("hasGoodContrastWith")
fun ComposeColor.hasGoodContrast(other: ComposeColor): Boolean = hasGoodContrast(this, other)

/**
 * calculateContrast returns a ratio from 1 to 21. A pair counts as good only when the ratio is
 * strictly above 1.5.
 */
fun hasGoodContrast(l: ComposeColor, l2: ComposeColor): Boolean {
    return ColorUtils.calculateContrast(l.toArgb(), l2.toArgb()) > 1.5
}

fun isDarkMode(context: Context): Boolean {
    val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    // Only an explicit night-yes mode returns true, so undefined night mode counts as light.
    return mode != Configuration.UI_MODE_NIGHT_NO && mode == Configuration.UI_MODE_NIGHT_YES
}
