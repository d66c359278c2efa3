/*
 * Turns the text edits of an EditText into a stream of strings for a channel producer. invoke
 * registers a watcher and then suspends in awaitClose until the channel closes. After that it
 * removes the watcher, so the EditText stops sending to a closed producer.
 */
package com.walletconnect

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class EditTextSearchFlow(val editText: EditText) {

    suspend operator fun invoke(producerScope: ProducerScope<String>) {
        val search = ProducerTextWatcher(producerScope)
        editText.addTextChangedListener(search)
        producerScope.awaitClose {
            editText.removeTextChangedListener(search)
        }
    }

    class ProducerTextWatcher(val producerScope: ProducerScope<String>) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * trySend does not suspend, so a text is dropped when the channel is full or closed. A
         * null editable is sent as the string "null".
         */
        override fun afterTextChanged(editable: Editable?) {
            producerScope.trySend(editable.toString())
        }

    }
}
