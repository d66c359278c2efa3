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
import com.walletconnect.c01
import com.walletconnect.lb1
import com.walletconnect.n01
import com.walletconnect.ns
import com.walletconnect.uq4
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Suppress("VulnerableCodeUsages", "LongParameterList", "MagicNumber")
@AndroidEntryPoint
class ExchangeHistoryFragment : Hilt_ExchangeHistoryFragment() {
    lateinit var binding: lb1
    @Inject
    lateinit var adapter: n01
    private val viewModel: ExchangeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent, using the fragment's own layoutInflater. The root's
        // layout_ attributes are therefore not turned into LayoutParams here.
        val view = layoutInflater.inflate(R.layout.fragment_exchange_history, null, false)
        // Bind the required views; the first missing one is reported by its id
        var missingId = R.id.cl_top_history
        // Most of these views are only checked for presence. The binding keeps just the root, the
        // progress bar and the list.
        if (ns.G<ConstraintLayout>(R.id.cl_top_history, view) != null) {
            missingId = R.id.const_empty_exchange_history
            if (ns.G<ConstraintLayout>(R.id.const_empty_exchange_history, view) != null) {
                missingId = R.id.gl_1
                if (ns.G<Guideline>(R.id.gl_1, view) != null) {
                    missingId = R.id.gl_2
                    if (ns.G<Guideline>(R.id.gl_2, view) != null) {
                        missingId = R.id.img_empty_fav
                        if (ns.G<AppCompatImageView>(R.id.img_empty_fav, view) != null) {
                            missingId = R.id.iv_pay
                            if (ns.G<ImageView>(R.id.iv_pay, view) != null) {
                                missingId = R.id.iv_recive
                                if (ns.G<ImageView>(R.id.iv_recive, view) != null) {
                                    missingId = R.id.progress_exchange_history
                                    val progress = ns.G<LinearProgressIndicator>(
                                        R.id.progress_exchange_history,
                                        view
                                    )
                                    if (progress != null) {
                                        missingId = R.id.rec_exchange_history
                                        val list = ns.G<RecyclerView>(R.id.rec_exchange_history, view)
                                        if (list != null) {
                                            missingId = R.id.tv_title
                                            if (ns.G<MaterialTextView>(R.id.tv_title, view) != null) {
                                                // This fails with ClassCastException unless the
                                                // layout root is a ConstraintLayout.
                                                val root = view as ConstraintLayout
                                                binding = lb1(root, progress, list)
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.b.adapter = adapter
        // collectLatest is needed because submitData suspends while its PagingData is active. Each
        // new emission must cancel the previous call rather than wait behind it.
        lifecycleScope.launch {
            (viewModel.repository.d as c01).e()
                .collectLatest {
                    adapter.submitData(it)
                }
        }
        lifecycleScope.launch {
            adapter.loadStateFlow
                .collect {
                    val source = it.source
                    uq4.a.c("source_all $source")
                    // Only the source's refresh and append states count; prepend and any remote
                    // mediator states are ignored. Example: reaching the end of the list sets
                    // append to Loading and shows the bar. NotLoading or Error on both hides it
                    // again.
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
