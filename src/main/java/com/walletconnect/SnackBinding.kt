package com.walletconnect

/** Binding of the message card layout_snack (alert icon, close icon, message). */
typealias SnackBinding = CardViewHolder
