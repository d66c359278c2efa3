package com.walletconnect

import android.os.Bundle
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixmerex.wallet.App
import com.ixmerex.wallet.walletconnect.ApproveWalletConnectFragment
import com.walletconnect.web3.wallet.client.Wallet
import io.ixmerex.R
import com.walletconnect.AppLogger as uq4

suspend fun ApproveWalletConnectFragment.approveSessionAction(it: Wallet.Params.SessionApprove) {
    try {
        // Both buttons stay disabled during approval so it cannot be triggered twice. Only the
        // failure path re-enables them.
        binding.b.isEnabled = false
        binding.c.isEnabled = false
        approveSession(it)
        val bundle = Bundle()
        bundle.putString("dapp", sessionProposal.name)
        (App().getAnalytics().analytics as FirebaseAnalytics).logEvent(
            "success_connect_wallet",
            bundle
        )
        onConnected()
        Toast.makeText(
            requireContext(),
            "Connected to ${sessionProposal.name}",
            Toast.LENGTH_LONG
        ).show()
        dismiss()
    } catch (th: Throwable) {
        uq4.a.c("throwable in approveWC: $th")
        enableButtons()
        Toast.makeText(
            requireContext(),
            getString(R.string.unavailable_connection),
            Toast.LENGTH_LONG
        ).show()
        dismiss()
    }
}
