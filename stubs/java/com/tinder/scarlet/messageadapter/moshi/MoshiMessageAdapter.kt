// Stand-in for Scarlet's Moshi message adapter (see com/tinder/scarlet/Scarlet.kt).
package com.tinder.scarlet.messageadapter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import java.lang.reflect.Type

/** Reads and writes a socket message as the JSON of one type. */
class MoshiMessageAdapter<T>(private val jsonAdapter: JsonAdapter<T>) : MessageAdapter<T> {
    override fun fromMessage(message: Message): T {
        val json = when (message) {
            is Message.Text -> message.value
            is Message.Bytes -> String(message.value)
        }
        return jsonAdapter.fromJson(json) ?: throw IllegalArgumentException("null message")
    }

    override fun toMessage(data: T): Message = Message.Text(jsonAdapter.toJson(data))

    class Factory(private val moshi: Moshi = Moshi.Builder().build(), private val config: Config = Config()) :
        MessageAdapter.Factory {
        override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> {
            var adapter = moshi.adapter<Any>(type)
            if (config.lenient) adapter = adapter.lenient()
            if (config.serializeNull) adapter = adapter.serializeNulls()
            if (config.failOnUnknown) adapter = adapter.failOnUnknown()
            return MoshiMessageAdapter(adapter)
        }

        data class Config(val lenient: Boolean = false, val serializeNull: Boolean = false, val failOnUnknown: Boolean = false)
    }
}
