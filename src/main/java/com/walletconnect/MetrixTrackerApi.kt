/*
 * Declares Retrofit calls for install tracking and for looking up attribution data.
 */
package com.walletconnect

import ir.metrix.attribution.AttributionData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MetrixTrackerApi {

    /**
     * An absolute URL here replaces the Retrofit base URL, and the tracker value fills the path
     * segment.
     */
    @GET("https://tracker.metrix.ir/{metrixTracker}")
    fun trackInstall(@Path("metrixTracker") metrixTracker: String): Call<Void>

    @GET("/apps/{appId}/users/{userId}/attribution-info")
    fun getAttributionInfo(
        @Path("appId") appId: String,
        @Path("userId") userId: String
    ): Call<AttributionData>
}
