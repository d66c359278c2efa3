package com.walletconnect

/** The adapter of the confirm-phrase screen, under the name ConfirmSecretPhraseFragment uses. */
typealias PhraseAdapter = ConfirmSecretPhraseAdapter
