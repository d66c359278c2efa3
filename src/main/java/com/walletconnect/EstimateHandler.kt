package com.walletconnect

import android.view.View
import android.widget.Toast
import com.ixmerex.wallet.trade.CreateExChangeSheetFragment
import io.ixmerex.R

/**
 * Outcome of the convert request of the exchange confirmation sheet: progress on the button while
 * it runs; on success a toast, the exchange screen told (exchangeEvents) and the sheet closed; on
 * error the message.
 */
class EstimateHandler(private val fragment: CreateExChangeSheetFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val binding = fragment.binding
        when (result) {
            is Resource.Loading, is Result.Loading -> {
                // Disabled while the request runs so a second convert cannot be started.
                binding.btnConvert.isEnabled = false
                binding.progressConvert.visibility = View.VISIBLE
            }
            is Resource.Success<*>, is Result.Success<*> -> {
                binding.progressConvert.visibility = View.GONE
                Toast.makeText(fragment.requireContext(), R.string.exchange_success, Toast.LENGTH_SHORT).show()
                // Posted before dismiss, while the fragment is still attached.
                fragment.viewModel.exchangeEventsLive.value = fragment.exchangeOptions
                fragment.dismiss()
            }
            is Resource.Error, is Result.Error -> {
                // Re-enabled so the user can try again; on success it stays disabled because the
                // sheet closes.
                binding.btnConvert.isEnabled = true
                binding.progressConvert.visibility = View.GONE
                // The cast holds because this branch matched one of the two error types.
                val message = if (result is Resource.Error) result.message else (result as Result.Error).message
                Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
