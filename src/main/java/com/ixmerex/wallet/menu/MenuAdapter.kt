package com.ixmerex.wallet.menu

/** Rows of MenuFragment that report a click to the menu without an argument (the theme row). */
object MenuAdapter {
    fun interface MenuCallback {
        /**
         * A fun interface, so the row's callback can be passed as a lambda with no argument.
         */
        fun b()
    }
}
