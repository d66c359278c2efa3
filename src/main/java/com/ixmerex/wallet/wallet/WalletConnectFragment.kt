/*
 * Shows the wallet's active Web3Wallet sessions in a list and lets the user start a new connection
 * by scanning a code. onCreateView inflates the layout and checks each required view.
 * onViewCreated then installs the list adapter and loads the sessions once. After that it re-reads
 * them whenever the activity-scoped view model's change flag turns true, so another screen of the
 * same activity can trigger a refresh by setting that flag.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.walletconnect.ClickDispatcher
import com.walletconnect.ConnectionSelectListener
import com.walletconnect.CallbackAdapter2
import com.walletconnect.le1
import com.walletconnect.CurrencyUtils
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.walletconnect.web3.wallet.client.Web3Wallet
import com.walletconnect.uq4
import androidx.activity.result.ActivityResultLauncher
import com.walletconnect.SessionListAdapter
import com.walletconnect.DeepLinkViewModel
import io.ixmerex.R

class WalletConnectFragment : Fragment() {

    lateinit var binding: le1
    lateinit var adapter: SessionListAdapter
    val viewModel: DeepLinkViewModel by activityViewModels()

    var selectedTopic: String? = null
    var connectionUri: String? = null
    /**
     * Replaces the adapter's whole list with a fresh copy of the current sessions and redraws it
     * in full. It uses adapter and binding, so it must not run before onViewCreated has created
     * the adapter.
     */
    fun refreshSessions() {
        val activeSessions = Web3Wallet.getListOfActiveSessions()
        val sessions = activeSessions.map { session ->
            session
        }
        uq4.a.a("activeSessions $sessions")
        adapter.sessions = ArrayList(sessions)
        adapter.notifyDataSetChanged()
        // The empty-state views are only shown while there is no active session
        binding.c.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE
        binding.e.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE

    }

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is created. The scan result goes to a CallbackAdapter2
     * holding this fragment.
     */
    val scanLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract(),
        CallbackAdapter2(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container here; the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.fragment_wallet_connect, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.btn_connect
        val btnConnect = CurrencyUtils.findChildViewById(R.id.btn_connect, view) as MaterialButton?
        if (btnConnect != null) {
            missingId = R.id.img_back
            val imgBack = CurrencyUtils.findChildViewById(R.id.img_back, view) as AppCompatImageView?
            if (imgBack != null) {
                missingId = R.id.img_wallet
                val imgWallet = CurrencyUtils.findChildViewById(R.id.img_wallet, view) as AppCompatImageView?
                if (imgWallet != null) {
                    missingId = R.id.rec_wc_sessions
                    val recWcSessions = CurrencyUtils.findChildViewById(R.id.rec_wc_sessions, view) as RecyclerView?
                    if (recWcSessions != null) {
                        missingId = R.id.tv_desc
                        val tvDesc = CurrencyUtils.findChildViewById(R.id.tv_desc, view) as MaterialTextView?
                        if (tvDesc != null) {
                            missingId = R.id.tv_title
                            // tv_title must exist, though it is not passed to the binding.
                            if (CurrencyUtils.findChildViewById(R.id.tv_title, view) as MaterialTextView? != null) {
                                // The layout root must be a ConstraintLayout, otherwise this cast
                                // throws ClassCastException.
                                val root = view as ConstraintLayout
                                binding = le1(root, btnConnect, imgBack, imgWallet, recWcSessions, tvDesc)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before refreshSessions is called, since that method writes to the
        // lateinit adapter and would throw if it were still unset.
        adapter = SessionListAdapter(requireContext())
        binding.d.adapter = adapter
        adapter.sessionDiffer = ConnectionSelectListener(this)
        refreshSessions()
        // It is reset to false after handling, so one change causes one refresh. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.g.observe(viewLifecycleOwner) { activeSessionChanged ->
            uq4.a.a("activeSessionChanged_walletconnect $activeSessionChanged")
            if (activeSessionChanged) {
                refreshSessions()
                viewModel.g.value = false
            }
        }
        binding.b.setOnClickListener(ClickDispatcher(this, 14))
        // Opens the scanner with default options; the result arrives through scanLauncher's
        // callback.
        binding.a.setOnClickListener { scanLauncher.launch(ScanOptions()) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val screenId = 0
    }
}
