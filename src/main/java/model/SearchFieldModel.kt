package model

/** The address-search screen's search field: the search cell model its view model posts. */
typealias SearchFieldModel = app.cell.model.SearchItemCellModel
