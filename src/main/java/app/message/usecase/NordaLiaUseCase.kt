/*
 * Returns the first message the repository gives for the default locale's language, or null when
 * it returns none.
 */
package app.message.usecase

import app.nordalia.NordaLiaRepository
import java.util.Locale
import rallanor.DomainRallaNor

class NordaLiaUseCase(
    private val messageRepository: NordaLiaRepository,
) {
    suspend fun fetchLastMessage(): DomainRallaNor? {
        return messageRepository.getNordaLia(Locale.getDefault().language).firstOrNull()
    }
}
