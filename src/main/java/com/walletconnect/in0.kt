package com.walletconnect

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** The lifecycle flow helpers under their shrunk name: [h] is Flow.asLiveData. */
object in0 {
    /**
     * The LiveData collects the flow only while it has active observers.
     */
    @JvmStatic
    fun <T> h(flow: Flow<T>): LiveData<T> = flow.asLiveData()

    /** EntryPoints.get under its shrunk name. */
    @JvmStatic
    fun <T> s(entryPoint: Class<T>, component: Any): T = dagger.hilt.EntryPoints.get(component, entryPoint)
}
