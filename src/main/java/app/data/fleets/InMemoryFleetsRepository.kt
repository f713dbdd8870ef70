package app.data.fleets

import app.fleet.current.CurrentFleetsRepository

class InMemoryFleetsRepository : CurrentFleetsRepository
