package cellcontainers

import cellmodel.CellModel

/** A cell shown inside a bordered container (the payment method on the prebooking edit screen). */
data class CellContainerModel(val cellModel: CellModel)
