package pickup

/** Posted on the main sheet's resetEvent when the sheet is recreated: its address fields start over. */
data object ResetRequested
