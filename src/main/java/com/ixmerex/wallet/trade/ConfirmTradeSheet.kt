/*
 * Shows a bottom sheet that asks the user to confirm a market-price buy or sell before it goes
 * ahead. The trade values come in through the constructor. onViewCreated derives every displayed
 * figure from those values, the stored fee string and the precision settings read from the
 * injected SharedPrefs. Selling and buying compute the fee and the received amount with different
 * formulas and units, while the total is always amount times fee. Confirm and Cancel both close
 * the sheet and then report the choice to the optional listener.
 */
package com.ixmerex.wallet.trade

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixmerex.data.local.SharedPrefs
import com.walletconnect.CryptoTokens
import com.walletconnect.CoinPrecisions
import com.walletconnect.FragmentConfirmTradeSheetBinding
import com.walletconnect.TradeConfirmListener
import com.walletconnect.getCurrencyPersianName
import com.walletconnect.getFormatBasedPrice
import com.walletconnect.isCrypto
import com.walletconnect.loadImage
import com.walletconnect.rlsToIrt
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

/**
 * Takes its trade data through constructor arguments, not a Bundle. The framework can't restore
 * them, so a sheet that the system recreates closes at once.
 */
@AndroidEntryPoint
class ConfirmTradeSheet(
    private val isSell: Boolean = false,
    private val srcCurrency: String = "",
    private val dstCurrency: String = "",
    private val amount: Double = 0.0,
    private val fee: Double = 0.0,
    val listener: TradeConfirmListener? = null,
) : Hilt_ConfirmTradeSheet() {

    private val TAG = "ConfirmTradeSheet"
    private lateinit var binding: FragmentConfirmTradeSheetBinding

    /**
     * Hilt fills this in before the view callbacks run; onViewCreated reads the fee string and the
     * precision settings from it.
     */
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost what its caller handed it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, containter: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the root to the framework; binding has
        // to be set here because onViewCreated reads it right after.
        binding = FragmentConfirmTradeSheetBinding.inflate(inflater, containter, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each logo file name is the lowercased currency code plus .png under this base.
        val baseLogoUrl = "https://cdn.app.example/crypto/"
        val srcImg = "$baseLogoUrl${srcCurrency.lowercase()}.png"
        // Only the exact lowercase code "rls" maps to the irt logo; any other destination uses its
        // own lowercased code.
        val dstImg =
            if (dstCurrency == "rls") "${baseLogoUrl}irt.png" else "$baseLogoUrl${dstCurrency.lowercase()}.png"
        binding.imgSrc.loadImage(srcImg, binding.imgSrc.context)
        binding.imgDst.loadImage(dstImg, requireContext())

        (String.format(
            "%s / %s",
            srcCurrency.uppercase(),
            dstCurrency.uppercase(),
        )).also { binding.txtMarketPair.text = it }

        binding.persianSrcTV.text = getCurrencyPersianName(requireContext(), srcCurrency)
        binding.persianDstTV.text = getCurrencyPersianName(requireContext(), dstCurrency)

        (String.format(
            "%s %s",
            if (isSell) getString(R.string.sell) else getString(R.string.buy),
            getString(R.string.with_market_price)
        )).also { binding.txtOrderType.text = it }
        // The precision key joins the source code with dstCurrency.rlsToIrt(); the buy branch and
        // the total build the same key.
        binding.txtAmount.text =
            getFormatBasedPrice(
                price = amount,
                rlsPrice = CoinPrecisions.getAmountPrecision(
                    "$srcCurrency${dstCurrency.rlsToIrt()}",
                    sharedPrefs
                ),
                isPrice = CryptoTokens.ValueKind.AMOUNT,
                isCrypto = false
            )
        binding.txtAmountSymbol.text = srcCurrency.uppercase()

        val fees = sharedPrefs.fee.split("-")
        val userfee = if (dstCurrency.equals("usdt", true)) fees[1] else fees[0]
        Log.e(TAG, "loadFee: fees $fees userFee $userfee")
        Log.e(TAG, "loadFee: issell $isSell")
        //for seller
        if (isSell) {
            // The sell side works in destination units: with userfee 0.2, amount 2 and fee 100,
            // mFee = 0.2 × 2 × 100 / 100 = 0.4, and the received amount is 2 × 100 − 0.4 = 199.6.
            val mFee = userfee.toDouble() * amount * fee / 100
            val receivingAmount = (amount * fee) - mFee
            binding.txtFee.text =
                getFormatBasedPrice(
                    mFee,
                    CoinPrecisions.getDisplayPrecision(
                        "${dstCurrency.rlsToIrt()}",
                        sharedPrefs
                    ),
                    prepareDynamicDecimal = dstCurrency.isCrypto(),
                    isPrice = CryptoTokens.ValueKind.AMOUNT
                )
            // A destination of "rls" shows the toman string; any other code shows itself in upper
            // case.
            binding.txtFeeSymbol.text =
                if (dstCurrency == "rls") getString(R.string.toman) else dstCurrency.uppercase()
            binding.txtReceiveAmount.text =
                getFormatBasedPrice(
                    receivingAmount,
                    CoinPrecisions.getDisplayPrecision(
                        "${dstCurrency.rlsToIrt()}",
                        sharedPrefs
                    ),
                    prepareDynamicDecimal = dstCurrency.isCrypto(),
                    isPrice = CryptoTokens.ValueKind.AMOUNT
                )
            binding.txtReceiveAmountSymbol.text =
                if (dstCurrency == "rls") getString(R.string.toman) else dstCurrency.uppercase()
        } else {
            //for buyer
            val mFee = amount * userfee.toDouble() / 100
            // The buy side stays in source units: amount 2 with userfee 0.2 gives mFee = 2 × 0.2 /
            // 100 = 0.004 and a receivingAmount of 1.996.
            val receivingAmount = amount - mFee
            Log.e(TAG, "loadFee: userFee.toDouble() ${userfee.toDouble()}")
            Log.e(TAG, "loadFee: amount ${amount}")
            Log.e(TAG, "loadFee: orderFee ${mFee}")
            Log.e(TAG, "loadFee: received ${receivingAmount}")
            Log.e(TAG, "loadFee: dstCurrency.rlsToIrt() ${dstCurrency.rlsToIrt()}")

            // Unlike the sell branch, the buy figures use the pair's amount precision and always
            // allow dynamic decimals, whatever the destination currency is.
            binding.txtFee.text =
                getFormatBasedPrice(
                    mFee,
                    CoinPrecisions.getAmountPrecision(
                        "$srcCurrency${dstCurrency.rlsToIrt()}",
                        sharedPrefs
                    ),
                    prepareDynamicDecimal = true,
                    isPrice = CryptoTokens.ValueKind.AMOUNT
                )
            // The symbol follows the source currency here, because both buy figures are in source
            // units.
            binding.txtFeeSymbol.text =
                if (srcCurrency == "rls") getString(R.string.toman) else srcCurrency.uppercase()

            binding.txtReceiveAmount.text =
                getFormatBasedPrice(
                    receivingAmount,
                    CoinPrecisions.getAmountPrecision(
                        "$srcCurrency${dstCurrency.rlsToIrt()}",
                        sharedPrefs
                    ),
                    prepareDynamicDecimal = true,
                    isPrice = CryptoTokens.ValueKind.AMOUNT
                )
            binding.txtReceiveAmountSymbol.text =
                if (srcCurrency == "rls") getString(R.string.toman) else srcCurrency.uppercase()
        }

        // For both sides the total is amount times fee in destination units, formatted with the
        // pair's price precision; for example, 2 and 100 give 200.
        binding.txtTotalValue.text =
            getFormatBasedPrice(
                amount * fee,
                CoinPrecisions.getPricePrecision(
                    "$srcCurrency${dstCurrency.rlsToIrt()}",
                    sharedPrefs
                ),
                isCrypto = dstCurrency.isCrypto()
            )
        binding.txtTotalSymbol.text =
            if (dstCurrency == "rls") getString(R.string.toman) else dstCurrency.uppercase()



        // Each button closes the sheet first and then calls the listener; with no listener, a
        // click only closes the sheet.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener?.onConfirm()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    /**
     * Builds the dialog with the fragment's theme and opens the sheet fully expanded instead of at
     * its collapsed peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog

    }

}
