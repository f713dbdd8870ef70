package app.message.usecase

import app.nordalia.NordaLiaRepository
import java.util.Locale
import rallanor.DomainRallaNor
import mz.y_2

class NordaLiaUseCase(
    private val messageRepository: NordaLiaRepository,
) {
    suspend fun fetchLastMessage(): DomainRallaNor {
        return y_2.E0(messageRepository.getNordaLia(Locale.getDefault().language))
    }
}
