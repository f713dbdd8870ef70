/*
 * Composable that gets a setup-intent client secret and presents the Stripe payment sheet, passing
 * the outcome to onPaymentSheetResult. It builds a PaymentSheet from an activity-result launcher,
 * the hosting Activity, the lifecycle owner and the Application. A launched effect waits for the
 * secret, then presents the sheet with a remembered appearance using the app's primary colour and
 * font.
 */
package app.payments.sheet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import com.stripe.android.paymentsheet.ConfigurationDefaults as PaymentSheetDefaults
import com.belronex.fleetcars.R
import androidx.compose.ui.graphics.Color
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetContractV2
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import theme.PassengerTheme

@Composable
fun StripePaymentSheet(
    onPaymentSheetResult: (PaymentSheetResult) -> Unit,
    currentClientSecret: suspend () -> String
) {
    val primaryColor = PassengerTheme.colors.primary
    val merchantDisplayName = stringResource(R.string.app_name)
    // Adapts the result lambda to Stripe's callback interface; the same object goes to both the
    // result launcher and the DefaultPaymentSheetLauncher.
    val paymentResultCallback = PaymentSheetResultCallback(onPaymentSheetResult)

    // Compose instance of PaymentSheet
    val onResult by rememberUpdatedState(paymentResultCallback::onPaymentSheetResult)
    // Delivers the sheet's activity result to onResult, which rememberUpdatedState keeps pointing
    // at the latest callback across recompositions.
    val activityResultLauncher = rememberLauncherForActivityResult(PaymentSheetContractV2(), onResult)
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val activityContext = LocalContext.current
    // Walk the context wrappers until the hosting Activity is found
    val activity = remember(activityContext) {
        var currentContext: Context = activityContext
        var foundActivity: Activity? = null
        // The loop stops at the first Activity, or ends with null once baseContext yields a
        // context that is not a ContextWrapper.
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                foundActivity = currentContext
                break
            }
            currentContext = currentContext.baseContext
        }
        // Throws IllegalArgumentException when no Activity wraps the composition's context.
        requireNotNull(foundActivity) { "PaymentSheet must be created in the context of an Activity" }
    }
    val paymentSheet = remember(paymentResultCallback) {
        val launcher = DefaultPaymentSheetLauncher(
            activityResultLauncher,
            activity,
            lifecycleOwner,
            context.applicationContext as Application,
            paymentResultCallback
        )
        PaymentSheet(launcher)
    }

    // Remembered without keys, so the primary colour and display name are read only on first
    // composition.
    val configuration = remember {
        val sheetColors = PaymentSheet.Colors(
            primaryColor,
            Color.White,
            Color(0xFFF3F8F5.toInt()),
            Color.Transparent,
            Color.Black,
            Color.Black,
            Color.Black,
            Color(0xFF73757B.toInt()),
            Color.Black,
            Color.Black,
            Color.Red
        )
        // Keeps Stripe's default size scale but uses the app's Inter font resource.
        val typography = PaymentSheet.Typography(PaymentSheet.Typography.default.sizeScaleFactor, R.font.inter)
        // Rounds primary button corners with a 20 dp radius.
        val primaryButton = PaymentSheet.PrimaryButton(shape = PaymentSheet.PrimaryButtonShape(20.0f))
        // Dark mode uses Stripe's default dark colours; both modes use the default shapes.
        val appearance = PaymentSheet.Appearance(sheetColors, PaymentSheet.Colors.defaultDark, PaymentSheet.Shapes.default, typography, primaryButton)
        PaymentSheet.Configuration(
            merchantDisplayName,
            null,
            null,
            null,
            PaymentSheetDefaults.billingDetails,
            null,
            false,
            false,
            appearance,
            null,
            PaymentSheetDefaults.billingDetailsCollection,
            PaymentSheetDefaults.preferredNetworks,
            true,
            PaymentSheetDefaults.paymentMethodOrder,
            PaymentSheetDefaults.externalPaymentMethods,
            PaymentSheet.PaymentMethodLayout.Automatic,
            PaymentSheetDefaults.cardBrandAcceptance
        )
    }

    // Present PaymentSheet for the setup intent
    LaunchedEffect(Unit) {
        // Runs once per entry into composition; if the composable leaves first, the coroutine is
        // cancelled and nothing is presented.
        val clientSecret = currentClientSecret.invoke()
        // SetupIntent mode saves a payment method for later use instead of charging.
        paymentSheet.paymentSheetLauncher.present(PaymentSheet.InitializationMode.SetupIntent(clientSecret), configuration)
    }
}
