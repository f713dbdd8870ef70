/*
 * Models three outcomes of a favourite operation: a success carrying the favourite, a general
 * error, or a limit error, each error holding an optional AppError.
 */
package favourite

import app.error.AppError
import com.belronex.core.domain.model.favourites.DomainFavourite

sealed class FavouriteResult {

    /**
     * The cause defaults to null, so a bare Error() is valid.
     */
    data class Error(val error: AppError? = null) : FavouriteResult() {

        override fun toString(): String {
            return "Error(error=" + error + ")"
        }
    }

    data class Success(val favourite: DomainFavourite) : FavouriteResult() {

        override fun toString(): String {
            return "Success(favourite=" + favourite + ")"
        }
    }

    data class LimitError(val error: AppError?) : FavouriteResult() {

        override fun toString(): String {
            return "FavouriteLimitError(error=" + error + ")"
        }
    }
}
