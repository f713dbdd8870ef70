package app.rating3

/** Loads the booking to rate and its feedback options into the rating sheet's [viewModel]. */
internal fun LoadRatingCoroutine(viewModel: RatingViewModel) {
    viewModel.load()
}
