package app.tormetor

import app.cell.model.OptionCellModel

/** A ride action as the driver-details screen lists it. */
typealias DocumentDetailOld = OptionCellModel
