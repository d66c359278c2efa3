package com.walletconnect

/** The shrunk name of the shared click listener PincodeFragment (delete), WalletDetailFragment and ExchangeFragment build with a mode id. */
typealias id3 = FragmentClickListener2
