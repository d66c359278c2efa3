package com.walletconnect

/** The holder of the wallet repository that WalletViewModel and TransactionService take (shrunk name xk0). */
typealias xk0 = WalletRepositoryHolder

/**
 * The holder wraps one repository for its whole life; a and walletRepository are the same object.
 */
class WalletRepositoryHolder(@JvmField val a: ad5) {
    val walletRepository: ad5
        get() = a

    /** Stores a sent transaction (ValidateTransferFragment). */
    fun saveTransaction(transaction: com.ixmerex.domain.model.Transaction) = a.insertTransaction(transaction)
}
