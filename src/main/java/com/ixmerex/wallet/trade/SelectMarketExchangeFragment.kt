/*
 * Bottom-sheet picker for the source or destination asset of an exchange pair, which passes the
 * chosen option to the caller's ExchangeConfig and then closes. onCreate reads the starting mode
 * from the "type" argument. applySelectedType also runs when either header panel is tapped; it
 * swaps the adapter between srcOptions and dstOptions and restyles the headers. Source options
 * stream from the API and destination options from the activity-scoped ExchangeViewModel. Each
 * list marks and shows the entry that matches the view model's current pair, and onCreateDialog
 * stretches the sheet to almost full window height once shown.
 */
package com.ixmerex.wallet.trade

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.ExchangeOptions
import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel
import com.walletconnect.AppLogger
import com.walletconnect.ExchangeApi
import com.walletconnect.ExchangeConfig
import com.walletconnect.ExchangeOptionsAdapter
import com.walletconnect.SelectMarketExchangeBinding
import com.walletconnect.loadIcon
import com.walletconnect.normalize
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

/**
 * config receives the picked option and defaults to null, so the class also has a no-argument
 * constructor. When config is null, onSelected is skipped but dismiss still runs after a pick.
 */
@AndroidEntryPoint
class SelectMarketExchangeFragment(private val config: ExchangeConfig? = null) :
    Hilt_SelectMarketExchangeFragment() {

    private lateinit var binding: SelectMarketExchangeBinding
    @Inject
    lateinit var adapter: ExchangeOptionsAdapter

    @Inject
    lateinit var sharedPrefs: SharedPrefs
    /**
     * "src" selects source mode and any other value is treated as destination. It is set only from
     * the "type" argument in onCreate and must be set before onViewCreated reads it.
     */
    lateinit var type: String
    /**
     * Pair copied once from the view model in onViewCreated; its src and dst decide which incoming
     * options start selected.
     */
    lateinit var exchange: ExchangeOptions
    val viewModel: ExchangeViewModel by activityViewModels()
    /**
     * Latest non-empty source list from the API; each emission replaces it wholesale, and it is
     * shown while the adapter is in source mode.
     */
    @JvmField
    val srcOptions = ArrayList<ExchangeOptions>()
    /**
     * Latest non-empty destination list from exchangeOptionsLive, filled the same way as
     * srcOptions.
     */
    val dstOptions = ArrayList<ExchangeOptions>()
    /**
     * Snapshot of srcOptions, taken when a source list arrives while sources are shown. addAll
     * copies references, so selected flags set here also change the same objects in srcOptions.
     */
    val srcSelectedOptions = ArrayList<ExchangeOptions>()
    val dstSelectedOptions = ArrayList<ExchangeOptions>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent and then bound, so the root's layout attributes are not
        // resolved against the container.
        val root = inflater.inflate(R.layout.fragment_select_market_exchange, null, false)
        binding = SelectMarketExchangeBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both header backgrounds are mirrored horizontally for every stored language other than
        // "fa".
        if (sharedPrefs.sharedLanguage != "fa") {
            binding.ivSrcBg.rotationY = 180F
            binding.ivDestBg.rotationY = 180F
        }
        binding.layoutDst.setOnClickListener { applySelectedType("dst") }
        binding.layoutSrc.setOnClickListener { applySelectedType("src") }
        // The view model must already hold a pair at this point; a null value throws here.
        exchange = viewModel.specificExchangeLive.value!!
        // Called with the tapped option, possibly null, and whether the adapter is in source mode.
        // Flags in the snapshot list are reset by a case-insensitive name match, and flags in the
        // live list by equals against the tapped option. The matching header is then rebound.
        adapter.onItemClick = { selectedOptions, isSrc ->
            if (isSrc) {
                // srcItem
                srcSelectedOptions.forEach {
                    it.selected =
                        it.src.equals(selectedOptions?.src, true)
                }
                selectedOptions?.let {
                    srcOptions.forEach { it.selected = it == selectedOptions }
                    bindExchangeOption(isSrc, it)
                    // Asks the view model for the destinations that pair with the newly chosen
                    // source.
                    viewModel.getDstExchanges(selectedOptions.src)
                }
            } else {
                // dst Item
                dstSelectedOptions.forEach {
                    it.selected =
                        it.dst.equals(selectedOptions?.dst, true)
                }
                selectedOptions?.let {
                    dstOptions.forEach { it.selected = it == selectedOptions }
                    bindExchangeOption(isSrc, it)
                }
            }
            // The picked pair goes to the exchange screen, which opened this sheet with its receiver.
            selectedOptions?.let { config?.onSelected(it); dismiss() }
        }
        binding.rvMarkets.adapter = adapter
        // Applies the mode from the arguments before any list arrives, so the adapter starts on
        // the right list, which may still be empty.
        applySelectedType(type)

        (viewModel.repository.api as ExchangeApi).getOptions().asLiveData().observe(
            viewLifecycleOwner,
            Observer {
                // Options from this stream are only logged.
                AppLogger.d("exchangOptions: $it")

            })

        viewModel.exchangeSelection.observe(viewLifecycleOwner, {})

        (viewModel.repository.api as ExchangeApi).getSrcExchanges().asLiveData().observe(
            viewLifecycleOwner,
            Observer {
                AppLogger.d("srcList $it")
                // Null or empty emissions are ignored, so the previous list stays on screen.
                if (!it.isNullOrEmpty()) {

                    srcOptions.clear()
                    srcOptions.addAll(it)
                    // Every entry whose src matches the current pair's src, ignoring case, is
                    // selected and bound, and each match requests destinations. With duplicate
                    // matches, the last one ends up in the header.
                    srcOptions.forEach { item ->
                        if (item.src.lowercase().equals(exchange.src, true)) {
                            item.selected = true
                            bindExchangeOption(true, item)
                            AppLogger.d("exchange_.src ${item.src}")
                            viewModel.getDstExchanges(item.src)
                        }
                    }
                    // The adapter and snapshot refresh only in source mode; otherwise the new list
                    // appears on the next switch through applySelectedType.
                    if (adapter.isSource) {
                        adapter.items = srcOptions
                        adapter.notifyDataSetChanged()
                        srcSelectedOptions.clear()
                        srcSelectedOptions.addAll(srcOptions)
                    }
                }

            }
        )
        viewModel.exchangeOptionsLive.observe(
            viewLifecycleOwner,
            Observer {
                AppLogger.d("dstList $it")
                if (!it.isNullOrEmpty()) {
                    dstOptions.clear()
                    dstOptions.addAll(it)
                    // Entries whose dst matches the current pair's dst, ignoring case, are marked
                    // and bound; unlike sources, no further request follows.
                    dstOptions.forEach { item ->
                        if (item.dst.equals(exchange.dst, true)) {
                            item.selected = true
                            bindExchangeOption(false, item)
                        }
                    }
                    // Same rule as for sources: the adapter and snapshot refresh only while
                    // destination mode is active.
                    if (!adapter.isSource) {
                        adapter.items = dstOptions
                        adapter.notifyDataSetChanged()
                        dstSelectedOptions.clear()
                        dstSelectedOptions.addAll(dstOptions)
                    }
                }

            }
        )


    }

    fun applySelectedType(type: String) {
        // Only "src", ignoring case, selects source mode; "dst" and any other value select
        // destination mode. Each branch points the adapter at the matching list and redraws it. It
        // also swaps the selected and unselected artwork and the two text colors between the
        // headers.
        if (type.equals("src", true)) {
            adapter.isSource = true
            adapter.items = srcOptions
            adapter.notifyDataSetChanged()
            binding.apply {
                ivSrcBg.apply {
                    setImageResource(R.drawable.ic_src_exchange)
                }
                ivDestBg.setImageResource(R.drawable.ic_dst_exchange_unselected)
                tvTypeExchange.text = getString(R.string.you_pay)
                ivTypeExchange.setImageResource(R.drawable.ic_frame_out)
                tvSrcExchange.setTextColor(requireContext().getColor(R.color.background))
                tvDstExchange.setTextColor(requireContext().getColor(R.color.colorOnBackground))
                lblSrc.setTextColor(requireContext().getColor(R.color.background))
                lblDst.setTextColor(requireContext().getColor(R.color.colorOnBackground))
            }
        } else {
            adapter.isSource = false
            adapter.items = dstOptions
            adapter.notifyDataSetChanged()
            binding.apply {
                ivSrcBg.apply {
                    setImageResource(R.drawable.ic_src_exchange_unselected)
                }
                ivDestBg.setImageResource(R.drawable.ic_dst_exchange)
                tvTypeExchange.text = getString(R.string.you_recive)
                ivTypeExchange.setImageResource(R.drawable.ic_frame_in)
                tvDstExchange.setTextColor(requireContext().getColor(R.color.background))
                tvSrcExchange.setTextColor(requireContext().getColor(R.color.colorOnBackground))
                lblDst.setTextColor(requireContext().getColor(R.color.background))
                lblSrc.setTextColor(requireContext().getColor(R.color.colorOnBackground))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, the sheet has lost the caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
        arguments?.run {
            // A missing "type" value throws here. With no arguments at all, type is never set and
            // reading it in onViewCreated throws.
            type = getString("type")!!
        }
    }

    private fun bindExchangeOption(
        selected: Boolean,
        exchangeOption: ExchangeOptions,
    ) {
        // true writes the option's src into the source header and false writes its dst into the
        // destination header. The label uses the normalized symbol in uppercase, and the icon
        // address uses it in lowercase.
        if (selected) {
            binding.tvSrcExchange.text = exchangeOption.src.normalize().uppercase()
            binding.ivSrcExchange.loadIcon(
                "https://cdn.coinapp.example/crypto/${
                    exchangeOption.src.normalize().lowercase()
                }.png", requireContext()
            )
            exchangeOption.src = exchangeOption.src
        } else {
            binding.tvDstExchange.text = exchangeOption.dst.normalize().uppercase()
            binding.ivDstExchange.loadIcon(
                "https://cdn.coinapp.example/crypto/${
                    exchangeOption.dst.normalize().lowercase()
                }.png", requireContext()
            )
            exchangeOption.dst = exchangeOption.dst

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val d = super.onCreateDialog(savedInstanceState)
        // Resizing runs in the show listener, so it is applied each time the dialog is shown.
        d.setOnShowListener {
            val dialog = it as BottomSheetDialog
            // gap above the sheet, in dp
            val topSpace = 58
            setupFullHeight(dialog, topSpace)
        }
        return d
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog, topSpace: Int) {
        // The sheet height becomes the window height minus topSpace converted from dp to pixels
        // and truncated. For example, a 2000 px window at density 2.75 gives 58 × 2.75 = 159.5,
        // truncated to 159, so the sheet is 1841 px tall. The expanded state then opens it fully.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        layoutParams.height =
            windowHeight - (topSpace * requireContext().resources.displayMetrics.density).toInt()
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // The height is the activity's default display height in pixels, the value the dp gap is
        // subtracted from.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
