package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixmerex.domain.model.Token
import com.walletconnect.ClipBoardUtils
import com.walletconnect.CryptoTokens
import io.ixmerex.R
import java.io.Serializable

/** Shows the address to deposit a token to, on its network, with a copy button. */
class DepositAddressFragment : Fragment() {

    /** The wallet address and the token the deposit is for. */
    data class DepositData(val address: String?, val token: Token) : Serializable {
        fun toBundle(): Bundle = Bundle().apply { putSerializable(KEY, this@DepositData) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deposit_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val data = arguments?.getSerializable(KEY) as DepositData? ?: return
        // The given address wins over the token's own. With neither present the empty string is
        // shown and copied.
        val address = data.address ?: data.token.walletAddress.orEmpty()
        view.findViewById<TextView>(R.id.tv_deposit_token).text =
            "${data.token.symbol} (${CryptoTokens.chainNameBySymbol(data.token.netwok) ?: data.token.netwok})"
        view.findViewById<TextView>(R.id.tv_deposit_address).text = address
        view.findViewById<Button>(R.id.btn_copy).setOnClickListener {
            ClipBoardUtils.copyToClipboard(requireContext(), address)
        }
    }

    companion object {
        const val KEY = "depositData"
    }
}
