/*
 * Suspendable contract that yields the user's communication locale or an error.
 */
package app.jalbevik

import result.Outcome
import java.util.Locale

interface FetchUserCommunicationLanguageUseCase {
    suspend fun fetchUserCommunicationLanguage(): Outcome<Locale>
}
