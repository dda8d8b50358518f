package com.daldero.library.ad.api

import com.google.gson.Gson

/**
 * The log of ad events, which MainActivity reports to the backend every 30 s while it is not empty.
 */
object AdLogUtlis {
    private val log = mutableListOf<Map<String, Any>>()

    @Synchronized
    fun add(event: String, msg: String) {
        log.add(mapOf("event" to event, "msg" to msg, "time" to System.currentTimeMillis() / 1000))
    }

    @Synchronized
    fun getAdSize(): Int = log.size

    /** The log as JSON ("" when empty); it is handed over for one report and cleared. */
    @Synchronized
    fun getAdLogJson(): String {
        if (log.isEmpty()) return ""
        val json = Gson().toJson(log)
        log.clear()
        return json
    }
}
