// Stand-in for Scarlet's LifecycleRegistry (see com/tinder/scarlet/Scarlet.kt).
package com.tinder.scarlet.lifecycle

import com.tinder.scarlet.Broadcast
import com.tinder.scarlet.Lifecycle
import org.reactivestreams.Subscriber

/**
 * A lifecycle whose state is set with onNext; a new subscriber first gets the current state. A combined lifecycle is
 * Started while every part is, else the first part's stop.
 */
class LifecycleRegistry(private val throttleTimeoutMillis: Long = 0L) : Broadcast<Lifecycle.State>(), Lifecycle {
    @Volatile
    private var state: Lifecycle.State? = null

    /**
     * States go out at once; throttleTimeoutMillis is never applied, unlike Scarlet, which
     * throttles by it.
     */
    fun onNext(state: Lifecycle.State) {
        this.state = state
        publish(state)
    }

    override fun onSubscribed(subscriber: Subscriber<in Lifecycle.State>) {
        state?.let { subscriber.onNext(it) }
    }

    override fun combineWith(vararg others: Lifecycle): Lifecycle {
        val parts = listOf<Lifecycle>(this) + others
        val states = arrayOfNulls<Lifecycle.State>(parts.size)
        val combined = LifecycleRegistry(throttleTimeoutMillis)
        parts.forEachIndexed { i, part ->
            part.subscribe(object : Subscriber<Lifecycle.State> {
                override fun onSubscribe(s: org.reactivestreams.Subscription) = s.request(Long.MAX_VALUE)
                override fun onNext(t: Lifecycle.State) {
                    states[i] = t
                    if (states.any { it == null }) return
                    combined.onNext(states.firstOrNull { it !is Lifecycle.State.Started } ?: Lifecycle.State.Started)
                }
                override fun onError(t: Throwable) {}
                override fun onComplete() {}
            })
        }
        return combined
    }
}
