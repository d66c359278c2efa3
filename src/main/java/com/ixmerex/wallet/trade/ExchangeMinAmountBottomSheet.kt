/*
 * Bottom sheet that shows a minimum or maximum amount message for a currency. onCreate copies the
 * currency name, amount and flag from the arguments into fields. onCreateView inflates the layout,
 * checks the required views in order, and binds the root, the dismiss button and three texts.
 * onViewCreated picks the min or max string resources from the flag, formats them with the stored
 * values, and makes the button close the sheet. Arguments must be set before onCreate, since
 * onViewCreated reads the lateinit fields.
 */
package com.ixmerex.wallet.trade

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.walletconnect.FragmentExchangeMinAmountBinding
import com.walletconnect.CurrencyUtils
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

@Suppress("MagicNumber")
@AndroidEntryPoint
class ExchangeMinAmountBottomSheet : Hilt_ExchangeMinAmountBottomSheet() {
    /**
     * Set in onCreateView; onViewCreated depends on it.
     */
    lateinit var binding: FragmentExchangeMinAmountBinding
    /**
     * currencyName and minAmount are set only in onCreate from arguments; without arguments they
     * stay unset, and onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var currencyName: String
    lateinit var minAmount: String
    /**
     * Left false unless the arguments say otherwise, which selects the max strings.
     */
    var isMinError = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_exchange_min_amount, container, false)
        // Bind the required views; the first missing one is reported by its id
        var missingId = R.id.btnDismiss
        val btnDismiss = (CurrencyUtils.findChildViewById(R.id.btnDismiss, view) as MaterialButton?)
        if (btnDismiss != null) {
            missingId = R.id.card_alert
            // card_alert, img_alert, img_alert_in_card and iv_top_lnd are checked for presence
            // only and are not kept in the binding.
            if ((CurrencyUtils.findChildViewById(R.id.card_alert, view) as MaterialCardView?) != null) {
                missingId = R.id.img_alert
                if ((CurrencyUtils.findChildViewById(R.id.img_alert, view) as AppCompatImageView?) != null) {
                    missingId = R.id.img_alert_in_card
                    if ((CurrencyUtils.findChildViewById(R.id.img_alert_in_card, view) as AppCompatImageView?) != null) {
                        missingId = R.id.iv_top_lnd
                        if ((CurrencyUtils.findChildViewById(R.id.iv_top_lnd, view) as MaterialCardView?) != null) {
                            missingId = R.id.txt_alert
                            val txtAlert = (CurrencyUtils.findChildViewById(R.id.txt_alert, view) as AppCompatTextView?)
                            if (txtAlert != null) {
                                missingId = R.id.txt_alert_dsc
                                val txtAlertDsc = (CurrencyUtils.findChildViewById(R.id.txt_alert_dsc, view) as AppCompatTextView?)
                                if (txtAlertDsc != null) {
                                    missingId = R.id.txt_alert_in_Card
                                    val txtAlertInCard =
                                        (CurrencyUtils.findChildViewById(R.id.txt_alert_in_Card, view) as AppCompatTextView?)
                                    if (txtAlertInCard != null) {
                                        // Assumes the layout root is a LinearLayout; any other
                                        // root type throws ClassCastException.
                                        val root = view as LinearLayout
                                        binding = FragmentExchangeMinAmountBinding(
                                            root,
                                            btnDismiss,
                                            txtAlert,
                                            txtAlertDsc,
                                            txtAlertInCard
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both branches assign dsc, so the empty start value is never displayed.
        var dsc = ""
        if (isMinError) {
            binding.b.text = getString(R.string.exchange_min_amount)
            // Format arguments are filled in order; e.g. currencyName "BTC" and minAmount "0.01"
            // fill the first and second placeholders.
            binding.d.text = resources.getString(
                R.string.exchange_min_valid_text,
                currencyName,
                minAmount
            )
            dsc = resources.getString(R.string.echange_min_dsc, currencyName)
        } else {
            binding.b.text = getString(R.string.exchange_max_amount)
            // This branch also passes minAmount, the value read from the "min" argument, as the
            // amount.
            binding.d.text = resources.getString(
                R.string.exchange_max_valid_text,
                currencyName,
                minAmount
            )
            dsc = resources.getString(R.string.echange_max_dsc, currencyName)
        }
        binding.c.text = dsc

        // The button closes the sheet through DialogFragment.dismiss().
        binding.a.setOnClickListener { dismiss() }
    }

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments nothing is set; a missing "currencyName" or "min" makes !! throw
        // NullPointerException, while a missing "is_min_error" reads as false.
        arguments?.let {
            currencyName = it.getString("currencyName")!!
            minAmount = it.getString("min")!!
            isMinError = it.getBoolean("is_min_error")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
