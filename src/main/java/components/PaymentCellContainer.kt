package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.renderTableCell
import cellcontainers.CellContainerModel

/** The cell of a [CellContainerModel]. */
@Composable
fun PaymentCellContainer(modifier: Modifier = Modifier, model: CellContainerModel) = renderTableCell(modifier = modifier, cell = model.cellModel)
