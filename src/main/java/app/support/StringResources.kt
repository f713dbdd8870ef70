package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id], read in a composable. */
@Composable
fun getStringResource(id: Int): String = stringResource(id)
