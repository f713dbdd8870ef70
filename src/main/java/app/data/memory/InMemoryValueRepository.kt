package app.data.memory

import app.common.current.CurrentValueRepository

class InMemoryValueRepository<T> : CurrentValueRepository
