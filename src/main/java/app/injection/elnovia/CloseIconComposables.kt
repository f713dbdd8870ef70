/*
 * Re-exports the close-icon composable from CloseIconContent under another object.
 */
package app.injection.elnovia

import androidx.compose.runtime.Composable

internal object CloseIconComposables {
  val closeIconLambda: @Composable () -> Unit =
    CloseIconContent.instance
}
