package theme

import androidx.compose.ui.unit.dp

object Dimens {
    val buttonVerticalPadding = 8.dp
}
