package com.ixmerex.wallet.wallet

/** What WalletViewModel.checkSeedPhrase throws for a phrase the word list does not accept. */
typealias WalletException = IllegalArgumentException
