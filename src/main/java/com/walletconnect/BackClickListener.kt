package com.walletconnect

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Back/close arrow of a screen: a dialog sheet is dismissed, a page pops the navigation back
 * stack. The id tells which screen set it and changes nothing here.
 */
class BackClickListener(private val fragment: Fragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // showsDialog is false when a DialogFragment is shown as a page, so that case pops the
        // back stack like any other screen.
        if (fragment is DialogFragment && fragment.showsDialog) {
            fragment.dismiss()
        } else {
            fragment.findNavController().popBackStack()
        }
    }
}
