/*
 * Shows the app's Spinner, passing the caller's modifier unchanged.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.Spinner

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Spinner(modifier)
}
