// Stand-in for Stripe's PaymentSheet (com.stripe:paymentsheet), which the registry does not serve:
// only the members this app calls. The configuration is kept as given; presenting the sheet confirms the
// setup intent at the stand-in Stripe account (SetupIntents), which saves no card unless a test's own call
// let it (the sheet then answers Failed: unpaid).
package com.stripe.android.paymentsheet

import androidx.annotation.FontRes
import androidx.compose.ui.graphics.Color

/**
 * In this stub the sheet is built from a launcher, unlike Stripe's public constructors, which take
 * an activity or fragment and a result callback.
 */
class PaymentSheet(val paymentSheetLauncher: PaymentSheetLauncher) {

    data class Colors(
        val primary: Color,
        val surface: Color,
        val component: Color,
        val componentBorder: Color,
        val componentDivider: Color,
        val onComponent: Color,
        val onSurface: Color,
        val subtitle: Color,
        val placeholderText: Color,
        val appBarIcon: Color,
        val error: Color,
    ) {
        companion object {
            val defaultDark = Colors(
                Color(0xFF0074D4), Color(0xFF2E2E2E), Color(0xFF4A4A4A), Color(0xFF787880), Color(0xFF787880),
                Color.White, Color.White, Color(0x99FFFFFF), Color(0x61FFFFFF), Color.White, Color(0xFFFF2836),
            )
        }
    }

    data class Shapes(val cornerRadiusDp: Float, val borderStrokeWidthDp: Float) {
        companion object {
            val default = Shapes(6.0f, 1.0f)
        }
    }

    data class Typography(val sizeScaleFactor: Float, @FontRes val fontResId: Int?) {
        companion object {
            val default = Typography(1.0f, null)
        }
    }

    data class PrimaryButtonShape(val cornerRadiusDp: Float? = null)

    data class PrimaryButton(val shape: PrimaryButtonShape = PrimaryButtonShape())

    data class Appearance(
        val colorsLight: Colors,
        val colorsDark: Colors,
        val shapes: Shapes,
        val typography: Typography,
        val primaryButton: PrimaryButton,
    )

    data class BillingDetails(val email: String? = null, val name: String? = null, val phone: String? = null)

    data class BillingDetailsCollectionConfiguration(val attachDefaultsToPaymentMethod: Boolean = false)

    enum class PaymentMethodLayout { Horizontal, Vertical, Automatic }

    sealed class CardBrandAcceptance {
        object All : CardBrandAcceptance()
    }

    /**
     * Every field must be passed here, unlike Stripe's Configuration, where only
     * merchantDisplayName is required and the rest have defaults.
     */
    data class Configuration(
        val merchantDisplayName: String,
        val customer: Any?,
        val googlePay: Any?,
        val primaryButtonColor: Any?,
        val defaultBillingDetails: BillingDetails?,
        val shippingDetails: Any?,
        val allowsDelayedPaymentMethods: Boolean,
        val allowsPaymentMethodsRequiringShippingAddress: Boolean,
        val appearance: Appearance,
        val primaryButtonLabel: String?,
        val billingDetailsCollectionConfiguration: BillingDetailsCollectionConfiguration,
        val preferredNetworks: List<Any>,
        val allowsRemovalOfLastSavedPaymentMethod: Boolean,
        val paymentMethodOrder: List<String>,
        val externalPaymentMethods: List<String>,
        val paymentMethodLayout: PaymentMethodLayout,
        val cardBrandAcceptance: CardBrandAcceptance,
    )

    /**
     * Only SetupIntent exists in this stub, unlike Stripe's, which also offers PaymentIntent and
     * DeferredIntent.
     */
    sealed class InitializationMode {
        data class SetupIntent(val clientSecret: String) : InitializationMode()
    }
}
