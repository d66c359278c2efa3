/*
 * Collects a custom token's symbol, contract address, decimals and network in a full-screen
 * dialog, and hands them to the caller's SheetResultCallback on submit. The network is chosen by
 * navigating to the network picker with a NetworkSelectCallback, which writes back into
 * selectedNetwork and the network field. The address can be typed, pasted from the clipboard or
 * filled from a QR scan started through activityLauncher. One watcher rule keeps submit disabled
 * until all four fields are non-empty, and the callback exists only as a constructor argument.
 */
package com.ixmerex.wallet.wallet

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ixmerex.domain.model.Network
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.CustomTokenBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.walletconnect.SelectionCallback
import com.walletconnect.SheetResultCallback
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

/**
 * [CustomTokenFragment] Fragment offers user to add new custom token using Contract address of token
 */
@AndroidEntryPoint
class CustomTokenFragment(private val sheetResult: SheetResultCallback? = null) : Hilt_CustomTokenFragment() {

    private lateinit var binding: CustomTokenBinding
    /**
     * The view model is scoped to the activity, so it is shared with every other fragment that
     * asks for WalletViewModel from the same activity.
     */
    private val viewModel by viewModels<WalletViewModel>({ requireActivity() })
    /**
     * Public so NetworkSelectCallback can set it. It stays null until a network is picked, and
     * submit then sends "-1" as the coin.
     */
    var selectedNetwork: Network? = null
    private var selectedCoin: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_custom_token, container, false)
        binding = CustomTokenBinding.bind(view)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
        // Recreated by the system, the form has lost the caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Every edit text referenced by the group gets the same watcher, so an edit to any of them
        // re-checks all four fields.
        for (id in binding.groupEditText.referencedIds) {
            val editText = requireView().rootView.findViewById<AppCompatEditText>(id)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(p0: Editable?) {
                    // Example: with symbol, address and network filled but decimals empty, the
                    // button stays disabled until a digit is typed.
                    binding.btnSubmit.isEnabled = binding.edtSelectNetwork.text.toString().isNotEmpty() &&
                            binding.edtSymbol.text.toString().isNotEmpty() &&
                            binding.edtAddress.text.toString().isNotEmpty() &&
                            binding.edtDecimal.text.toString().isNotEmpty()
                }
            })
        }

        binding.edtSelectNetwork.setOnClickListener {
            // The callback travels inside the argument bundle. The picker reports its choice
            // through it, not through a navigation result.
            findNavController()
                .navigate(
                    R.id.action_custom_token_to_connectNetworkFragment,
                    ConnectNetworkFragment.SelectNetworkArgument(NetworkSelectCallback(this), isComing = false, scOperation = false)
                        .toBundle()
                )
        }

        binding.imgScan.setOnClickListener {
            startForResult()
        }

        binding.btnSubmit.setOnClickListener {
            // The dialog is dismissed first, and the fields are read afterwards through the
            // still-held binding.
            dismiss()
            sheetResult?.onResult(
                CustomTokenCallback(
                    binding.edtSymbol.text.toString(),
                    binding.edtAddress.text.toString(),
                    binding.edtDecimal.text.toString(),
                    (selectedNetwork?.coin ?: -1).toString()
                )
            )
        }
        // Only the first clip item is used, and an empty text leaves the address field untouched.
        binding.tvPaste.setOnClickListener {
            val primaryClip  = clipboardManager.primaryClip?.getItemAt(0)?.text.toString()
            if (primaryClip .isNotEmpty()) {

                binding.edtAddress.setText(primaryClip)
            }
        }
        binding.imgBack.setOnClickListener { dismiss() }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is started. The Activity Result API requires that timing.
     */
    val activityLauncher = registerForActivityResult(
        ScanContract()
    ) { result ->
        // Handle result.
        result.contents?.let {
            // A cancelled scan returns null contents, so the address keeps its previous text.
            binding.edtAddress.setText(it)

        }
    }


    private fun startForResult() {

        val options = ScanOptions()
        options.setDesiredBarcodeFormats(ScanOptions.QR_CODE)
        options.setPrompt("Scan a barcode")
        options.setCameraId(-1)
        options.setBeepEnabled(false)
        options.setBarcodeImageEnabled(true)

        activityLauncher.launch(options)
    }

    /**
     * Implements both callback interfaces so that one instance can be handed to a picker expecting
     * either. The method a simply forwards to onResult.
     */
    class NetworkSelectCallback(private val fragment: CustomTokenFragment) : SheetResultCallback, SelectionCallback {
        override fun <T : Any> a(t: T) = onResult(t)

        override fun <T> onResult(t: T) {
            // A result that is not a Network throws ClassCastException here.
            val network = t as Network
            fragment.selectedNetwork = network
            fragment.binding.edtSelectNetwork.setText(network.networkName)
            // The non-null assertion holds because selectedNetwork was assigned two lines above.
            fragment.selectedCoin = fragment.selectedNetwork!!.coin
            AppLogger.d("selectedNetwork " + fragment.selectedNetwork)

        }
    }

}
