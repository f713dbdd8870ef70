/*
 * Declares the single step that opens the post-trip tip screen when warranted.
 */
package app.tipping

interface NavigateToTipPostTripUseCase {

    suspend fun gotoTipPostTripIfNeeded()

}
