package vehiclelist

suspend fun VehicleListViewModel.fetchCurrencyCode() {
    selectedId = configurationRepository.getCurrencyCode()
}
