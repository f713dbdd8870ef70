package app.favourite.confirm

/** The confirm screen's states as [com.belronex.passengerapp.presentation.base.BaseViewModel.updateState] takes them. */
object TopBarUiState {
    /** Back, title and the save action over the form (idle). */
    const val BackTitleCtaButton = 0

    /** The spinner while the favourite is saved. */
    const val Empty = 1
}
