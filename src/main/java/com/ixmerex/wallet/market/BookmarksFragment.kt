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
import com.walletconnect.ns
import com.walletconnect.pa1
import com.walletconnect.rm2
import com.walletconnect.uq4
import com.walletconnect.wp
import com.walletconnect.zp
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

@AndroidEntryPoint
class BookmarksFragment : Hilt_BookmarksFragment() {
    private lateinit var binding: pa1
    private val viewModel: CoinsViewModel by activityViewModels()
    private lateinit var marketAdapter: rm2
    @Inject
    lateinit var sharedPref: SharedPrefs
    private var tetherPrice: String? = null

    fun updateCoins(coins: ArrayList<Coin>) {
        uq4.a.c("coins are $coins")
        marketAdapter.c(coins)
    }

    private var coins: List<Coin> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_bookmarks_frgament, container, false)
        // Throwing with the resource name reports which required view the layout lacks instead of
        // failing later on a null list.
        val recFav = ns.G(R.id.rec_fav, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rec_fav))
        binding = pa1(view as ConstraintLayout, recFav, 0)
        return binding.a()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        marketAdapter = rm2(requireContext())
        marketAdapter.g = 4
        marketAdapter.c = zp(this)
        binding.b.adapter = marketAdapter
        // A null saved price leaves tetherPrice null, and the non-null assertion below then
        // throws; a non-numeric price makes parseInt throw.
        val price = sharedPref.tetherPrice
        tetherPrice = price

        // Integer division drops the last digit, e.g. a stored "580000" becomes "58000".
        if (price != null) {
            tetherPrice =
                (Integer.parseInt(price) / 10).toString() // Remove the last digit
        }
        uq4.a.a("usdtPrice $tetherPrice")
        marketAdapter.d(tetherPrice!!.toDouble())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter is never fed after the binding is gone.
        viewModel.bookmarksLiveData.e(
            viewLifecycleOwner,
            Observer(::updateCoins)
        )

        binding.b.addOnScrollListener(wp(this))
    }
}
