/*
 * Shows the bookmarked coins in a scrolling list. onCreateView inflates the layout and builds the
 * binding, and onViewCreated then attaches a MarketAdapter. It seeds the adapter with a price from
 * SharedPrefs cut by one digit and observes the bookmark stream of the activity-scoped
 * CoinsViewModel. Each successful result replaces the adapter's list through updateCoins.
 */
package com.ixmerex.wallet.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Coin
import com.walletconnect.AppLogger
import com.walletconnect.BookmarksCoinListener
import com.walletconnect.BookmarksScrollListener
import com.walletconnect.CurrencyUtils
import com.walletconnect.FragmentBookmarksBinding
import com.walletconnect.MarketAdapter
import com.walletconnect.Resource
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

@AndroidEntryPoint
class BookmarksFragment : Hilt_BookmarksFragment() {
    private lateinit var binding: FragmentBookmarksBinding
    private val viewModel: CoinsViewModel by activityViewModels()
    private lateinit var marketAdapter: MarketAdapter
    @Inject
    lateinit var sharedPrefs: SharedPrefs
    private var tetherPrice: String? = null

    /**
     * Only Success results reach here, so Loading and Error leave the previous list on screen;
     * calling it before onViewCreated fails because marketAdapter is still uninitialised.
     */
    fun updateCoins(coins: ArrayList<Coin>) {
        AppLogger.log("coins are $coins")
        marketAdapter.setCoins(coins)
    }

    private var coins: List<Coin> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_bookmarks_frgament, container, false)
        // The lookup result is cast to a nullable RecyclerView, so a missing id raises
        // NullPointerException with the resource name instead of failing later.
        val recFav = CurrencyUtils.findChildViewById(R.id.rec_fav, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rec_fav))
        // The layout root must be a ConstraintLayout or this cast throws.
        binding = FragmentBookmarksBinding(view as ConstraintLayout, recFav)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter needs a context and the binding, so it is created here rather than in
        // onCreateView.
        marketAdapter = MarketAdapter(requireContext())
        marketAdapter.marketType = 4
        marketAdapter.coinDiffer = BookmarksCoinListener(this)
        binding.b.adapter = marketAdapter
        // A null saved price leaves tetherPrice null, and the adapter price is then left unset;
        // a non-numeric price makes parseInt throw.
        val price = sharedPrefs.tetherPrice
        tetherPrice = price

        if (price != null) {
            // Integer division truncates: a saved "585009" becomes 58500, which reaches
            // setRlsPrice as 58500.0.
            tetherPrice =
                (Integer.parseInt(price) / 10).toString() // Remove the last digit
        }
        AppLogger.log("usdtPrice $tetherPrice")
        tetherPrice?.let { marketAdapter.setRlsPrice(it.toDouble()) }
        viewModel.bookmarksLiveData.observe(
            viewLifecycleOwner,
            Observer { result -> if (result is Resource.Success) updateCoins(ArrayList(result.data)) }
        )

        binding.b.addOnScrollListener(BookmarksScrollListener(this))
    }
}
