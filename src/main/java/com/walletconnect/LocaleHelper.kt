/*
 * Saves the chosen language to SharedPrefs and applies it as the default Locale and as the
 * activity's configuration locale and layout direction. On API 24 and above the activity's current
 * Configuration object is changed in place and passed to createConfigurationContext, while older
 * versions push it through Resources.updateConfiguration.
 */
package com.walletconnect

import android.content.res.Configuration
import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.EntryPointAccessors
import com.ixmerex.data.local.SharedPrefs
import java.util.Locale

object LocaleHelper {
    fun setLocale(activity: FragmentActivity, language: String) {
        var configuration: Configuration
        // SharedPrefs is reached through the Hilt entry point declared below.
        val entryPoint = EntryPointAccessors.fromActivity(activity, SharedPrefsEntryPoint::class.java)
        val sharedPrefs = entryPoint.getSharedPrefs()
        sharedPrefs.setSharedLanguage(language)
        if (Build.VERSION.SDK_INT >= 24) {
            Log.i("LocalHelper", "setLocale: in after N")
            val locale = Locale(language)
            Locale.setDefault(locale)
            configuration = activity.resources.configuration
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            // Setting the layout direction on the decor view makes RTL languages mirror the
            // window's views.
            if (Build.VERSION.SDK_INT >= 26) {
                activity.window.decorView.layoutDirection = configuration.layoutDirection
            }
            activity.createConfigurationContext(configuration)
        } else {
            val locale2 = Locale(language)
            Locale.setDefault(locale2)
            val resources = activity.resources
            val configuration2 = resources.configuration
            configuration2.locale = locale2
            configuration2.setLayoutDirection(locale2)
            resources.updateConfiguration(configuration2, resources.displayMetrics)
        }
    }

    /**
     * Hilt entry point that hands out the app's SharedPrefs instance.
     */
    interface SharedPrefsEntryPoint {
        fun getSharedPrefs(): SharedPrefs
    }
}
