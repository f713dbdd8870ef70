package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/** The shapes of the app's components (a text input's outline). */
class ShapeSet(val input: Shape)

/** The current theme's component shapes. */
@Composable
fun currentShapes(): ShapeSet = ShapeSet(input = MaterialTheme.shapes.small)
