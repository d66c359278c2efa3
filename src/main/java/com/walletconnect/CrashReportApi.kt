/*
 * Declares a Retrofit POST that sends one crash event as the body to a per-project store path,
 * with headers supplied by the caller.
 */
package com.walletconnect

import ir.metrix.sentry.model.SentryEventModel
import retrofit2.http.*

interface CrashReportApi {

    @POST("api/{projectNumber}/store/?stacktrace.app.packages=ir.metrix")
    fun sendCrashReport(
        @HeaderMap headers: Map<String, String>,
        @Path("projectNumber") projectNumber: String,
        @Body crash: SentryEventModel,
    ): ApiCall<Any>
}
