/*
 * Turns edits in an EditText into a stream of strings. produce attaches a watcher that sends the
 * whole current text into the ProducerScope after each change, then suspends until the channel
 * closes and detaches the watcher.
 */
package com.walletconnect

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class EditTextChangeFlow(private val editText: EditText) {

    suspend fun produce(producerScope: ProducerScope<String>) {
        val watcher = TextChangeWatcher(producerScope)
        editText.addTextChangedListener(watcher)
        producerScope.awaitClose {
             editText.removeTextChangedListener(watcher)
        }
    }

    private class TextChangeWatcher(private val producerScope: ProducerScope<String>) : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) { }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) { }

        override fun afterTextChanged(editable: Editable?) {    // called after every edit
            val input = editable.toString()         // get String from Editable
            // trySend never suspends, so a full or closed channel drops this text instead of
            // blocking the UI thread.
            producerScope.trySend(input)            // emit String to stream
        }
    }
}
