/*
 * One class serves several callback interfaces. The Int passed in picks which branch apply takes,
 * and the other methods ignore it.
 */
package com.walletconnect

import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import org.apache.commons.lang3.function.Failable
import org.apache.commons.lang3.function.FailableConsumer

class SwitchFunction(val value: Int) :
    LibraryVersionComponent.VersionExtractor<Any?>, OnFailureListener, Transformer3, FailableConsumer<Any?, Throwable>,
    ValuePredicate {

    /**
     * With value 2, the payload of the event is returned. With value 3, the array is turned into a
     * list and each element is cast to TimedValue, so an array of two elements gives a list of
     * two; any other element throws. Every other value treats the input as an ItemSource.
     */
    override fun apply(input: Any?): Any? = when (value) {
        2 -> (input as Event.WithPayload).payload
        3 -> (input as Array<*>).map { obj -> obj as TimedValue<*> }
        else -> ItemFunctions.items(input as ItemSource) as Iterable<*>
    }

    /**
     * The error is written to the log, with its message added after the fixed prefix.
     */
    override fun onFailure(error: Exception) {
        val str = "in onFauilre "
        AppLogger.log(MessageSupport.appendMessage(error, StringBuilder(str)))
    }

    /**
     * Rethrows the received throwable, so this consumer never completes normally when given a real
     * error.
     */
    override fun accept(error: Any?) {
        Failable.rethrow(error as Throwable?)
    }

    /**
     * The chained consumer runs this one first, and it rethrows, so after only runs if no throw
     * happens.
     */
    override fun andThen(after: FailableConsumer<in Any?, Throwable>?): FailableConsumer<Any?, Throwable> {
        return ConsumerChaining.andThen(this, after)
    }

    /**
     * The input must be an Android Context; the cast fails otherwise.
     */
    override fun extract(context: Any?): String {
        return FirebaseCommonRegistrar.d(context as Context)
    }

    override fun test(input: Any?): Boolean {
        return ItemFunctions.accepts(input as FilterCandidate)
    }
}
