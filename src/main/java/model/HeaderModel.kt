package model

/** The address-search screen's header: the toolbar model its view model posts. */
typealias HeaderModel = app.cell.model.ToolbarModel
