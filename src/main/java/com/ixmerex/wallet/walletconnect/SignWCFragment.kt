/*
 * Shows a non-dismissable bottom sheet for a WalletConnect sign request. onCreateView inflates the
 * layout, collects its views into a kd1 binding and waits for WalletViewModel to deliver a wallet.
 * The first delivered wallet sets address and wallet, then subscribes a SignRequestHandler to the
 * DeepLinkViewModel's LiveData. renderJsonTree writes a JSON payload as indented text rows, and
 * onSignStarted disables both buttons. binding and sessionRequest are lateinit, so the methods
 * that read them must run after they are set.
 */
package com.ixmerex.wallet.walletconnect

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonElement
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import org.web3j.crypto.Credentials
import com.walletconnect.kd1
import com.walletconnect.FragmentClickListener3
import com.walletconnect.Result
import com.walletconnect.CurrencyUtils
import com.walletconnect.SignRequestHandler
import com.walletconnect.uq4
import com.walletconnect.web3.wallet.client.Wallet as WalletConnect
import com.walletconnect.web3.wallet.client.Web3Wallet
import com.walletconnect.FragmentClickListener4
import com.walletconnect.approveSignTypedData
import com.walletconnect.DeepLinkViewModel
import io.ixmerex.R

class SignWCFragment : BottomSheetDialogFragment() {
    /**
     * The property's JVM getter would otherwise be named getWcViewModel and clash with the
     * explicit getWcViewModel() below, so it is renamed.
     */
    @get:JvmName("wcViewModelDelegate")
    private val wcViewModel: DeepLinkViewModel by activityViewModels()
    /**
     * Both view models are scoped to the host activity, so this sheet shares their state with the
     * activity and its other fragments.
     */
    private val walletViewModel: WalletViewModel by activityViewModels()

    /**
     * Stays empty until tokenLive delivers its first Success.
     */
    @JvmField var address: String = ""
    /**
     * lateinit: moveBackIfPairingMatches throws UninitializedPropertyAccessException if this is
     * read before it is assigned.
     */
    lateinit var sessionRequest: WalletConnect.Model.SessionRequest
    @JvmField var wallet: Wallet? = null
    @JvmField var sessionTopic = ""
    @JvmField var dappUrl: String = ""
    private var requestObserved = false

    /**
     * Assigned in onCreateView, so renderJsonTree and onSignStarted must not run before the view
     * is created.
     */
    lateinit var binding: kd1

    companion object {
        /**
         * A depth for renderJsonTree. At depth 0, object keys get no indentation.
         */
        const val DEFAULT_DEPTH = 0
    }

    /**
     * Compares the deep-link topic with the pairing topic of the session behind this request. If
     * no session is active, the pairing topic is null, so the task moves back only when the
     * deep-link value is null too.
     */
    fun moveBackIfPairingMatches() {
        val topicArg = sessionRequest.topic
        val pairing = Web3Wallet.getActiveSessionByTopic(topicArg)
        val deepLinkTopic = getWcViewModel().f

        uq4.a.e("onSessionProposal: topics deepLinkTopic ${deepLinkTopic.value}")
        uq4.a.e("onSessionProposal: topics pairingTopic ${pairing?.pairingTopic}")
        if (deepLinkTopic.value == pairing?.pairingTopic) {
            // Moves the whole task to the background; the activity is not finished.
            requireActivity().moveTaskToBack(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the dialog attaches the returned view itself.
        val  view = inflater.inflate(R.layout.fragment_sign_wc, container, false )

        // Looks up a child of the inflated layout and fails when the layout lacks it
        fun <T : View> requiredView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return CurrencyUtils.findChildViewById(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val btnCancel = requiredView<MaterialButton>(R.id.btn_cancel)
        val btnSign = requiredView<MaterialButton>(R.id.btn_sign)
        val cardAddress = requiredView<MaterialCardView>(R.id.card_address)
        requiredView<MaterialCardView>(R.id.card_message)
        val imgIcon = requiredView<ImageView>(R.id.img_icon)
        val labelConnect = requiredView<MaterialTextView>(R.id.label_connect)
        val layoutMessage = requiredView<LinearLayout>(R.id.layout_message)
        val tvAccount = requiredView<MaterialTextView>(R.id.tv_account)
        val tvLabelMessage = requiredView<MaterialTextView>(R.id.tv_label_message)
        val tvMessage = requiredView<MaterialTextView>(R.id.tv_message)
        val tvNetwork = requiredView<MaterialTextView>(R.id.tv_network)
        val tvUrl = requiredView<MaterialTextView>(R.id.tv_url)

        // The root is cast to ConstraintLayout, so this throws if the layout's root is of another
        // type.
        binding = kd1(
            view as ConstraintLayout,
            btnCancel,
            btnSign,
            cardAddress,
            imgIcon,
            labelConnect,
            layoutMessage,
            tvAccount,
            tvLabelMessage,
            tvMessage,
            tvNetwork,
            tvUrl,
        )

        // Back presses and taps outside do not dismiss the sheet.
        isCancelable = false

        // The observer is bound to the view lifecycle and is removed when the view is destroyed.
        // Loading and Error leave the sheet unchanged.
        walletViewModel.tokenLive.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                }

                is Result.Error -> {
                }

                is Result.Success -> {
                        // Wallet and address are set before the pairing observer is attached,
                        // which relies on them. The credentials cast throws if they are not of
                        // type Credentials, including when the wallet is null.
                        wallet = it.data as Wallet?
                        address = (wallet?.credentials as Credentials).address
                        uq4.a.c("wallet $wallet")
                        address = (wallet?.credentials as Credentials).address

                        val pairingObserver = SignRequestHandler(this)
                        // Only the first success state from tokenLive registers the request
                        // observer, so a request is rendered once however often tokenLive emits.
                        if (requestObserved) return@observe
                        requestObserved = true
                        // The request observer is bound to the view lifecycle, like the token
                        // observer.
                        getWcViewModel().e.observe(viewLifecycleOwner) { pairing ->
                            pairingObserver.invoke(pairing)
                    }
                }
            }
        }

        (binding.h as MaterialButton).setOnClickListener(FragmentClickListener4(this, 13))

        (binding.i as MaterialButton).setOnClickListener(FragmentClickListener3(this, 13))

        return binding.a
    }

