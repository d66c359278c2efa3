package com.ixmerex.wallet.menu

/** The logout row of MenuFragment: its callback clears the session and removes the row. */
object LogOutButton {
    /**
     * A fun interface, so the callback can be passed as a lambda.
     */
    fun interface MenuCallback {
        fun handleLogout()
    }
}
