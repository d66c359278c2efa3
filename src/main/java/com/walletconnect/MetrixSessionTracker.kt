/*
 * Keeps a persisted list of session activities that is shared through the storage's storedLists
 * map under "user_session_flow". Trackers built on the same storage therefore read and append to
 * one list. The tracker also holds three MutableStateValue fields for the session flag, session
 * state and event state.
 */
package com.walletconnect

import ir.metrix.session.SessionActivity

class MetrixSessionTracker(
    val metrixConfig: MetrixConfig,
    val lifecycle: LifecycleObserver,
    val sessionIdProvider: SessionTracker,
    val taskScheduler: TaskScheduler,
    metrixStorage: MetrixStorage,
) {
    val sessionActivities: PersistedList<SessionActivity>

    init {
        // Reuse the list already registered in the storage under this name, or register a new one
        val storedLists = metrixStorage.storedLists
        sessionActivities = if (storedLists.containsKey("user_session_flow")) {
            // The cast is unchecked, so a list of another element type stored under this key would
            // only fail when its items are read.
            @Suppress("UNCHECKED_CAST")
            storedLists["user_session_flow"] as PersistedList<SessionActivity>
        } else {
            val list = metrixStorage.StoredSessionList<SessionActivity>()
            storedLists["user_session_flow"] = list
            list
        }
    }

    val sessionFlag = MutableStateValue<Boolean>()

    val sessionState = MutableStateValue<SessionState>()
    val eventState = MutableStateValue<EventState>()

    fun addActivity(origin: String) {
        // A new activity gets the current time in both time slots and 0L in the last one.
        val activity = SessionActivity(origin, SessionUtils.currentTime(), SessionUtils.currentTime(), 0L)
        sessionActivities.add(activity)
        logger.info("Session", "Added a new activity to session", "Session" to sessionActivities)
    }

}