    /** While a signature is sent, the buttons are disabled so it cannot be sent twice. */
    fun onSignStarted() {
        binding.h.isEnabled = false
        binding.i.isEnabled = false
    }

    /** Sends the typed-data signature (eth_signTypedData / _v4) as the request's answer. */
    suspend fun sendTypedSignature(signature: String) {
        approveSignTypedData(signature)
    }

    /** Sends the personal_sign signature as the request's answer. */
    suspend fun sendPersonalSignature(signature: String) {
        approveSignTypedData(signature)
    }

    /**
     * Explicit accessor for the delegated view model; it is also used inside this class.
     */
    fun getWcViewModel(): DeepLinkViewModel {
        return wcViewModel
    }

    /**
     * Recurses over the element: each object entry adds a bold key row and then renders its value
     * one level deeper. Arrays render their elements at the same depth with no index rows, and
     * primitives add a value row. For {"a":{"b":1}} at depth 0, "a" gets 0 px, "b" gets 30 px and
     * "1" gets (2-1)*30 = 30 px.
     */
    fun renderJsonTree(
        depth: Int,
        jsonElement: JsonElement
    ) {
        if (jsonElement.isJsonObject) {
            val jsonObject = jsonElement.asJsonObject
            // Rows are appended in entry order, after any rows already added, so each call adds to
            // earlier output.
            jsonObject.entrySet().forEach { (key, value) ->
                val textView = TextView(requireActivity())
                textView.text = key
                // setPadding takes pixels, so each level adds 30 px whatever the screen density.
                textView.setPadding(depth * 30, 0, 0, 0) // Adjust padding for indentation
                textView.setTypeface(null, Typeface.BOLD)

                textView.setTextColor(requireContext().getColor(R.color.colorOnBackground))
                (binding.l as LinearLayout).addView(textView)
                renderJsonTree(depth + 1, value)
            }
        } else if (jsonElement.isJsonArray) {
            val jsonArray = jsonElement.asJsonArray
            jsonArray.forEach { element ->
                renderJsonTree(depth, element)
            }
        } else {
            val textView = TextView(requireContext())
            // asString is only reached for primitives; a JsonNull here is rendered as "null".
            textView.text = if (jsonElement.isJsonNull) "null" else jsonElement.asString
            textView.setTextColor(requireContext().getColor(R.color.colorOnBackground))
            // A value comes one level deeper than its key, so subtracting one level gives it the
            // same indentation as that key.
            textView.setPadding((depth - 1) * 30, 0, 0, 0) // Adjust padding for indentation
            (binding.l as LinearLayout).addView(textView)
        }
    }
}
