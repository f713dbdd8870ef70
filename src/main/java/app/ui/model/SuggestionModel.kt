package app.ui.model

import listitem.AutoCompleteListItem

/** The pickup sheet's name for an address-list row: the rows SuggestionMapper makes. */
typealias SuggestionModel = AutoCompleteListItem
