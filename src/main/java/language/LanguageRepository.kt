/*
 * Saves a locale as the communication language, reporting success or failure as a Result.
 */
package language

import result.Result
import java.util.Locale

interface LanguageRepository {
    suspend fun saveCommunicationLanguage(locale: Locale): Result
}
