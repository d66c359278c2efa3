/*
 * Shows the result of a sent transaction in a bottom sheet. onCreateView inflates the layout and
 * packs its views into SuccessSendBottomSheetBinding, and onViewCreated then fills them from the
 * activity-scoped WalletViewModel. The token pair picks the coin label and feeds an analytics
 * event. Each emission of the selected transaction rewrites the addresses, amount, fee and total
 * and stores a block-explorer link in explorerUrl. The share and detail buttons read explorerUrl
 * only when tapped, while dismissing the sheet navigates to the wallet screen.
 */
package com.ixmerex.wallet.wallet

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.wallet.App
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.NavHelper.navController
import com.walletconnect.StringSearch.repeat
import com.walletconnect.SuccessSendBottomSheetBinding
import io.ixmerex.R
import org.web3j.utils.Convert
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

class SuccessSendBottomSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity rather
     * than created for this sheet.
     */
    private val viewModel: WalletViewModel by activityViewModels()


    /**
     * Assigned in onCreateView; onViewCreated and the click listeners reach every view through it,
     * which works because the fragment lifecycle calls onCreateView first.
     */
    private lateinit var binding: SuccessSendBottomSheetBinding

    /**
     * Starts empty and is set only when an observed transaction type matches one of the explorer
     * cases; an unmatched type keeps the previous value.
     */
    var explorerUrl = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = layoutInflater.inflate(
            R.layout.fragment_success_send_bottom_sheet, container, false
        )

        // Every view of the layout must be present, as with a generated view binding
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        val btnShareTransaction = requireChild<MaterialButton>(R.id.btn_share_transaction)
        val btnTransactionDetail = requireChild<MaterialButton>(R.id.btn_transaction_detail)
        val imgClose = requireChild<ImageView>(R.id.img_close)
        // Views fetched without keeping the result are only checked for presence, so a layout
        // missing any of them fails here at inflation rather than later.
        requireChild<View>(R.id.toggle_view)
        val tvAmount = requireChild<MaterialTextView>(R.id.tv_amount)
        val tvFee = requireChild<MaterialTextView>(R.id.tv_fee)
        val tvFromAddress = requireChild<MaterialTextView>(R.id.tv_from_address)
        requireChild<MaterialTextView>(R.id.tv_label_amount)
        requireChild<MaterialTextView>(R.id.tv_label_fee)
        requireChild<MaterialTextView>(R.id.tv_label_from_address)
        requireChild<MaterialTextView>(R.id.tv_label_time)
        requireChild<MaterialTextView>(R.id.tv_label_to_address)
        requireChild<MaterialTextView>(R.id.tv_label_total)
        val tvTime = requireChild<MaterialTextView>(R.id.tv_time)
        requireChild<MaterialTextView>(R.id.tv_title)
        val tvToAddress = requireChild<MaterialTextView>(R.id.tv_to_address)
        val tvTotal = requireChild<MaterialTextView>(R.id.tv_total)
        requireChild<View>(R.id.view_line)
        requireChild<View>(R.id.view_line2)
        requireChild<View>(R.id.view_line3)
        requireChild<View>(R.id.view_line4)
        requireChild<View>(R.id.view_line5)

        // Keeps the root and the nine views that are later written or clicked; the labels and
        // divider lines are not kept.
        binding = SuccessSendBottomSheetBinding(
            view as ConstraintLayout,
            btnShareTransaction,
            btnTransactionDetail,
            imgClose,
            tvAmount,
            tvFee,
            tvFromAddress,
            tvTime,
            tvToAddress,
            tvTotal,
        )
        return binding.root
    }


    /**
     * Runs on any dismissal of the dialog, such as a swipe or an outside tap, and always navigates
     * to the wallet screen through the sheet's action.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val navController = navController(this)
        navController.navigate(
            R.id.action_successSendBottomSheet_to_walletFragment, null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Logs the current navigation destination and its id for debugging.
        AppLogger.log("current is ${navController(this).currentDestination}")
        AppLogger.log("current is ${navController(this).currentDestination?.id}")

        // A null pair leaves tokenInfo null, which every later use reaches through safe calls or
        // fallbacks.
        val pair = viewModel.getWalletTokenPair()
        val wallet = pair?.first
        val tokenInfo = pair?.second

        // A coin without a contract address is labelled by its network name, a contract token by
        // its symbol.
        val receivingCoin: String? = if (tokenInfo?.contractAddress == null) {
            tokenInfo?.netwok
        } else {
            tokenInfo.symbol
        }

        // Falls back to an empty network name when no token is known.
        val network = tokenInfo?.netwok ?: ""
        App().getAnalytics().setSuccessesSendAssetScreen(receivingCoin!!, network)
        // The time is cut to whole seconds and multiplied back to milliseconds; that loss cannot
        // change the day, so the view shows today's date as yyyy-MM-dd in the device's default
        // time zone.
        val timeStamp = (System.currentTimeMillis() / 1000).toString()
        val sdf = SimpleDateFormat("yyyy-MM-dd")

        val dateString = sdf.format(timeStamp.toLong() * 1000)


        binding.tvTime.text = dateString


        // Bound to the view lifecycle, so emissions stop once the view is destroyed; each emission
        // overwrites the address, amount, fee and total fields.
        viewModel.getSelectedTransaction().observe(viewLifecycleOwner) {
            AppLogger.log("success transaction is ${it}")
            binding.tvFromAddress.text = it.from
            binding.tvToAddress.text = it.to
            val value = it.value
            binding.tvAmount.text = "$value $receivingCoin"
            val assetType = it.type
            // Picks an explorer prefix by the transaction's type string and appends the
            // transaction hash; other types leave explorerUrl unchanged.
            when (it.type) {
                "BTC" -> {
                    explorerUrl = "https://mempool.space/tx/" + (
                            it.txh)
                    Log.i("FragmentSendAsset1", "btc transaction link : is  $explorerUrl")
                }
                "ETH" ->
                    explorerUrl = "https://etherscan.io/tx/" + (
                            it.txh)
                "FTM" ->
                    explorerUrl = "https://ftmscan.com/tx/" + (
                            it.txh)
                "TRX" ->
                    explorerUrl = "https://tronscan.org/#/transaction/" + (
                            it.txh)
                "BNB" ->
                    explorerUrl = "https://bscscan.com/tx/" + (
                            it.txh)
                "AVAX" ->
                    explorerUrl = "https://snowtrace.io/tx/" + (
                            it.txh)
                "ETH2" ->
                    explorerUrl = "https://zkscan.io/explorer/transactions/" + (
                            it.txh)
                "ETH (Arbitrum)" ->
                    explorerUrl = "https://arbiscan.io/tx/" + (
                            it.txh)
                "ETH (OPTIMISM)" ->
                    explorerUrl = "https://optimistic.etherscan.io/tx/" + (
                            it.txh)
                "MATIC" ->
                    explorerUrl = "https://polygonscan.com/tx/" + (
                            it.txh)

            }


            // Fee and total formatting branch on the same type: TRX and BTC have their own units,
            // and every other type goes through the gwei conversion.
            when (assetType) {
                "TRX" -> {
                    // Falls back to gasLimit when gasPrice is null; with both null the fee reads
                    // "- TRX" and the total shows only the amount, otherwise value "10", coin
                    // "TRX" and gasPrice "1.1" give "10 TRX + 1.1 TRX".
                    val gasPrice = it.gasPrice ?: it.gasLimit
                    binding.tvFee.text = gasPrice?.plus(" TRX") ?: "- TRX"
                    binding.tvTotal.text = "$value $receivingCoin"
                    gasPrice?.let {
                        binding.tvTotal.append(" + " + gasPrice + " " +"TRX")
                    }
                }
                "BTC" -> {
                    // Replaces the amount set above with a satoshi label, and the fee comes from
                    // fee rather than the gas fields.
                    binding.tvAmount.text = it.value + "  Satoshi"
                    binding.tvFee.text = it.fee + "  Satoshi"
                    binding.tvTotal.text =
                        String.format("%s %s + %s %s", it.value, " Satoshi", it.fee, " Satoshi")
                }
                else -> {
                    // For "ETH (OPTIMISM)" the fee string is used as it is; any other type divides
                    // it by 10^9, web3j's GWEI factor, so "1500000000" becomes "1.5".
                    var fee = when (assetType) {
                        "ETH (OPTIMISM)" -> {
                            it.fee!!
                        } else -> {
                            Convert.fromWei(
                                it.fee, Convert.Unit.GWEI
                            ).toPlainString()
                        }
                    }
                    try {
                        val pattern = "0." + repeat(10, "#")
                        val myFormatter = DecimalFormat(
                            pattern, DecimalFormatSymbols(
                                Locale.US
                            )
                        )

                        // FLOOR drops the extra digits instead of rounding them up, so the shown
                        // fee is never larger than the parsed value; the US symbols keep a dot as
                        // decimal separator whatever the device locale.
                        myFormatter.roundingMode = RoundingMode.FLOOR
                        val parsedFee = fee.toDouble()
                        val formatFFFree = myFormatter.format(parsedFee)

                        fee = formatFFFree
                    } catch (e: Exception) {

                    }





                    // The fee and the fee part of the total carry the network name, while the
                    // amount part carries receivingCoin, so a token send shows two different
                    // units.
                    binding.tvFee.text = "$fee ${tokenInfo?.netwok}"
                    binding.tvTotal.text =
                        String.format("%s %s + %s %s", it.value, receivingCoin, fee, tokenInfo?.netwok)
                }
            }


        }

        // Shares a plain-text message ending in explorerUrl through the system chooser; the URL is
        // read at tap time, not when the listener is set.
        binding.btnShareTransaction.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT, "View the transaction here : \n" + explorerUrl
                )
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, "Share Transaction")
            startActivity(shareIntent)
        }

        // Opens explorerUrl with ACTION_VIEW, which hands it to whichever app handles the link.
        binding.btnTransactionDetail.setOnClickListener {
            val openURL = Intent(Intent.ACTION_VIEW)
            openURL.data = Uri.parse(explorerUrl)
            startActivity(openURL)
        }
        // Pops the back stack instead of using the navigation action that onDismiss takes.
        binding.imgClose.setOnClickListener {
            navController(this).popBackStack()
        }

    }
}
