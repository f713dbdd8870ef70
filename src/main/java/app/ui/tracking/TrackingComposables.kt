/*
 * Holds the composable lambdas the loading screen reuses: the text column and the spinner.
 */
package app.ui.tracking

import androidx.compose.runtime.Composable
import app.ui.Spinner

object TrackingComposables {

    val indicatorLambda: @Composable () -> Unit = { ElnoViaComposables.showLoadingText() }

    val loadingTextLambda: @Composable () -> Unit = { Spinner() }
}
