package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's loading dots, in the place of content that is still loading (e.g. an offer's card until its fare is known). */
@Composable
fun ProgressIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        LoadingAnimation(dotSize = 16)
    }
}
