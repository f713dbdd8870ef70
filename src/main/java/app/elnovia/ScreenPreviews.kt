/*
 * Wraps the themed payment authorization screen as a parameterless composable lambda.
 */
package app.elnovia

import androidx.compose.runtime.Composable

internal object ScreenPreviews {

	val screenPreview: @Composable () -> Unit = @Composable {
		PaymentAuthorizationScreen()
	}
}
