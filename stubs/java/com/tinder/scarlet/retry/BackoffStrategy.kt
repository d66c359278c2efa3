// Stand-in for Scarlet's retry strategies (see com/tinder/scarlet/Scarlet.kt).
package com.tinder.scarlet.retry

interface BackoffStrategy {
    fun backoffDurationMillisAt(retryCount: Int): Long
}

/** The same wait before every new attempt. */
class LinearBackoffStrategy(private val durationMillis: Long) : BackoffStrategy {
    override fun backoffDurationMillisAt(retryCount: Int): Long = durationMillis
}
