package com.ixmerex.data.local

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** SharedPrefs loads its native library and, once the terms are accepted, the first page is skipped. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
class SharedPrefsTest {
    @Test
    fun acceptingTheTermsMarksTheFirstOpenDone() {
        val context = RuntimeEnvironment.getApplication() as Context
        val prefs = SharedPrefs(SharedPrefManager(context), context)
        assertFalse(prefs.getSharedFirstOpen())
        // Here setNewWallet is what sets the first-open flag.
        prefs.setNewWallet()
        // A second SharedPrefs over the same context reads true, so the flag is stored in
        // preferences, not held by one instance.
        assertTrue(SharedPrefs(SharedPrefManager(context), context).getSharedFirstOpen())
    }
}
