/*
 * Contract for deciding whether to show a rating prompt and for recording the user's responses.
 */
package app.rating

import result.Outcome
import result.Result

interface RatingPrompt {

    fun shouldPrompt(minimumNumberOfBookings: Int): Outcome<Boolean>

    fun markAcceptedToRate(): Result.Loading

    fun markPromptShown(): Result.Loading
}
