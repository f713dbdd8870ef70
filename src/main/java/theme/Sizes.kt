package theme

import androidx.compose.ui.unit.dp

// The spacing of list screens' cards (the history pages)
val sizeRowGap = 16.dp
val sizeEdgeInset = 16.dp
val sizeBlockGap = 24.dp
val sizeCardStart = 16.dp
val sizeCardTop = 12.dp
val sizeCardEnd = 16.dp
val sizeCardBottom = 12.dp
