/*
 * Handles the result of an estimate request as a function object. While Resource.Loading it blanks
 * binding.a's text and shows binding.q; for any other state it restores the convert label and
 * hides binding.q. On Resource.Success it stores the new estimate in the fragment, reads both
 * amount fields through ExchangeFragment.parseAmount and opens a CreateExChangeSheetFragment
 * carrying the amounts, price, precisions and estimate token. Resource.Error shows a long toast
 * with the message.
 */
package com.ixmerex.wallet.trade

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import com.ixmerex.domain.model.Estimate
import com.walletconnect.Resource
import io.ixmerex.R
import java.util.Locale

/**
 * Observer for exchange estimate responses.
 * Handles loading state, success state, and error state for exchange estimates.
 *
 * @property fragment The ExchangeFragment instance for accessing UI elements and creating fragments.
 */
class EstimateObserver(private val fragment: ExchangeFragment) : (Resource<Estimate>) -> Unit {
    override fun invoke(estimatePair: Resource<Estimate>) {
        val isLoading = estimatePair is Resource.Loading

        if (isLoading) {
            fragment.binding.a.text = ""
            fragment.binding.q.visibility = View.VISIBLE
        } else {
            fragment.binding.a.text = fragment.getString(R.string.convert)
            fragment.binding.q.visibility = View.GONE
        }

        // Only non-loading states reach the when; Loading needs nothing beyond the view toggle
        // above.
        if (!isLoading) {
            when (estimatePair) {
                is Resource.Success -> {
                    // Stored before the bundle is built, because the bundle reads price, token and
                    // tokenTtl back from fragment.estimate rather than from estimatePair.
                    fragment.estimate = estimatePair.data
                    val inputValueField = if (fragment.isSell)
                        fragment.binding.i
                    else
                        fragment.binding.h
                    // parseAmount strips commas and multiplies by 10 when the name is exactly
                    // "irt" or "rls", so "1,500" with that name goes in as 15000.0.
                    val inputValue = fragment.parseAmount(inputValueField.text.toString(), fragment.options.src)
                    val dstValue = fragment.parseAmount(
                        fragment.binding.h.text.toString(),
                        (if (fragment.isSell) fragment.options.dst else fragment.options.src)
                            .lowercase(Locale.ROOT)
                    )

                    val bottomSheet = CreateExChangeSheetFragment()
                    bottomSheet.arguments = bundleOf(
                        "is_sell" to fragment.isSell,
                        "amount" to inputValue,
                        "recived_amount" to dstValue,
                        "exchage_rate" to fragment.estimate.price,
                        "src_decimal" to fragment.options.srcPrecision,
                        "dest_decimal" to fragment.options.dstPrecision,
                        "exchange_token" to fragment.estimate.token,
                        "exchange_ttl" to fragment.estimate.tokenTtl
                    )
                    bottomSheet.show(fragment.parentFragmentManager, null)
                }

                is Resource.Error -> Toast.makeText(
                    fragment.requireContext(),
                    estimatePair.message,
                    Toast.LENGTH_LONG
                )
                    .show()

                else -> {}
            }
        }
    }
}
