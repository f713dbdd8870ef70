/*
 * Holds one shared composable lambda whose only job is to show the ElnoViaComposables indicator.
 */
package app.hilt.fragments

import androidx.compose.runtime.Composable
import app.ui.tracking.ElnoViaComposables

internal object ComposableSingletons {

    val composableLambda: @Composable () -> Unit = {
        ElnoViaComposables.showIndicator()
    }
}
