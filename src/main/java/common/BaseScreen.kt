package common

import androidx.compose.runtime.Composable
import theme.ProvideTheme

/** A Compose screen in the app's theme. */
@Composable
fun BaseScreen(content: @Composable () -> Unit) {
    ProvideTheme(content = content)
}
