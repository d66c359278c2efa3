// Stand-in for Scarlet's Android lifecycle (see com/tinder/scarlet/Scarlet.kt).
package com.tinder.scarlet.lifecycle.android

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry

object AndroidLifecycle {
    /** Started while the application has a started activity, stopped when it goes to the background. */
    @JvmStatic
    @JvmOverloads
    fun ofApplicationForeground(application: Application, throttleTimeoutMillis: Long = 0L): Lifecycle {
        // application is ignored; Scarlet's also stops while the network is down.
        val registry = LifecycleRegistry(throttleTimeoutMillis)
        val process = ProcessLifecycleOwner.get().lifecycle
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) = registry.onNext(Lifecycle.State.Started)
            override fun onStop(owner: LifecycleOwner) = registry.onNext(Lifecycle.State.Stopped.WithReason())
        }
        // the process lifecycle is observed on the main thread
        android.os.Handler(android.os.Looper.getMainLooper()).post { process.addObserver(observer) }
        return registry
    }
}
