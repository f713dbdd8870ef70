package app.data.customfields

import app.customfields.current.CurrentCustomFieldsRepository

class InMemoryCustomFieldsRepository : CurrentCustomFieldsRepository {
    @Volatile
    var fields: Any? = null

    fun clear() {
        fields = null
    }
}
