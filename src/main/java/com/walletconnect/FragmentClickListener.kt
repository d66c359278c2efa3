/*
 * Handles clicks from a set of wallet screens with one listener, which picks its action from the
 * integer tag given at construction and casts the held fragment to the screen that tag belongs to.
 * Simple tags toggle a selection, open a sheet or navigate. The send tags check the form fields,
 * work out a network fee for each network name and compare fee plus amount with the balance. They
 * then either build a BTC transaction at once or store a Transaction in the view model's
 * selectedTransaction before moving on to confirm. On the confirm sheet the stored transaction is
 * signed and sent, and each result state comes back through the observer and callback classes at
 * the end, which re-enable the button, show a toast and navigate.
 */
package com.walletconnect

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.work.Data
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.ixmerex.domain.model.Transaction
import com.ixmerex.wallet.App
import com.ixmerex.wallet.PincodeFragment
import com.ixmerex.wallet.menu.SelectCurrencyTypeBottomSheetFragment
import com.ixmerex.wallet.trade.CreateExChangeSheetFragment
import com.ixmerex.wallet.trade.TradeFragment
import com.ixmerex.wallet.wallet.ConfirmSendBottomSheet
import com.ixmerex.wallet.wallet.CustomFeeBottomSheet
import com.ixmerex.wallet.wallet.FragmentSendAsset
import com.ixmerex.wallet.wallet.SelectFeeBottomSheet
import com.ixmerex.wallet.wallet.SelectWalletNameFragment
import com.ixmerex.wallet.wallet.SendTokenFragment
import com.ixmerex.wallet.wallet.SuccessSendBottomSheet
import com.ixmerex.wallet.wallet.TwelveWordFragment
import com.ixmerex.wallet.wallet.ValidateMnemonicFragment
import com.ixmerex.wallet.wallet.WalletFragment
import io.ixmerex.R
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.web3j.crypto.Credentials
import org.web3j.utils.Convert

/**
 * Holds one fragment and a fixed tag, and one instance serves every click on the view it is set
 * on. Tags 0 to 10 each expect a specific fragment type and any other tag expects a
 * WalletFragment, so a mismatched pair throws ClassCastException on the first click. Only tag 0
 * uses the clicked view.
 */
