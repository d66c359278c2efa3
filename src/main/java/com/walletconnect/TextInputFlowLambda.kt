/*
 * Bridges an EditText to a producer channel: each text change is sent as a string, and the watcher
 * stays attached only while the producer is open.
 */
package com.walletconnect

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TextInputFlowLambda(private val editText: EditText) {
    // Sends every text change until the flow is closed, then detaches the watcher.
    suspend fun invoke(producerScope: ProducerScope<String>) {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val enteredAddress = s.toString()
                // trySend does not suspend inside the UI callback; its result is ignored, so a
                // value the channel rejects is lost.
                producerScope.trySend(enteredAddress)
            }
        }
        editText.addTextChangedListener(textWatcher)

        producerScope.awaitClose {
            editText.removeTextChangedListener(textWatcher)
        }
    }
}
