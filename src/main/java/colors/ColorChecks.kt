package colors

import androidx.compose.ui.graphics.Color
import app.ui.decor.hasGoodContrast
import app.ui.decor.isDarkColor

// An ARGB colour light enough to take dark content
fun Int.isLight(): Boolean = !isDarkColor(this)

// A colour that doesn't stand out against the given surface colour
fun Color.isSurface(surface: Color): Boolean = !hasGoodContrast(this, surface)
