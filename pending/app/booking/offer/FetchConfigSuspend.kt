package app.booking.offer

suspend fun OfferViewModelImpl.fetchConfig() {
    updateScheduleConfig()
    updatePromoCodeConfig()
    notesAvailableLive.postValue(true)
}
