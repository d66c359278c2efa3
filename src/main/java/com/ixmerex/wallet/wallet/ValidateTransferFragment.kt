/*
 * A bottom sheet asks the user to confirm a transfer's address and amount, sends it from the
 * selected wallet, then records the sent transaction. The wallet and transaction are read lazily
 * from the activity-scoped WalletViewModel. The token and asset name come from the fragment
 * arguments read in onCreate. Ticking both boxes enables submit. A click starts the send through
 * the view model, and its states are observed through TransferValidationHandler. On success the
 * transaction is filled in and saved, and a save callback dismisses the sheet. The nested
 * listeners and observers all act on the fragment's binding, so they work only after onCreateView
 * has set it.
 */
package com.ixmerex.wallet.wallet

import com.walletconnect.TransferValidationHandler
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.ixmerex.wallet.wallet.ValidateTransferFragment.CheckListener as AddressCheckListener
import com.ixmerex.wallet.wallet.ValidateTransferFragment.CheckListener as AmountCheckListener
import com.walletconnect.AppLogger
import com.ixmerex.wallet.wallet.ValidateTransferFragment.SubmitClickHandler as CancelClickHandler
import com.walletconnect.FragmentClickListener3
import com.walletconnect.FragmentValidateTransferBinding
import com.ixmerex.wallet.wallet.ValidateTransferFragment.StateObserver as ObserverAdapter
import com.walletconnect.Result as Resource
import com.ixmerex.wallet.wallet.ValidateTransferFragment.SaveTransactionCallback
import com.ixmerex.wallet.wallet.ValidateTransferFragment.TransactionObserver
import androidx.lifecycle.asLiveData as toLiveData
import androidx.core.content.ContextCompat
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import io.ixmerex.R

class ValidateTransferFragment : BottomSheetDialogFragment() {

    /**
     * Set from the arguments in onCreate; either may stay null.
     */
    private var token: Token? = null
    private var assetName: String? = null
    /**
     * Read once and cached. The !! throws if no wallet is selected on first access, which happens
     * in onCreateView.
     */
    private val wallet: Wallet by lazy { viewModel.selectedWallet.value!! }
    /**
     * Cached on first access, so later values of selectedTransaction update the labels but not
     * this object, which is the one sent and saved.
     */
    val transaction: Transaction by lazy {
        viewModel.selectedTransaction.value!!
    }

    /**
     * Scoped to the host activity, so selections made elsewhere in it are seen here.
     */
    val viewModel: WalletViewModel by activityViewModels()

    /**
     * Call after changing isEnabled: enabled shows the transfer text, disabled shows the prompt to
     * check address and amount.
     */
    fun updateSubmitLabel() {
        binding.btnSubmit.text = getString(
            if (binding.btnSubmit.isEnabled) R.string.transfer else R.string.check_address_and_amount
        )
    }

