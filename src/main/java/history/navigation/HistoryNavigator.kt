package history.navigation

/** The history's navigator, as the history's references (CancellationReasonsBackRef) name its coordinator. */
typealias HistoryNavigator = HistoryCoordinatorImpl
