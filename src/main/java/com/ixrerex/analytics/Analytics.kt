/*
 * Keeps analytics events in an in-memory, append-only list that add and events share under one
 * lock.
 */
package com.ixrerex.analytics

/**
 * Keeps the SDK's analytics events in memory: there is no analytics server.
 */
object Analytics {
    private val events = mutableListOf<MobileEvents>()

    @JvmStatic
    fun add(event: MobileEvents) {
        // Both methods lock the list itself, so events copies a consistent snapshot.
        synchronized(events) { events += event }
    }

    /** The events added so far, oldest first. */
    @JvmStatic
    fun events(): List<MobileEvents> = synchronized(events) { events.toList() }
}
