package com.walletconnect

/**
 * State of a repository call as the screens observe it: [Loading], then [Success] with the data
 * or [Error] with a message. The shrunk Java callers read the same values under other field
 * names (Success.value; Error.error/data/throwable/reason/exception), so those stand beside the
 * Kotlin ones.
 */
sealed class Resource<out T> {
    /**
     * value is the same object as data, set once, so the two never differ.
     */
    class Success<out T>(@JvmField val data: T) : Resource<T>() {
        @JvmField
        val value: T = data

        override fun toString(): String = "Success(data=$data)"
    }

    /**
     * All five extra fields hold this message string, not a Throwable, whatever their names say.
     */
    class Error(@JvmField val message: String) : Resource<Nothing>() {
        @JvmField
        val error: String = message

        @JvmField
        val data: String = message

        @JvmField
        val throwable: String = message

        @JvmField
        val reason: String = message

        @JvmField
        val exception: String = message

        override fun toString(): String = "Error(message=$message)"
    }

    /**
     * A single instance, so it can be matched by identity.
     */
    object Loading : Resource<Nothing>() {
        override fun toString(): String = "Loading"
    }

    companion object {
        /** [Success] under the shrunk name the token balance lines (emitTokenBalance.kt) call. */
        fun <T> c(data: T): Resource<T> = Success(data)
    }
}
