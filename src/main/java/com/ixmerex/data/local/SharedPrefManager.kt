/*
 * Hilt-injectable wrapper over the default shared preferences. It offers typed getters with
 * defaults, setters that each open a fresh editor and apply asynchronously, and object storage as
 * Gson JSON strings read back by reified type.
 */
package com.ixmerex.data.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SharedPrefManager @Inject constructor(@ApplicationContext context: Context) {
    val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Throws ClassCastException if the key holds a value of another type. The same applies to the
     * other typed getters.
     */
    fun getIntValue(key: String, default: Int = 0) = sharedPreferences.getInt(key, default)

    fun getLongValue(key: String, default: Long = 0) = sharedPreferences.getLong(key, default)

    fun getBoolValue(key: String, default: Boolean = false) =
        sharedPreferences.getBoolean(key, default)

    fun getStringValue(key: String, default: String? = null) =
        sharedPreferences.getString(key, default) ?: default


    /**
     * apply updates the in-memory map at once, so an immediate read sees the new value even before
     * the disk write finishes.
     */
    fun setIntValue(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    fun setLongValue(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    fun setBoolValue(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun setStringValue(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * A null value serializes to the text "null", which getDataClassValue parses back to null.
     */
    fun <T : Any> setDataClassValue(value: T?, key: String) {
        val gSon = Gson()
        val tSon = gSon.toJson(value)
        sharedPreferences.edit().putString(key, tSon).apply()

    }

    /**
     * Inline and reified so that T::class.java is known at the call site. Type arguments inside T,
     * such as the element type of a List, are not kept.
     */
    inline fun <reified T : Any> getDataClassValue(key: String): T? {
        val objectSon = sharedPreferences.getString(key, null)
        // A missing key returns null without calling Gson.
        objectSon?.let {
            val obj = Gson().fromJson(objectSon, T::class.java)
            return obj
        }
        return null
    }


}
