/*
 * Stores the PIN, a user token and a database key as strings in an encrypted preferences file.
 * Keys are encrypted with AES-256-SIV and values with AES-256-GCM, under a master key in the
 * Android Keystore. Each getter returns null if its entry was never written.
 */
package com.ixmerex.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class EncryptSharedPref(context: Context) {
    var shredPref: SharedPreferences = EncryptedSharedPreferences.create(
        "sample",
        getMasterKey(),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    /**
     * One editor is created at construction and shared by every setter. Each write is applied
     * asynchronously.
     */
    var sharedEditor: SharedPreferences.Editor = shredPref.edit()

    private fun getMasterKey(): String {
        // Returns the alias of the keystore key and creates the key on first use, so repeated
        // constructions reuse the same key.
        return MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }


    fun setData(data: String) {
        sharedEditor.putString("pin", data).apply()
    }

    fun getData(): String? {
        return shredPref.getString("pin", null)
    }

    /**
     * A null token is stored as a removal, so a later getUserToken returns null.
     */
    fun setUserToken(token: String?) {
        sharedEditor.putString("token", token).apply()
    }

    fun getUserToken(): String? {
        return shredPref.getString("token", null)
    }

    /**
     * Property form of getUserToken/setUserToken for Kotlin callers that use it as a property.
     */
    var userToken: String?
        @JvmName("userTokenValue") get() = getUserToken()
        @JvmName("userTokenAssign") set(value) { setUserToken(value) }

    fun setDataBaseKey(value: String) {
        sharedEditor.putString("Shared_Db", value).apply()
    }

    fun getDataBaseKey(): String? {
        return shredPref.getString("Shared_Db", null)
    }
}
