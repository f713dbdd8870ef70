package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The empty area under the search field when no list can be shown. */
@Composable
fun DestinationView(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}
