package com.walletconnect

/** Thrown when the platform BiometricPrompt is asked for below Android 9 (API 28). */
class a23(val code: Int) : UnsupportedOperationException("BiometricPrompt needs Android 9 (API 28) or newer")
