/*
 * Holds one shared composable lambda that renders the payment authorization content.
 */
package app.ui.prebook

import androidx.compose.runtime.Composable
import app.elnovia.PaymentAuthorizationScreens

internal object PreviewContentHolder {
    val previewContent: @Composable () -> Unit = {
        PaymentAuthorizationScreens.authorizationContent()
    }
}
