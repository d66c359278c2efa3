package com.walletconnect

/** Back arrow of CreatePasswordFragment: the shared handler's step 6 navigates up. */
typealias PasswordBackClickListener = FragmentClickHandler
