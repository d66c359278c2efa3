package com.walletconnect

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixmerex.wallet.menu.ShowSelectedSecretPhraseFragment
import com.ixmerex.wallet.walletconnect.ApproveWalletConnectFragment
import com.ixmerex.wallet.walletconnect.SignWCFragment
import io.ixmerex.R
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import kotlinx.coroutines.launch

/**
 * Click listener shared by screens; action picks the branch. 2 uncovers the recovery phrase
 * (removes the cover over it), 14 approves the session proposal
 * ApproveWalletConnectFragment shows, for the wallet's address on the chains WalletNamespaces
 * offers; 13 rejects the request SignWCFragment shows; any other action closes the sheet it was
 * given.
 */
class FragmentClickListener4(private val fragment: Fragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // An action with no branch here reaches the DialogFragment cast, so the fragment given
        // must be a dialog.
        when (action) {
            // Hiding view a uncovers the phrase beneath it; nothing here shows the cover again.
            2 -> {
                (fragment as ShowSelectedSecretPhraseFragment).binding.a.visibility = View.GONE
            }
            14 -> {
                val approve = fragment as ApproveWalletConnectFragment
                val proposal = approve.sessionProposal
                try {
                    // Throws when the proposal asks for more than the offered namespaces cover;
                    // the catch below handles that.
                    val namespaces = Web3Wallet.generateApprovedNamespaces(proposal, WalletNamespaces(approve.address).toNamespaces())
                    val params = Wallet.Params.SessionApprove(proposal.proposerPublicKey, namespaces)
                    // approveSessionAction suspends, so it runs in the fragment's lifecycleScope
                    // and is cancelled once the fragment is destroyed.
                    approve.lifecycleScope.launch {
                        approve.approveSessionAction(params)
                    }
                } catch (e: Exception) {
                    // The dapp asked for chains or methods this wallet does not offer.
                    AppLogger.e("approve namespaces: $e")
                    // The proposal is rejected first, and only then does the sheet close.
                    approve.rejectSession()
                    approve.dismiss()
                }
            }
            13 -> {
                val sign = fragment as SignWCFragment
                // The order is: reject the request, step back from the pairing, show the toast,
                // then close the sheet.
                sign.sessionRequest.reject()
                sign.moveBackIfPairingMatches()
                sign.requireContext().toast(sign.getString(R.string.reject_wc_message))
                sign.dismiss()
            }
            else -> (fragment as DialogFragment).dismiss()
        }
    }
}