class FragmentClickListener(val fragment: Fragment, val tag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (tag) {
            0 -> {
                // The clicked view must be a MaterialCardView, and it must be one of the sheet's
                // two options for the unchecking below to leave exactly one card checked.
                val bottomSheetFragment = fragment as SelectCurrencyTypeBottomSheetFragment
                val cardView = v as MaterialCardView
                // Both options are unchecked first and then the clicked card is checked, so only
                // the clicked card stays selected.
                bottomSheetFragment.binding.optionOne.isChecked = false
                bottomSheetFragment.binding.optionTwo.isChecked = false
                cardView.isChecked = true
            }
            1 -> {
                val secondCreateExChangeSheetFragment = fragment as CreateExChangeSheetFragment
                // With an estimate available, the trade is placed at its rate and token and observed
                // for the view's lifetime. Without one, a new estimate is asked for first.
                if (secondCreateExChangeSheetFragment.hasEstimate) {
                    val model = secondCreateExChangeSheetFragment.viewModel
                    // The direction is "sell" when the source currency is primary and "buy"
                    // otherwise. The estimate call below applies the same rule.
                    val isSrcPrimary = if (secondCreateExChangeSheetFragment.isSrcPrimary) "sell" else "buy"
                    // The repository's flow is turned into LiveData and observed with
                    // viewLifecycleOwner, so delivery stops once the sheet's view is destroyed.
                    // Each state goes to EstimateHandler, and every tap starts a new observation.
                    val liveData = (
                        model.repository.createExchange(
                            isSrcPrimary,
                            secondCreateExChangeSheetFragment.exchangeOptions.src,
                            secondCreateExChangeSheetFragment.exchangeOptions.dst,
                            secondCreateExChangeSheetFragment.amount,
                            secondCreateExChangeSheetFragment.exchangeRate,
                            secondCreateExChangeSheetFragment.exchangeToken
                        )
                    ).asLiveData()
                    liveData.observe(
                        secondCreateExChangeSheetFragment.viewLifecycleOwner,
                        CreateExChangeSheetFragment.EstimateObserver(EstimateHandler(secondCreateExChangeSheetFragment))
                    )
                } else {
                    val model = secondCreateExChangeSheetFragment.viewModel
                    // The estimate is collected in the view model's scope, which NavHelper
                    // supplies, so it outlives this click. Its results reach the sheet only
                    // through onExchangesReceived.
                    model.repository.estimateExchange(
                        if (secondCreateExChangeSheetFragment.isSrcPrimary) "sell" else "buy",
                        secondCreateExChangeSheetFragment.exchangeOptions.src,
                        secondCreateExChangeSheetFragment.exchangeOptions.dst
                    ).onEach {
                        model.onExchangesReceived(it)
                    }.launchIn(NavHelper.getViewModelScope(model))
                }
            }
            2 -> {
                val tradeFragment = fragment as TradeFragment
                // Tab one is shown at full opacity and the other two are dimmed. Both adapters get
                // the same selectedPosition and both lists are made visible. notifyDataSetChanged
                // is needed because changing the field alone does not rebind rows already on
                // screen.
                tradeFragment.binding.tabOne.alpha = 1f
                tradeFragment.binding.tabTwo.alpha = 0.4f
                tradeFragment.binding.tabThree.alpha = 0.4f
                tradeFragment.sellAdapter.selectedPosition = 5
                tradeFragment.sellAdapter.notifyDataSetChanged()
                tradeFragment.buyAdapter.selectedPosition = 5
                tradeFragment.buyAdapter.notifyDataSetChanged()
                tradeFragment.binding.listOne.visibility = View.VISIBLE
                tradeFragment.binding.listTwo.visibility = View.VISIBLE
            }
            3 -> {
                val secondConfirmSendBottomSheet = fragment as ConfirmSendBottomSheet
                // The confirm event is logged before the transaction is checked, so it is recorded
                // even when no transaction is set and the tap does nothing else. A missing symbol
                // is sent as an empty string.
                val analytics = App().getAnalytics()
                val symbol = secondConfirmSendBottomSheet.token.symbol ?: ""
                val network = secondConfirmSendBottomSheet.token.netwok
                val bundle = Bundle()
                bundle.putString("token", symbol)
                bundle.putString("network", network)
                analytics.firebase.logEvent("confirm_send_token", bundle)
                val transaction = secondConfirmSendBottomSheet.transaction
                // Only a present transaction goes on. Three paths follow: a BTC coin with no
                // contract address, any other coin with no contract address, and a token with a
                // contract address.
                if (transaction != null) {
                    AppLogger.log("btn clicked")
                    if (secondConfirmSendBottomSheet.token.contractAddress == null) {
                        if (secondConfirmSendBottomSheet.token.netwok == "BTC") {
                            AppLogger.log("transaction is ${secondConfirmSendBottomSheet.transaction}")
                            AppLogger.log("transaction is ${secondConfirmSendBottomSheet.viewModel.utxos}")
                            AppLogger.log("transaction is ${secondConfirmSendBottomSheet.viewModel.utxos.size}")
                            AppLogger.log("transaction is ${secondConfirmSendBottomSheet.token}")
                            // Balance in satoshis
                            val balance: BigInteger = secondConfirmSendBottomSheet.token.balance!!.toBigDecimal()
                                .multiply(BigDecimal.TEN.pow(8)).toBigInteger()
                            // A token balance of "0.015" becomes 0.015 × 10^8 = 1500000 above, and
                            // it is passed on as a Long. The token balance must be non-null, or
                            // the !! throws.
                            val wallet = secondConfirmSendBottomSheet.wallet
                            val model = secondConfirmSendBottomSheet.viewModel
                            val to = transaction.to!!
                            val from = transaction.from!!
                            val mnemonic = wallet.mnemonic
                            // Fee and value are parsed with toLong, so the transaction must carry
                            // them as whole-number strings. A value such as "0.5" throws
                            // NumberFormatException.
                            val fee = transaction.fee!!.toLong()
                            val utxos = secondConfirmSendBottomSheet.viewModel.utxos
                            val value = transaction.value!!.toLong()
                            // Arguments go in the order recipient, sender, balance, mnemonic,
                            // utxos, value, fee. Every result state goes through SendObserver to
                            // BtcSendCallback, tied to the sheet's view lifecycle.
                            model.buildBtcTransaction(to, from, balance.toLong(), mnemonic, utxos, value, fee)
                                .observe(
                                    secondConfirmSendBottomSheet.viewLifecycleOwner,
                                    ConfirmSendBottomSheet.SendObserver(BtcSendCallback(secondConfirmSendBottomSheet, transaction))
                                )
                            // Returning here stops the BTC send from also running the
                            // signTransaction path below.
                            return
                        }
                        AppLogger.log("btn clicked tron")
                        // Every coin with no contract address other than BTC is signed with the
                        // wallet through signTransaction, and TronSendCallback handles each result
                        // state whatever the network is.
                        secondConfirmSendBottomSheet.viewModel.signTransaction(
                            secondConfirmSendBottomSheet.wallet,
                            secondConfirmSendBottomSheet.transaction!!
                        ).observe(
                            secondConfirmSendBottomSheet.viewLifecycleOwner,
                            ConfirmSendBottomSheet.SendObserver(ConfirmSendBottomSheet.TronSendCallback(secondConfirmSendBottomSheet))
                        )
                    } else {
                        // Tokens with a contract address go through sendTokenTransaction, which
                        // also receives the token itself, and TokenSendCallback handles the
                        // results.
                        secondConfirmSendBottomSheet.viewModel.sendTokenTransaction(
                            secondConfirmSendBottomSheet.wallet,
                            secondConfirmSendBottomSheet.transaction!!,
                            secondConfirmSendBottomSheet.token
                        ).observe(
                            secondConfirmSendBottomSheet.viewLifecycleOwner,
                            ConfirmSendBottomSheet.SendObserver(ConfirmSendBottomSheet.TokenSendCallback(secondConfirmSendBottomSheet))
                        )
                    }
                }
            }
            4 -> {
                val sendAssetFragment = fragment as FragmentSendAsset
                // On the BTC branch the transaction is built and sent from this page directly.
                // Every other asset is only checked here and then handed to the confirm screen.
                if (sendAssetFragment.isBtc) {
                    AppLogger.log("top balance is " + sendAssetFragment.balance)
                    // Only an asset named BTC has its balance rescaled. Any other asset on this
                    // branch keeps its balance string unchanged. A balance of "0.5" becomes
                    // "50000000.0", because the scale of 0.5 carries over.
                    if (sendAssetFragment.asset.name == "BTC") {
                        // Balance in satoshis, from the asset's own balance so a second tap doesn't scale it again
                        sendAssetFragment.balance = sendAssetFragment.asset.balance?.toBigDecimal()
                            ?.multiply(BigDecimal.TEN.pow(8))?.toPlainString()
                        AppLogger.log("balance is " + sendAssetFragment.balance)
                    }
                    // Each field is checked on its own and sets its own error, so one tap can flag
                    // the recipient, the amount and the fee together. Whether to go on is left to
                    // isFormValid.
                    if (sendAssetFragment.binding.recipientAddress.text.isNullOrEmpty()) {
                        sendAssetFragment.binding.recipientAddress.error = sendAssetFragment.getString(R.string.enter_address)
                    } else if (!sendAssetFragment.isValidRecipient(sendAssetFragment.binding.recipientAddress.text.toString())) {
                        sendAssetFragment.binding.recipientAddress.error = sendAssetFragment.getString(R.string.enter_valid_address)
                    }
                    // The balance check is an else-if, so it runs only once the amount has parsed
                    // as a positive number. The amount is compared with the satoshi balance set
                    // above: with "50000000.0", an amount of 60000000 gets not_enough_balance.
                    // BigDecimal throws on text that is not a number.
                    if (sendAssetFragment.binding.amountInput.text.isNullOrEmpty() ||
                        BigDecimal(sendAssetFragment.binding.amountInput.text.toString()) <= BigDecimal(0)
                    ) {
                        sendAssetFragment.binding.amountInput.error = sendAssetFragment.getString(R.string.enter_amount)
                    } else if (sendAssetFragment.balance.isNullOrEmpty() ||
                        BigDecimal(sendAssetFragment.balance!!) <= BigDecimal(0) ||
                        BigDecimal(sendAssetFragment.binding.amountInput.text.toString()) > BigDecimal(sendAssetFragment.balance!!)
                    ) {
                        sendAssetFragment.binding.amountInput.error = sendAssetFragment.getString(R.string.not_enough_balance)
                    }
                    // Only an empty fee is caught here. Its value is parsed later with toLong.
                    if (sendAssetFragment.binding.feeInput.text.isNullOrEmpty()) {
                        sendAssetFragment.binding.feeInput.error = sendAssetFragment.getString(R.string.btcFeeError)
                    }
                    if (sendAssetFragment.isFormValid()) {
                        val fees = sendAssetFragment.binding.feeInput.text.toString()
                        val recipient = sendAssetFragment.binding.recipientAddress.text.toString()
                        val amount = sendAssetFragment.binding.amountInput.text.toString()
                        val words = sendAssetFragment.wallet.mnemonic
                        // The balance is rescaled from the asset's own balance, not read from the
                        // satoshi string set above. Amount and fee must be whole-number text for
                        // toLong, so an amount of "1.5" throws NumberFormatException.
                        val balance: BigInteger = sendAssetFragment.asset.balance!!.toBigDecimal()
                            .multiply(BigDecimal.TEN.pow(8)).toBigInteger()
                        val model = sendAssetFragment.viewModel
                        // Each result state goes through SendAssetObserver to SendAssetCallback,
                        // which is tied to the page's view lifecycle.
                        model.buildBtcTransaction(
                            recipient,
                            sendAssetFragment.asset.address!!,
                            balance.toLong(),
                            words,
                            sendAssetFragment.utxos,
                            amount.toLong(),
                            fees.toLong()
                        ).observe(sendAssetFragment.viewLifecycleOwner, SendAssetObserver(SendAssetCallback(sendAssetFragment)))
                    }
                } else {
                    // Other assets get the same recipient and amount checks. Their balance is
                    // compared as stored, with no rescaling, and no fee field is required at this
                    // point.
                    if (sendAssetFragment.binding.recipientAddress.text.isNullOrEmpty()) {
                        sendAssetFragment.binding.recipientAddress.error = sendAssetFragment.getString(R.string.enter_address)
                    } else if (!sendAssetFragment.isValidRecipient(sendAssetFragment.binding.recipientAddress.text.toString())) {
                        sendAssetFragment.binding.recipientAddress.error = sendAssetFragment.getString(R.string.enter_valid_address)
                    }
                    if (sendAssetFragment.binding.amountInput.text.isNullOrEmpty() ||
                        BigDecimal(sendAssetFragment.binding.amountInput.text.toString()) <= BigDecimal(0)
                    ) {
                        sendAssetFragment.binding.amountInput.error = sendAssetFragment.getString(R.string.enter_amount)
                    } else if (sendAssetFragment.balance.isNullOrEmpty() ||
                        BigDecimal(sendAssetFragment.balance!!) <= BigDecimal(0) ||
                        BigDecimal(sendAssetFragment.binding.amountInput.text.toString()) > BigDecimal(sendAssetFragment.balance!!)
                    ) {
                        sendAssetFragment.binding.amountInput.error = sendAssetFragment.getString(R.string.not_enough_balance)
                    }
                    if (sendAssetFragment.isFormValid()) {
                        // The fee is worked out from the asset name. Optimism takes the total from
                        // optimismFee and passes whether the token has a contract address. ETH2
                        // takes the gas price text alone. TRX takes the gas price and falls back
                        // to the gas limit when the price text is null. Any other asset multiplies
                        // price by limit, for example 20 × 21000 = 420000, and both texts must be
                        // non-null there or the !! throws.
                        val netFee: BigDecimal? = when (sendAssetFragment.asset.name) {
                            "ETH (OPTIMISM)" -> {
                                sendAssetFragment.optimismFee?.totalOptimismFee(sendAssetFragment.token?.contractAddress != null)
                            }
                            "ETH2" -> {
                                sendAssetFragment.getGasPriceText()?.let { BigDecimal(it) }
                            }
                            "TRX" -> {
                                sendAssetFragment.getGasPriceText()?.let { BigDecimal(it) }
                                    ?: sendAssetFragment.getGasLimitText()?.let { BigDecimal(it) }
                            }
                            else -> {
                                BigDecimal(sendAssetFragment.getGasPriceText()!!)
                                    .multiply(BigDecimal(sendAssetFragment.getGasLimitText()!!))
                            }
                        }
                        Log.e(
                            "FragmentSendAsset1",
                            "feePrice and limit ${sendAssetFragment.getGasPriceText()} ${sendAssetFragment.getGasLimitText()}"
                        )
                        Log.e("FragmentSendAsset1", "fee $netFee")
                        // A null fee skips every check below and leaves feeIsValid null. Optimism
                        // needs the fee alone (token) or fee plus amount (coin) to be strictly
                        // below the asset balance. TRX and the remaining assets allow equality.
                        val feeIsValid = netFee?.let { fee ->
                            when (sendAssetFragment.asset.name) {
                                "ETH (OPTIMISM)" -> {
                                    val amount = BigDecimal(sendAssetFragment.binding.amountInput.text.toString())
                                    val assetBalance = BigDecimal(sendAssetFragment.asset.balance!!)
                                    val optimismFeeValid = if (sendAssetFragment.token?.contractAddress != null) {
                                        fee < assetBalance
                                    } else {
                                        fee.add(amount) < assetBalance
                                    }
                                    if (!optimismFeeValid) {
                                        val message = String.format(
                                            sendAssetFragment.getString(R.string.insufficient_for_transaction, sendAssetFragment.asset.name)
                                        )
                                        // Optimism shows its message through
                                        // CurrencyUtils.showMessage, while TRX and the other
                                        // assets use a long Toast.
                                        CurrencyUtils.showMessage(sendAssetFragment.requireContext(), message)
                                    }
                                    optimismFeeValid
                                }
                                "ETH2" -> {
                                    false
                                }
                                "TRX" -> {
                                    // For TRX the token case is chosen by hasContract, not by the
                                    // token's contract address as in the other branches. Fee,
                                    // amount and balance are compared in the same unit, with no
                                    // rescaling.
                                    val tronFeeValid = if (sendAssetFragment.hasContract) {
                                        fee <= BigDecimal(sendAssetFragment.asset.balance!!)
                                    } else {
                                        val tronAmount = BigDecimal(sendAssetFragment.binding.amountInput.text.toString())
                                        fee.add(tronAmount) <= BigDecimal(sendAssetFragment.asset.balance!!)
                                    }
                                    if (!tronFeeValid) {
                                        Toast.makeText(
                                            sendAssetFragment.requireContext(),
                                            String.format(sendAssetFragment.getString(R.string.insufficient_for_transaction, sendAssetFragment.asset.name)),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    tronFeeValid
                                }
                                else -> {
                                    // Here the fee is taken as gwei and the balance and amount as
                                    // ether, and all three are brought to wei before the
                                    // comparison. For example, a fee of 420000 gwei is 4.2 × 10^14
                                    // wei. A balance of 0.01 ether is 10^16 wei and an amount of
                                    // 0.005 ether is 5 × 10^15 wei, so the sum of 5.42 × 10^15 is
                                    // within the balance and the send is allowed.
                                    val feeInWei = fee.multiply(Convert.Unit.GWEI.weiFactor)
                                    val balanceInWei = BigDecimal(sendAssetFragment.asset.balance!!).multiply(Convert.Unit.ETHER.weiFactor)
                                    val ethFeeValid = if (sendAssetFragment.token?.contractAddress != null) {
                                        feeInWei <= balanceInWei
                                    } else {
                                        val amountInWei = BigDecimal(sendAssetFragment.binding.amountInput.text.toString())
                                            .multiply(Convert.Unit.ETHER.weiFactor)
                                        feeInWei.add(amountInWei) <= balanceInWei
                                    }
                                    if (!ethFeeValid) {
                                        Toast.makeText(
                                            sendAssetFragment.requireContext(),
                                            String.format(sendAssetFragment.getString(R.string.insufficient_for_transaction, sendAssetFragment.asset.name)),
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                    ethFeeValid
                                }
                            }
                        }
                        // Only an explicit false stops the send, so a null fee still goes on to
                        // build a transaction. When the send is blocked, a message has already
                        // been shown.
                        if (feeIsValid != false) {
                            val recipient = sendAssetFragment.binding.recipientAddress.text.toString()
                            val amount = sendAssetFragment.binding.amountInput.text.toString()
                            val fees = sendAssetFragment.binding.feeInput.text.toString()
                            val gasPrice = sendAssetFragment.getGasPriceText()
                            val gasLimit = sendAssetFragment.getGasLimitText()
                            // This cast runs for every asset, so wallet.credentials must be a
                            // web3j Credentials even when the transaction below takes the asset's
                            // own address. Otherwise it throws ClassCastException.
                            val credentials = sendAssetFragment.wallet.credentials as Credentials

                            // Every branch fills the same 20 constructor arguments. The sender
                            // goes first and fifth, then come the recipient, an empty string, the
                            // amount text, true and the asset name, with gas limit and gas price
                            // ninth and tenth. The 18th argument carries the optimism total for
                            // ETH (OPTIMISM), the fee field text for BTC, and null for TRX and the
                            // rest. Only the else branch takes the sender from the credentials
                            // instead of the asset address.
                            val transaction = when (sendAssetFragment.asset.name) {
                                "ETH (OPTIMISM)" -> {
                                    Transaction(
                                        sendAssetFragment.asset.address,
                                        recipient,
                                        "",
                                        amount,
                                        sendAssetFragment.asset.address,
                                        true,
                                        sendAssetFragment.asset.name,
                                        null,
                                        gasLimit,
                                        gasPrice,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        sendAssetFragment.optimismFee
                                            ?.totalOptimismFee(sendAssetFragment.token?.contractAddress != null)
                                            ?.toPlainString(),
                                        null,
                                        null
                                    )
                                }
                                "TRX" -> {
                                    Transaction(
                                        sendAssetFragment.asset.address,
                                        recipient,
                                        "",
                                        amount,
                                        sendAssetFragment.asset.address,
                                        true,
                                        sendAssetFragment.asset.name,
                                        null,
                                        gasLimit,
                                        gasPrice,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null
                                    )
                                }
                                "BTC" -> {
                                    Transaction(
                                        sendAssetFragment.asset.address,
                                        recipient,
                                        "",
                                        amount,
                                        sendAssetFragment.asset.address,
                                        true,
                                        sendAssetFragment.asset.name,
                                        null,
                                        gasLimit,
                                        gasPrice,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        fees,
                                        null,
                                        null
                                    )
                                }
                                else -> {
                                    Transaction(
                                        credentials.address,
                                        recipient,
                                        "",
                                        amount,
                                        credentials.address,
                                        true,
                                        sendAssetFragment.asset.name,
                                        null, gasLimit, gasPrice, null, null,
                                        null, null, null, null, null,
                                        null, null, null
                                    )
                                }
                            }

                            // The transaction is set in the shared view model before navigate is
                            // called, because the directions carry only the asset name and the
                            // token.
                            sendAssetFragment.viewModel.selectedTransaction.value = transaction
                            NavHelper.findNavController(sendAssetFragment)
                                .navigate(ConfirmSendDirections(sendAssetFragment.asset.name, sendAssetFragment.token))
                        }
                    }
                }
            }
            5 -> {
                // The custom fee sheet is shown on the parent fragment manager, not on this
                // sheet's child manager.
                val selectFeeBottomSheetFragment = fragment as SelectFeeBottomSheet
                CustomFeeBottomSheet().show(selectFeeBottomSheetFragment.parentFragmentManager, null)
            }
            6 -> {
                val fragment3 = fragment as SelectWalletNameFragment
                // The name is stored in walletViewModel.title with no check, so an empty field
                // stores an empty string. The PincodeFragment is then added over the home_activity
                // container under back-stack name "Pin", and only after that commit is queued is
                // this sheet dismissed.
                val name = (fragment3.binding.nameInput as TextInputEditText).text.toString()
                fragment3.walletViewModel.title.value = name
                fragment3.requireActivity().supportFragmentManager
                    .beginTransaction().add(R.id.home_activity, PincodeFragment())
                    .addToBackStack("Pin")
                    .commit()
                fragment3.dismiss()
            }
            7 -> sendToken()
            8 -> {
                val fragment4 = fragment as SuccessSendBottomSheet
                // The explorer link is opened with ACTION_VIEW. If no app can handle it,
                // startActivity throws and the analytics event after it is not logged.
                val intent = Intent(Intent.ACTION_VIEW)
                AppLogger.log("transaction_link " + fragment4.explorerUrl)
                intent.data = Uri.parse(fragment4.explorerUrl)
                fragment4.startActivity(intent)
                val app3 = App()
                app3.getAnalytics().firebase.logEvent("see_detail_send", Bundle())
            }
            9 -> {
                val fragment6 = fragment as TwelveWordFragment
                // The request is prepared before it is handed to the fragment's scanLauncher.
                val request = SendAssetRequest()
                request.prepare()
                fragment6.scanLauncher.launch(request)
            }
            10 -> {
                val fragment2 = fragment as ValidateMnemonicFragment
                with(fragment2.binding) {
                    // Both words must be filled in. If either is empty nothing happens, and no
                    // message is shown.
                    if (!word1Input.text.isNullOrEmpty() && !word2Input.text.isNullOrEmpty()) {
                        // The typed text must equal word1 and word2 exactly, so case and
                        // surrounding spaces count. On a match the full word list is published to
                        // mnemonicState and the screen is popped, and the return keeps the
                        // incorrect_word toast from showing as well.
                        if (word1Input.text.toString() == fragment2.word1 && word2Input.text.toString() == fragment2.word2) {
                            val dataBuilder = Data.Builder()
                            dataBuilder.putStringArray("data", fragment2.mnemonicWords.toTypedArray())
                            Toast.makeText(fragment2.requireContext(), fragment2.getString(R.string.wallet_created), Toast.LENGTH_SHORT).show()
                            fragment2.viewModel.mnemonicState.value = fragment2.mnemonicWords
                            NavHelper.findNavController(fragment2).popBackStack()
                            return
                        }
                        Toast.makeText(fragment2.requireContext(), fragment2.getString(R.string.incorrect_word), Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> {
                // Any tag outside 0 to 10 lands here, so the fragment must be a WalletFragment.
                // The tap is logged as wallet_list and navigates along
                // action_walletFragment_to_selectActivieWalletBottomSheet.
                val fragment1 = fragment as WalletFragment
                val analytics = App().getAnalytics()
                analytics.firebase.logEvent("wallet_list", Bundle())
                NavHelper
                    .findNavController(fragment1)
                    .navigate(R.id.action_walletFragment_to_selectActivieWalletBottomSheet, null)
            }
        }
    }

    /**
     * Handles tag 7 on the token send page. BTC tokens get a satoshi balance and field checks,
     * then the fee field is stored in a transaction and goToConfirm is called. Other tokens also
     * have a fee worked out for their network and checked against the balance before the
     * transaction is stored.
     */
    private fun sendToken() {
        val fragment = fragment as SendTokenFragment
        val app = App()
        app.getAnalytics().firebase.logEvent("send_token", Bundle())
        // change_fee is logged only for tokens that are not TRX and whose fee text differs from
        // networkFeeText.
        if (!fragment.isTrx()) {
            if (fragment.binding.feeInput.text.toString() != fragment.networkFeeText) {
                val analytics = App().getAnalytics()
                analytics.firebase.logEvent("change_fee", Bundle())
            }
        }
        if (fragment.isBtc()) {
            AppLogger.log("top balance is ${fragment.balance}")
            // Only a token on the BTC network is rescaled. A balance of "0.001" becomes
            // "100000.000", which the amount check below then compares against.
            if (fragment.token.netwok == "BTC") {
                // Balance in satoshis, from the token's own balance so a second tap doesn't scale it again
                fragment.balance = (fragment.token.balance?.toBigDecimal()
                    ?.multiply(BigDecimal.TEN.pow(8)))?.toPlainString()
            }
            if (fragment.binding.recipientAddress.text.isNullOrEmpty()) {
                fragment.binding.recipientAddress.error = fragment.getString(R.string.enter_address)
            } else if (!fragment.isValidRecipient(fragment.binding.recipientAddress.text.toString())) {
                fragment.binding.recipientAddress.error = fragment.getString(R.string.enter_valid_address)
            }
            if (fragment.binding.amountInput.text.isNullOrEmpty() ||
                BigDecimal(fragment.binding.amountInput.text.toString()) <= BigDecimal(0)
            ) {
                fragment.binding.amountInput.error = fragment.getString(R.string.enter_amount)
            } else if (fragment.balance.isNullOrEmpty() ||
                BigDecimal(fragment.balance!!) <= BigDecimal(0) ||
                BigDecimal(fragment.binding.amountInput.text.toString()) > BigDecimal(fragment.balance!!)
            ) {
                fragment.binding.amountInput.error = fragment.getString(R.string.not_enough_balance)
            }
            if (fragment.binding.feeInput.text.isNullOrEmpty()) {
                fragment.binding.feeInput.error = fragment.getString(R.string.btcFeeError)
            }

            // BTC is not built or sent from this page. The transaction is only stored with the fee
            // text as its 18th argument and null gas fields, and then goToConfirm is called.
            if (fragment.isFormValid()) {

                val fees = fragment.binding.feeInput.text.toString()
                val recipient = fragment.binding.recipientAddress.text.toString()
                val amount = fragment.binding.amountInput.text.toString()
                val words = fragment.wallet.mnemonic
                val balance: BigInteger = fragment.balance!!.toBigDecimal()
                    .multiply(BigDecimal.TEN.pow(8)).toBigInteger()
                AppLogger.log("valid input")

                // The sender is the token's wallet address, and the network name is taken from the
                // token.
                val transaction =
                    Transaction(
                        fragment.token.walletAddress, recipient, "", amount,
                        fragment.token.walletAddress, true, fragment.token.netwok,
                        null, null, null, null, null, null, null,
                        null, null, null, fees, null, null
                    )
                fragment.viewModel.selectedTransaction.value = transaction
                fragment.goToConfirm()
            }
        } else {
            if (fragment.binding.recipientAddress.text.isNullOrEmpty()) {
                fragment.binding.recipientAddress.error = fragment.getString(R.string.enter_address)
            } else if (!fragment.isValidRecipient(fragment.binding.recipientAddress.text.toString())) {
                fragment.binding.recipientAddress.error = fragment.getString(R.string.enter_valid_address)
            }
            if (fragment.binding.amountInput.text.isNullOrEmpty() ||
                BigDecimal(fragment.binding.amountInput.text.toString()) <= BigDecimal(0)
            ) {
                fragment.binding.amountInput.error = fragment.getString(R.string.enter_amount)
            } else if (fragment.balance.isNullOrEmpty() ||
                BigDecimal(fragment.balance!!) <= BigDecimal(0) ||
                BigDecimal(fragment.binding.amountInput.text.toString()) > BigDecimal(fragment.balance!!)
            ) {
                fragment.binding.amountInput.error = fragment.getString(R.string.not_enough_balance)
            }

            if (fragment.isFormValid()) {

                // The fee is read from the form for each network. TRX uses getGasPrice alone.
                // Optimism adds selectedNetwork to the fee field, and is null when selectedNetwork
                // is null. BTC scales the fee field by 10^8, so 0.0001 becomes 10000. Any other
                // network takes the fee field as it is.
                val netFee: BigDecimal? = when (fragment.token.netwok) {
                    "TRX" -> {
                        fragment.getGasPrice()?.let { BigDecimal(it) }
                    }
                    "ETH (OPTIMISM)" -> {
                        fragment.selectedNetwork?.let {
                            BigDecimal(it)
                        }?.plus(BigDecimal(fragment.binding.feeInput.text.toString()))
                    }
                    "BTC" -> {
                        BigDecimal(fragment.binding.feeInput.text.toString()).multiply(
                            BigDecimal.TEN.pow(8))
                    }
                    else -> {
                        BigDecimal(fragment.binding.feeInput.text.toString())
                    }
                }
                Log.e(
                    "FragmentSendAsset1",
                    "feePrice and limit ${fragment.getGasPrice()} ${fragment.getGasLimit()}"
                )
                Log.e("FragmentSendAsset1", "fee $netFee")
                // A null fee skips every check and counts as passing below. TRX tokens with
                // hasContract, and other tokens with a contract address, compare the fee against
                // assetBalance alone. When assetBalance is null they return false from the let at
                // once, with no toast.
                val feeIsValid = netFee?.let { fee ->
                    when (fragment.token.netwok) {
                        "TRX" -> {
                            val tronFeeValid = if (fragment.hasContract) {
                                if (fragment.assetBalance == null) return@let false
                                fragment.assetBalance!!.let {
                                    fee <= it.toBigDecimal()
                                }
                            } else {
                                // The coin case adds the typed amount to the fee, both in the
                                // units entered, and needs fragment.balance to be non-null.
                                val tronAmount =
                                    BigDecimal(fragment.binding.amountInput.text.toString())
                                (fee.add(tronAmount) <= fragment.balance!!.toBigDecimal())
                            }
                            if (!tronFeeValid) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    String.format(fragment.getString(R.string.insufficient_for_transaction, fragment.token.netwok)),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            tronFeeValid
                        }
                        "BTC" -> {
                            // BTC needs the fee strictly below the balance and shows no toast when
                            // the check fails.
                            fee < fragment.balance!!.toBigDecimal()
                        }
                        else -> {
                            val feeValid = if (fragment.token.contractAddress != null) {
                                if (fragment.assetBalance == null) return@let false
                                fragment.assetBalance!!.let {
                                    fee <= it.toBigDecimal()
                                }
                            } else {
                                val amount = BigDecimal(fragment.binding.amountInput.text.toString())
                                AppLogger.log("fee ${fee + amount > fragment.balance!!.toBigDecimal()}")
                                fee.add(amount) <= fragment.balance!!.toBigDecimal()
                            }
                            if (!feeValid) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    String.format(fragment.getString(R.string.insufficient_for_transaction, fragment.token.netwok)),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            feeValid
                        }
                    }
                }
                // As on the asset page, only an explicit false stops here. A null fee, for example
                // Optimism with no selectedNetwork, still builds and stores a transaction.
                if (feeIsValid != false) {
                    val fees = fragment.binding.feeInput.text.toString()
                    val recipient = fragment.binding.recipientAddress.text.toString()
                    val amount = fragment.binding.amountInput.text.toString()
                    val gasPrice = fragment.getGasPrice()
                    val gasLimit = fragment.getGasLimit()
                    // As above, wallet.credentials must be a web3j Credentials for every network,
                    // including TRX and BTC, which do not use it.
                    val credentials = fragment.wallet.credentials as Credentials

                    // TRX and BTC take the token's wallet address as sender, and the others take
                    // the credentials address. The 18th argument is null for TRX, selectedNetwork
                    // plus the fee field for Optimism, the fee field text for BTC, and gas limit
                    // times gas price for the rest, for example 21000 × 20 = "420000". For the
                    // rest, gasPrice must be non-null whenever gasLimit is set.
                    val transaction = when (fragment.token.netwok) {
                        "TRX" -> {
                            Transaction(
                                fragment.token.walletAddress,
                                recipient,
                                "",
                                amount,
                                fragment.token.walletAddress,
                                true,
                                "TRX",
                                null,
                                gasLimit,
                                gasPrice,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                            )
                        }
                        "ETH (OPTIMISM)" -> {
                            Transaction(
                                credentials.address,
                                recipient,
                                "",
                                amount,
                                credentials.address,
                                true,
                                "ETH (OPTIMISM)",
                                null,
                                gasLimit,
                                gasPrice,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                fragment.selectedNetwork?.let { BigDecimal(it).add(BigDecimal(fragment.binding.feeInput.text.toString())).toPlainString() },
                                null,
                                null
                            )
                        }
                        "BTC" -> {
                            Transaction(
                                fragment.token.walletAddress,
                                recipient,
                                "",
                                amount,
                                fragment.token.walletAddress,
                                true,
                                fragment.token.netwok,
                                null,
                                gasLimit,
                                gasPrice,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                fees,
                                null,
                                null
                            )
                        }
                        else -> {
                            Transaction(credentials.address,
                                recipient,
                                "",
                                amount,
                                credentials.address,
                                true,
                                fragment.token.netwok,
                                null, gasLimit, gasPrice, null, null,
                                null, null, null, null, null,
                                gasLimit?.let { gas -> BigDecimal(gas).multiply(BigDecimal(gasPrice!!)).toPlainString() }, null, null
                            )
                        }
                    }

                    // The transaction is stored before goToConfirm, in the same order as on the
                    // asset page.
                    fragment.viewModel.selectedTransaction.value = transaction
                    fragment.goToConfirm()
                }
            }
        }
    }
}

/** States of a BTC send from the confirm sheet: the hash comes back on the transaction, then as any send. */
class BtcSendCallback(
    private val sheet: ConfirmSendBottomSheet,
    private val transaction: Transaction,
) : (Result<*>) -> Unit {
    /**
     * On success the recipient and the returned data are logged. A new TronSendCallback is made
     * for every state, so the BTC send shares that sheet handling and keeps no state of its own
     * between calls.
     */
    override fun invoke(state: Result<*>) {
        if (state is Result.Success<*>) {
            AppLogger.log("btc send ${transaction.to} ${state.data}")
        }
        ConfirmSendBottomSheet.TronSendCallback(sheet).invoke(state)
    }
}

/** A LiveData observer handing each state of a send from the asset send page to [callback]. */
class SendAssetObserver(private val callback: (Result<*>) -> Unit) : androidx.lifecycle.Observer<Result<*>> {
    /**
     * Every emitted state, repeats included, is passed straight on. LiveData delivers only while
     * the lifecycle given to observe is active.
     */
    override fun onChanged(value: Result<*>) = callback(value)
}

/** States of a BTC send from the asset send page: a toast for the outcome, back to the asset on success. */
class SendAssetCallback(private val fragment: FragmentSendAsset) : (Result<*>) -> Unit {
    override fun invoke(state: Result<*>) {
        when (state) {
            is Result.Loading -> fragment.binding.clickableView.isEnabled = false
            is Result.Success<*> -> {
                // Success and error both re-enable the clickable view that Loading disabled, so a
                // failed send can be tried again. On success the page is also popped off the
                // navigation stack.
                fragment.binding.clickableView.isEnabled = true
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.transaction_submitted), Toast.LENGTH_SHORT).show()
                NavHelper.findNavController(fragment).popBackStack()
            }
            is Result.Error -> {
                fragment.binding.clickableView.isEnabled = true
                Toast.makeText(fragment.requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
