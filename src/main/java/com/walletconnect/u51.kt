package com.walletconnect

/** The shrunk name of the shared click listener the PIN keypad and ExchangeFragment build with a type id. */
typealias u51 = FragmentClickListener5
