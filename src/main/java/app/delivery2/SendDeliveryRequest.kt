package app.delivery2

internal suspend fun DeliveryOrderViewModel.sendDeliveryRequest() {
    this.requestDelivery()
}
