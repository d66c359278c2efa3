package com.ixmerex.wallet.wallet

/** The wallet name typed on CreateWalletByTypeFragment, handed to the mnemonic screens through the view model. */
data class MnemonicWalletNamePair(val walletName: String)
