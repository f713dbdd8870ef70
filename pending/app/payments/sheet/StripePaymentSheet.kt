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
import app.paymentsheet.defaults.PaymentSheetDefaults
import com.belronex.fleetcars.R
import com.stripe.android.paymentsheet.PaymentSheetContractV2
import com.stripe.android.paymentsheet.e_2
import com.stripe.android.paymentsheet.h0_2
import com.stripe.android.paymentsheet.p0_2
import k1.u_2
import pw.f0_2
import s1.c_2
import theme.PassengerTheme

@Composable
fun StripePaymentSheet(
    onPaymentSheetResult: (p0_2) -> Unit,
    currentClientSecret: suspend () -> String
) {
    val primaryColor = PassengerTheme.colors.primary
    val merchantDisplayName = stringResource(R.string.app_name)
    val paymentResultCallback = f0_2(onPaymentSheetResult)

    // Compose instance of PaymentSheet
    val onResult by rememberUpdatedState(paymentResultCallback::a)
    val activityResultLauncher = rememberLauncherForActivityResult(PaymentSheetContractV2(), onResult)
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val activityContext = LocalContext.current
    // Walk the context wrappers until the hosting Activity is found
    val activity = remember(activityContext) {
        var currentContext: Context = activityContext
        var foundActivity: Activity? = null
        while (currentContext is ContextWrapper) {
            if (currentContext is Activity) {
                foundActivity = currentContext
                break
            }
            currentContext = currentContext.baseContext
        }
        requireNotNull(foundActivity) { "PaymentSheet must be created in the context of an Activity" }
    }
    val paymentSheet = remember(paymentResultCallback) {
        val launcher = e_2(
            activityResultLauncher,
            activity,
            lifecycleOwner,
            context.applicationContext as Application,
            paymentResultCallback
        )
        h0_2(launcher)
    }

    val configuration = remember {
        val sheetColors = h0_2.f_2(
            primaryColor,
            u_2.f,
            c_2.f(0xFFF3F8F5.toInt()),
            u_2.i,
            u_2.b,
            u_2.b,
            u_2.b,
            c_2.f(0xFF73757B.toInt()),
            u_2.b,
            u_2.b,
            u_2.g
        )
        val typography = h0_2.s_2(h0_2.s_2.x.v, R.font.inter)
        val primaryButton = h0_2.n_2(shape = h0_2.p_2(20.0f))
        val appearance = h0_2.b_2(sheetColors, h0_2.f_2.H, h0_2.r_2.x, typography, primaryButton)
        h0_2.g_2(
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
            h0_2.m_2.w,
            PaymentSheetDefaults.cardBrandAcceptance
        )
    }

    // Present PaymentSheet for the setup intent
    LaunchedEffect(Unit) {
        val clientSecret = currentClientSecret.invoke()
        paymentSheet.a.a(h0_2.k_2.c_2(clientSecret), configuration)
    }
}
