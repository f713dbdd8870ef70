package theme

import androidx.compose.ui.unit.dp
import i0.RoundedCornerShape
import m0.Shapes

object AppShapes {

    val shapes: Shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp),
    )
}
