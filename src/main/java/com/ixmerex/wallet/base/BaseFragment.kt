/*
 * Logs a Firebase Analytics screen view each time a subclass resumes, named by its runtime class's
 * simple name (a LoginFragment logs "LoginFragment"), and final onResume keeps subclasses from
 * skipping it.
 */
package com.ixmerex.wallet.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

open class BaseFragment : Fragment() {

    final override fun onResume() {
        super.onResume()
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, this@BaseFragment::class.java.simpleName)
        }
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

    }
}
