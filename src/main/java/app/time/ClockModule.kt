package app.time

import java.util.Date

class ClockModule {
    fun now(): Date = Date()
}