    /**
     * Enabled uses purple_500 with white text; disabled uses background_gray with the white color
     * resource.
     */
    fun updateSubmitButtonColors() {
        if (binding.btnSubmit.isEnabled) {
            binding.btnSubmit.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.purple_500)
            )
            binding.btnSubmit.setTextColor(Color.WHITE)
        } else {
            binding.btnSubmit.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.background_gray)
            )
            binding.btnSubmit.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            assetName = it.getString("assetName")
            // A missing key gives null, which the cast to Token? keeps, leaving token null.
            token = it.getSerializable("token") as Token?
            Log.e("validate", "token $token    $assetName")
        }

    }

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentValidateTransferBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentValidateTransferBinding.inflate(
            inflater,
            container,
            false
        )


        // Both boxes use the same listener type, which recomputes submit from both boxes whichever
        // one changed.
        binding.chkAddress.setOnCheckedChangeListener(AddressCheckListener(binding, this))

        binding.chkAmount.setOnCheckedChangeListener(AmountCheckListener(binding, this))

        // Tied to the view lifecycle, so the labels update only while the view exists; the current
        // value arrives when the view starts.
        viewModel.selectedTransaction.observe(
            viewLifecycleOwner, ObserverAdapter(TransactionObserver(this), 1)
        )

        // First access of wallet, so a wallet must be selected before the view is built.
        binding.tvWalletName.text = wallet.walletName
        val logger = AppLogger.sink
        // The string template forces the lazy transaction here, so a missing selection fails
        // during view creation.
        logger.log("transaction is $transaction")
        // The alias names SubmitClickHandler, which starts the send.
        binding.btnSubmit.setOnClickListener(CancelClickHandler(this, 10))

        binding.imgClose.setOnClickListener(
            FragmentClickListener3(
                this,
                10
            )
        )
        return binding.root
    }
    /**
     * For BTC the unit is the satoshi string. Otherwise it is the token symbol, then the asset
     * name, and null if both are null.
     */
    fun getSymbolLabel(): String? {
        return if (assetName == "BTC") {
            getString(R.string.satoshi)
        } else {
            token?.symbol ?: assetName
        }
    }
    /**
     * Only Loading, Error and Success change the view; any other state returns early.
     */
    fun handleSendResult(ms: Resource<*>) {
        val logger = AppLogger.sink
        logger.log("in send $ms")
        // The button stays disabled from the click while the spinner shows.
        if (ms is Resource.Loading) {
            binding.progressSend.visibility = View.VISIBLE
            binding.btnSubmit.text = ""
            return
        }

        if (ms is Resource.Error) {
            binding.progressSend.visibility = View.GONE
            // Submit comes back only if both boxes are still checked, allowing a retry.
            binding.btnSubmit.isEnabled = binding.chkAddress.isChecked && binding.chkAmount.isChecked
            // getString and requireContext need an attached fragment, so a detached one stops
            // here.
            if (!isAdded) {
                return
            }
            binding.btnSubmit.text = getString(R.string.check_address_and_amount)
            Toast.makeText(requireContext(), ms.message, Toast.LENGTH_SHORT).show()
            return
        }

        if (ms !is Resource.Success<*>) {
            return
        }
        binding.progressSend.visibility = View.GONE
        if (isAdded) {
            val string = requireActivity().getString(R.string.check_address_and_amount)
            binding.btnSubmit.text = string
        }
        // Success data is taken as the transaction hash; anything not a String throws on the cast.
        logger.log(ms.data as String)
        // Timestamp is stored in seconds
        transaction.timeStamp = (System.currentTimeMillis() / 1000).toString()
        logger.log(
            "sdjhsjghs ${transaction.timeStamp}  //  ${System.currentTimeMillis() / 1000}"
        )
        // The cached transaction is changed in place: hash, asset name as type, token symbol (null
        // without a token) and the send flag.
        transaction.txh = ms.data as String
        transaction.type = assetName
        transaction.token = token?.symbol
        transaction.isSend = true
        logger.log("before save $transaction")
        // Observed with the view lifecycle; SaveTransactionCallback dismisses the sheet when the
        // save succeeds.
        viewModel.repository.saveTransaction(transaction)
            .toLiveData()
            .observe(
                viewLifecycleOwner,
                ObserverAdapter(SaveTransactionCallback(this), 1)
            )
        // Shown once the save is requested; dismissal still waits for the save callback.
        Toast.makeText(
            requireContext(),
            getString(R.string.transaction_submitted),
            Toast.LENGTH_SHORT
        ).show()
    }

    /** Either confirmation box: submit turns on once the address and the amount are both confirmed. */
    class CheckListener(
        private val binding: FragmentValidateTransferBinding,
        private val fragment: ValidateTransferFragment,
    ) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            // Reads both boxes from the binding rather than isChecked, since one listener type
            // serves both.
            binding.btnSubmit.isEnabled = binding.chkAddress.isChecked && binding.chkAmount.isChecked
            fragment.updateSubmitLabel()
            fragment.updateSubmitButtonColors()
        }
    }

    /** Submit: sends the selected transaction from the selected wallet; the states go to handleSendResult. */
    class SubmitClickHandler(private val fragment: ValidateTransferFragment, private val id: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            // A null token sends the asset itself, as sendTransaction takes it.
            val token = fragment.token
            // Disabled at once so a second click cannot start another send while this one runs.
            fragment.binding.btnSubmit.isEnabled = false
            // Sends with the wallet mnemonic; each click adds a new observer tied to the view
            // lifecycle.
            fragment.viewModel.sendTransaction(fragment.transaction, fragment.wallet.mnemonic, token).toLiveData()
                .observe(fragment.viewLifecycleOwner) { TransferValidationHandler(fragment).invoke(it) }
        }
    }

    /** A LiveData observer handing each value to [function]. */
    class StateObserver<T>(private val function: (T) -> Unit, private val id: Int) : Observer<T> {
        override fun onChanged(value: T) = function(value)
    }

    /** Shows the transaction to confirm: where it goes and how much. */
    class TransactionObserver(private val fragment: ValidateTransferFragment) : (Transaction) -> Unit {
        override fun invoke(transaction: Transaction) {
            // The amount is value plus the unit, e.g. 0.5 with symbol ABC gives "0.5 ABC"; a null
            // unit leaves "0.5 " with a trailing space.
            fragment.binding.tvAddress.text = transaction.to
            fragment.binding.tvAmount.text = "${transaction.value} ${fragment.getSymbolLabel().orEmpty()}"
        }
    }

    /** Once the sent transaction is stored, the sheet closes. */
    class SaveTransactionCallback(private val fragment: ValidateTransferFragment) : (Resource<*>) -> Unit {
        override fun invoke(state: Resource<*>) {
            AppLogger.log("save transaction $state")
            // Other states are only logged, and dismiss is skipped once the fragment is no longer
            // added.
            if (state is Resource.Success && fragment.isAdded) {
                fragment.dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_ID = 0

        /** The send observer's form of [handleSendResult] (TransferValidationHandler). */
        @JvmStatic
        fun handleSendResult(fragment: ValidateTransferFragment, result: Resource<*>) = fragment.handleSendResult(result)
    }
}
