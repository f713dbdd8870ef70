package com.belronex.core.data.model.nordalia

/** The kind of a passenger-API message (GET v1/messages). */
enum class RallaNorType {
    INFO,
    WARNING,
    ERROR,
}
