/*
 * Handles clicks for many screens through one listener. Each instance holds a fragment and an
 * action number, and onClick casts the fragment to the screen type that number expects, then runs
 * that screen's step. Those steps include starting sign-in, checking and storing a password,
 * validating a twelve-word phrase and starting a restore, and signing a pending session request
 * from the wallet's mnemonic. The listener keeps nothing between clicks beyond what each branch
 * writes to its fragment's views or view model. Fragment and action must be paired as the branches
 * expect, since a mismatched pair makes the cast throw ClassCastException.
 */
package com.walletconnect

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixmerex.wallet.App
import com.ixmerex.wallet.login.LoginFragment
import com.ixmerex.wallet.menu.NewMenuFragment
import com.ixmerex.wallet.trade.CreateExChangeSheetFragment
import com.ixmerex.wallet.trade.TradeFragment
import com.ixmerex.wallet.wallet.CreatePasswordFragment
import com.ixmerex.wallet.wallet.ImportWalletByTypeFragment
import com.ixmerex.wallet.wallet.SendTokenBottomSheet
import com.ixmerex.wallet.wallet.ShowSecretPhraseFragment
import com.ixmerex.wallet.wallet.SuccessWalletSheetFragment
import com.ixmerex.wallet.wallet.TwelveWordFragment
import com.ixmerex.wallet.wallet.ValidateTransferFragment
import com.ixmerex.wallet.wallet.WalletFragment
import com.ixmerex.wallet.wallet.WelcomePageFragment
import com.ixmerex.wallet.walletconnect.SignWCFragment
import io.ixmerex.R
import io.zksync.signer.DefaultEthSigner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.MnemonicUtils as Mnemonics
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel.RestoreState.ADD_NEW_WALLET
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel.RestoreState.EXISTING
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel.RestoreState.NONE
import org.web3j.crypto.Sign
import org.web3j.crypto.Credentials as WalletCredentials
import org.web3j.protocol.Web3j as Web3Client
import org.web3j.protocol.http.HttpService as HttpTransport
import org.web3j.utils.Numeric

/**
 * action picks the branch in onClick: 0 to 12 each name one screen type, and any other value is
 * treated as the signing screen. Each branch casts fragment anew and usually shadows it with a
 * local of the cast type.
 */
