package cellmodel

/** A cell's icon under the name the ride screens give it. */
typealias CellIcon = IconModel
