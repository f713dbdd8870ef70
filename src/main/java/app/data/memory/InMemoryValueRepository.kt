package app.data.memory

import app.common.current.CurrentValueRepository

class InMemoryValueRepository<T> : CurrentValueRepository {
    @Volatile
    var value: T? = null

    fun clear() {
        value = null
    }
}
