/*
 * Click callback that records the note-to-driver analytics event and then opens the notes screen.
 */
package app.booking.offer

import app.analytics.events.NoteToDriverSelectedEvent
import com.belronex.passengerapp.presentation.base.trackAsync

class OnNotesClickRef(private val viewModel: OfferViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.trackAsync(viewModel.resourceManager, NoteToDriverSelectedEvent)
        viewModel.goToNotes()
    }
}
