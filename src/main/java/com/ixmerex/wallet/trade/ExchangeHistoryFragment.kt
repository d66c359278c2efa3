/*
 * Shows a paged exchange history list with a progress bar while pages load. onCreateView inflates
 * the layout, checks every required view in order, and keeps the root, the progress indicator and
 * the RecyclerView in the binding. onViewCreated attaches the injected paging adapter. It then
 * starts two view-scoped coroutines. The first feeds PagingData from the shared view model's
 * repository API into the adapter. The second watches the adapter's load states to show or hide
 * the progress view.
 */
package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel
import com.walletconnect.AppLogger
import com.walletconnect.CurrencyUtils
import com.walletconnect.ExchangeApi
import com.walletconnect.ExchangeHistoryAdapter
import com.walletconnect.FragmentExchangeHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Suppress("VulnerableCodeUsages", "LongParameterList", "MagicNumber")
@AndroidEntryPoint
class ExchangeHistoryFragment : Hilt_ExchangeHistoryFragment() {
    /**
     * Set in onCreateView before onViewCreated reads it.
     */
    lateinit var binding: FragmentExchangeHistoryBinding
    /**
     * Hilt injects this field during onAttach, so it is ready before onViewCreated.
     */
    @Inject
    lateinit var adapter: ExchangeHistoryAdapter
    /**
     * Scoped to the host activity, so every fragment in that activity using activityViewModels
     * shares this instance.
     */
    private val viewModel: ExchangeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_exchange_history, null, false)
        // Bind the required views; the first missing one is reported by its id
        var missingId = R.id.cl_top_history
        // Most of these views are checked for presence only; the binding keeps just the root, the
        // progress indicator and the list.
        if ((CurrencyUtils.findChildViewById(R.id.cl_top_history, view) as ConstraintLayout?) != null) {
            missingId = R.id.const_empty_exchange_history
            if ((CurrencyUtils.findChildViewById(R.id.const_empty_exchange_history, view) as ConstraintLayout?) != null) {
                missingId = R.id.gl_1
                if ((CurrencyUtils.findChildViewById(R.id.gl_1, view) as Guideline?) != null) {
                    missingId = R.id.gl_2
                    if ((CurrencyUtils.findChildViewById(R.id.gl_2, view) as Guideline?) != null) {
                        missingId = R.id.img_empty_fav
                        if ((CurrencyUtils.findChildViewById(R.id.img_empty_fav, view) as AppCompatImageView?) != null) {
                            missingId = R.id.iv_pay
                            if ((CurrencyUtils.findChildViewById(R.id.iv_pay, view) as ImageView?) != null) {
                                missingId = R.id.iv_recive
                                if ((CurrencyUtils.findChildViewById(R.id.iv_recive, view) as ImageView?) != null) {
                                    missingId = R.id.progress_exchange_history
                                    val progress = (CurrencyUtils.findChildViewById(R.id.progress_exchange_history, view) as LinearProgressIndicator?)
                                    if (progress != null) {
                                        missingId = R.id.rec_exchange_history
                                        val list = (CurrencyUtils.findChildViewById(R.id.rec_exchange_history, view) as RecyclerView?)
                                        if (list != null) {
                                            missingId = R.id.tv_title
                                            if ((CurrencyUtils.findChildViewById(R.id.tv_title, view) as MaterialTextView?) != null) {
                                                // Assumes the layout root is a ConstraintLayout; any
                                                // other root type throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = FragmentExchangeHistoryBinding(root, progress, list)
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the missing resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before any data arrives, so the first submitted page renders at
        // once.
        binding.b.adapter = adapter
        // lifecycleScope of the view owner cancels this collection in onDestroyView, so no data is
        // submitted to a destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            (viewModel.repository.api as ExchangeApi).getExchangeHistory()
                .collectLatest {
                    // submitData suspends while a PagingData generation is active; collectLatest
                    // cancels it when a newer PagingData is emitted, so the newest one takes over.
                    adapter.submitData(it)
                }
        }
        // A separate coroutine is needed because both collectors suspend indefinitely; in one
        // coroutine this collect would never start.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow
                .collect {
                    // Only the PagingSource states are read, not any RemoteMediator states.
                    val source = it.source
                    AppLogger.log("source_all $source")
                    // Either load in progress shows the indicator; e.g. refresh NotLoading with
                    // append Loading gives VISIBLE, while NotLoading or Error in both gives GONE.
                    if (
                        source.refresh is LoadState.Loading
                        || source.append is LoadState.Loading
                    ) {
                        binding.a.visibility = View.VISIBLE
                    } else {
                        binding.a.visibility = View.GONE
                    }
                }
        }
    }
}
