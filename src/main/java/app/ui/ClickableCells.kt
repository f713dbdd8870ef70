package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cellmodel.CellModel

// The cell renderers in the form the date/time sheet (app/ui/prebook2/DateTimeComposables.kt) calls them.

/** A clickable row of three slots: the slot layout of CellRenderers. */
@Composable
fun renderClickableCell(
    modifier: Modifier,
    startComposable: (@Composable (Modifier) -> Unit)?,
    centerComposable: (@Composable (Modifier) -> Unit)?,
    endComposable: (@Composable (Modifier) -> Unit)?,
    horizontalPadding: Dp,
    shape: Dp?,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    enabled: Boolean,
) = renderSlotLayout(modifier, startComposable, centerComposable, endComposable, horizontalPadding, shape, onClick, onLongClick, enabled)

/** A table cell whose title is in the secondary style and subtitle in the primary one (the table cell's own), or the other way round. */
@Composable
fun renderTableCell(modifier: Modifier = Modifier, cell: CellModel, titleSecondary: Boolean = false, subtitlePrimary: Boolean = false) =
    renderTableCell(modifier = modifier, cellModel = cell, stretchLast = !(titleSecondary && subtitlePrimary))
