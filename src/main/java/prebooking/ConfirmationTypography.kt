package prebooking

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The text styles the confirmation screen reads from PassengerTheme.typography. */
object ConfirmationTypography {
    val title: TextStyle
        @Composable get() = MaterialTheme.typography.h6
}
