package location

interface Locator {
    suspend fun fetch(lat: Double, lng: Double): Any?
}
