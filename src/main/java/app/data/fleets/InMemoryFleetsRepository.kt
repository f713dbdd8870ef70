package app.data.fleets

import app.fleet.current.CurrentFleetsRepository

class InMemoryFleetsRepository : CurrentFleetsRepository {
    @Volatile
    var fleets: Any? = null

    fun clear() {
        fleets = null
    }
}
