package app.dialogs

import com.belronex.fleetcars.R

/** The banner shown when a favourite could not be saved. */
class FavouriteAddFailedError private constructor() : FormFieldSpec(labelRes = R.string.favourite_add_failed_message) {
    companion object {
        val instance = FavouriteAddFailedError()
    }
}