class FragmentClickListener3(val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action){
            0 -> {
                val login = fragment as LoginFragment
                login.googleSignInClient.signInIntent.also {
                    // The sign-in result is delivered back to the login fragment under request
                    // code 101.
                    login.startActivityForResult(it, 101)
                }
            }
            1 -> {
                val fragment = fragment as NewMenuFragment
                (App().getAnalytics().analytics as FirebaseAnalytics).logEvent("change_password", Bundle())
                // The event is logged before navigating, so it is recorded whatever the navigation
                // then does.
                fragment.findNavController()
                    .navigate(R.id.action_newMenuFragment_to_changePasswordFragment, null)
            }
            2 -> {
                val fragment = fragment as CreateExChangeSheetFragment
                fragment.dismiss()
            }
            3 -> {
                val fragment = fragment as TradeFragment
                fragment.applyPercent(0.2, fragment.binding.tv20Percent)
            }
            4 -> {
                val fragment = fragment as CreatePasswordFragment
                val password = fragment.binding.passwordField.text.toString()
                val confirmPassword = fragment.binding.confirmField.text.toString()

                // Both fields need at least 6 characters: with "abc12" (5 characters) in either
                // field, the short-password message shows and return leaves onClick before
                // anything is stored or navigated.
                if (password.length < 6 || confirmPassword.length < 6){
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.password_issue), Toast.LENGTH_SHORT).show()
                    return
                }

                // The fields are compared only after both pass the length check, so "abc123" and
                // "abc124" reach this point and fail here.
                if (password != confirmPassword){
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.password_equal_issue), Toast.LENGTH_SHORT).show()
                    return
                }

                // The accepted password is stored in the view model's walletAddressValue. The
                // action 9 branch reads a field of that name as passWord and hands it to
                // getOrCreateWallet.
                fragment.viewModelDelegate.value.walletAddressValue = password
                (appEventLogger().analytics as FirebaseAnalytics).logEvent("create_password", Bundle())

                fragment.findNavController().navigate(R.id.action_createPasswordFragment_to_walletIssueFragment, null)
            }
            5 -> {
                val fragment = fragment as ImportWalletByTypeFragment
                // The other option is cleared first and then the clicked view is toggled. A click
                // on walletView itself therefore ends selected: it is set to false, then flipped
                // to true.
                fragment.binding.walletView.isSelected = false
                view.isSelected = !view.isSelected
                // updateContinueButton runs last, so it sees the selection as just changed.
                fragment.updateContinueButton()
            }
            6 -> {
                val fragment = fragment as SendTokenBottomSheet
                (fragment.binding.edtSearch as AppCompatEditText).setText("")
            }
            7 -> {
                val fragment = fragment as ShowSecretPhraseFragment
                // The margins are zeroed and the params reassigned; reassigning layoutParams makes
                // the view request a new layout, which editing the object alone does not.
                val params = fragment.binding.a.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                fragment.binding.a.layoutParams = params
                fragment.binding.a.visibility = View.GONE
                fragment.binding.root.background = ContextCompat.getDrawable(fragment.requireContext(), R.color.transparent)
                fragment.binding.i.visibility = View.GONE
                fragment.binding.c.visibility = View.VISIBLE
                fragment.binding.e.visibility = View.VISIBLE
                fragment.binding.b.isEnabled = true
                // isNew chooses which event name is logged, so new and first-time reveals are
                // counted apart.
                if (fragment.viewModel.isNew) {
                    (appEventLogger().analytics as FirebaseAnalytics).logEvent("show_secret_new", Bundle())
                } else {
                    (appEventLogger().analytics as FirebaseAnalytics).logEvent("show_secret_first", Bundle())
                }
            }
            8 -> {
                val sheetFragment = fragment as SuccessWalletSheetFragment
                sheetFragment.dismiss()
            }
            9 -> {
                val fragment = fragment as TwelveWordFragment
                val word1 = fragment.binding
                // Spaces inside each field are removed, so "ab le" becomes "able". The fields are
                // read row by row, three words per row from row1 to row4, twelve in all.
                val col = word1.row1.word1.text.toString().replace(" ", "")
                val col2 = word1.row1.word2.text.toString().replace(" ", "")
                val col3 = word1.row1.word3.text.toString().replace(" ", "")

                val word31 = fragment.binding
                val col4 = word31.row2.word1.text.toString().replace(" ", "")
                val col5 = word31.row2.word2.text.toString().replace(" ", "")
                val col6 = word31.row2.word3.text.toString().replace(" ", "")

                val word32 = fragment.binding
                val col7 = word32.row3.word1.text.toString().replace(" ", "")
                val col8 = word32.row3.word2.text.toString().replace(" ", "")
                val col9 = word32.row3.word3.text.toString().replace(" ", "")

                val word33 = fragment.binding
                val col10 = word33.row4.word1.text.toString().replace(" ", "")
                val col11 = word33.row4.word2.text.toString().replace(" ", "")
                val col12 = word33.row4.word3.text.toString().replace(" ", "")

                val  reslutWord = StringBuilder()
                // Words are joined with single spaces in reading order, and the string ends in one
                // trailing space. This same string is validated, restored from and later passed to
                // getOrCreateWallet.
                reslutWord.append("$col $col2 $col3 $col4 $col5 $col6 $col7 $col8 $col9 $col10 $col11 $col12 ")

                // name and passWord are read at click time and captured by the observer below, so
                // later changes to the view model do not reach getOrCreateWallet.
                val name = fragment.viewModel.title.value
                val passWord = fragment.viewModel.walletAddressValue
                val status = Mnemonics.validateMnemonic(reslutWord.toString())
                AppLogger.debug("status $status")
                AppLogger.debug("walletName $name")

                with(fragment.viewModel){
                    if (status){
                        val mnemonic = reslutWord.toString()
                        // The state of an earlier import is cleared, so the observer below acts on this phrase's only.
                        restoreState.value = NONE
                        // The restore runs on the IO dispatcher, and its outcome comes back
                        // through restoreState, which is observed below.
                        viewModelScope.launch(Dispatchers.IO) {
                            restoreWalletFromMnemonic(mnemonic)
                        }
                        // Observers from an earlier submit are removed first, so only one observer
                        // tied to the view lifecycle acts when ADD_NEW_WALLET arrives.
                        fragment.viewModel.restoreState.removeObservers(fragment.viewLifecycleOwner)
                        fragment.viewModel.restoreState.observe(fragment.viewLifecycleOwner){
                            when(it){
                                NONE -> {

                                }
                                // Only ADD_NEW_WALLET acts: the wallet is created from the phrase,
                                // name and password captured at click time, and the screen moves
                                // to the wallet view. NONE and EXISTING leave the screen as it is.
                                ADD_NEW_WALLET -> {
                                    getOrCreateWallet(reslutWord.toString(), name, passWord)
                                    fragment.findNavController().navigate(R.id.action_twelveWordFragment_to_walletFragment)
                                }
                                EXISTING -> {

                                }
                            }
                        }
                    } else {
                        // An invalid phrase starts no restore. It only logs a failure event chosen
                        // by isNew and shows the invalid-mnemonic message.
                        if (isNew){
                            (appEventLogger().analytics as FirebaseAnalytics).logEvent("wrong_import_new", Bundle())
                        } else {
                            (appEventLogger().analytics as FirebaseAnalytics).logEvent("wrong_import_fIrst", Bundle())
                        }

                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.invalid_mnemonic), Toast.LENGTH_SHORT).show()
                    }
                }

            }
            10 -> {
                val fragment = fragment as ValidateTransferFragment
                fragment.dismiss()
            }
            11 -> {
                val fragment = fragment as WalletFragment
                (App().getAnalytics().analytics as FirebaseAnalytics).logEvent("add_token", Bundle())
                fragment.findNavController().navigate(R.id.action_walletFragment_to_showTokenBottomSheet, null)
            }
            12 -> {
                val fragment = fragment as WelcomePageFragment
                (App().getAnalytics().analytics as FirebaseAnalytics).logEvent("create_select_first", Bundle())
                fragment.viewModel.initialized = false
                fragment.findNavController().navigate(R.id.createPasswordFragment, null)
            }
            else -> {
                // Any action outside 0 to 12 lands here. With no pending sessionRequest, or with a
                // method other than the three matched below, the click does nothing.
                val signWCFragment = fragment as SignWCFragment

                signWCFragment.sessionRequest?.let { request ->
                    when (request.request.method) {
                        "eth_signTypedData_v4", "eth_signTypedData" -> {
                            // The seed comes from the trimmed mnemonic with no passphrase. wallet
                            // must be set, or the !! throws.
                            val masterKeyPair = Bip32ECKeyPair.generateKeyPair(Mnemonics.generateSeed(signWCFragment.wallet!!.mnemonic.trim(), null))

                            // m/44'/60'/0'/0/0
                            val derivationPath = intArrayOf(-2147483604, -2147483588, Int.MIN_VALUE, 0x00, 0x00)
                            val keyPair = Bip32ECKeyPair.deriveKeyPair(masterKeyPair, derivationPath)

                            val walletCredentials: WalletCredentials = WalletCredentials.create(keyPair)
                            val pKey = walletCredentials.ecKeyPair

                            AppLogger.info("dataToSign ${signWCFragment.sessionTopic}")
                            // sessionTopic is the value signed here, and the result must be
                            // non-null for the !! below.
                            val signTypedData = Sign.signTypedData(signWCFragment.sessionTopic, pKey)
                            AppLogger.debug("signTypedData $signTypedData")
                            // The signature is packed as r in bytes 0 to 31, s in 32 to 63 and v
                            // in byte 64, 65 bytes in all. As hex with the 0x prefix, that is 132
                            // characters.
                            val data = ByteArray(65)
                            System.arraycopy(signTypedData!!.r, 0, data, 0, 32)
                            System.arraycopy(signTypedData.s, 0, data, 32, 32)
                            System.arraycopy(signTypedData.v, 0, data, 64, 1)
                            val signSignature = Numeric.toHexString(data, 0, 65, true)

                            // Sending is launched in the fragment's lifecycle scope, so it is
                            // cancelled if the fragment is destroyed first.
                            signWCFragment.lifecycleScope.launch {
                                signWCFragment.sendTypedSignature(signSignature)
                            }
                        }
                        "personal_sign" -> {
                            val web3j = Web3Client.build(HttpTransport("https://YOUR_API_KEY.eth.rpc.rivet.cloud/"))
                            // The signer is built from the same trimmed mnemonic as the typed-data
                            // branch, so wallet must be set here too.
                            val privateEthSigner = DefaultEthSigner.fromMnemonic(web3j, signWCFragment.wallet!!.mnemonic.trim())

                            AppLogger.info("address ${privateEthSigner.address}")

                            // sessionTopic is read as hex into bytes before signing. get() waits
                            // on the returned future, so the signature exists before it is sent.
                            val signSignature = privateEthSigner.signMessage(Numeric.hexStringToByteArray(signWCFragment.sessionTopic),
                                true
                            ).get().signature

                            signWCFragment.lifecycleScope.launch {
                                signWCFragment.sendPersonalSignature(signSignature)
                            }
                        }
                    }
                }
            }
        }
    }
}
