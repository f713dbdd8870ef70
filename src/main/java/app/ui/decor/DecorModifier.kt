package app.ui.decor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** The modifier of the brand logo on the onboarding screens: half the screen's width. */
fun DecorModifier(): Modifier = Modifier.fillMaxWidth(0.5f)
