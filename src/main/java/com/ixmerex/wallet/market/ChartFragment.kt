/*
 * Shows two WebViews, cast from the binding's e and f members, behind a progress bar. onCreateView
 * finds four child views in a fixed order and builds the binding and reads the "symbol" argument
 * only when all four exist. onViewCreated observes bookmarks through ChartBookmarksObserver and
 * installs page-finished callbacks, then calls applyLanguage on the host activity. Each callback
 * sets its own flag, and once both flags are true, showWebViewsIfLoaded reveals the pages and
 * hides the progress bar. Requiring both flags makes the reveal independent of which page finishes
 * first.
 */
package com.ixmerex.wallet.market

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixmerex.wallet.MainActivity
import com.walletconnect.ChartBookmarksObserver
import com.walletconnect.CurrencyUtils
import com.walletconnect.ErrorLayoutBinding
import com.walletconnect.FragmentChartBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

@AndroidEntryPoint
class ChartFragment : Hilt_ChartFragment() {

    private lateinit var binding: FragmentChartBinding
    private val viewModel: CoinsViewModel by activityViewModels()
    private lateinit var symbol: String
    /**
     * These flags are never reset here, so after both are true every later page finish runs the
     * reveal again.
     */
    private var chartLoaded = false
    private var favoriteLoaded = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bookmarksLiveData.observe(
            viewLifecycleOwner,
            Observer(ChartBookmarksObserver(this))
        )

        (binding.f as WebView).webViewClient = object : WebViewClient() {
            // WebView calls this when a page finishes loading, which may happen more than once per
            // page.
            override fun onPageFinished(view: WebView, url: String) {
                // Update the flag when the first WebView has finished loading.
                chartLoaded = true
                showWebViewsIfLoaded()

            }
        }
        (binding.e as WebView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                favoriteLoaded = true
                showWebViewsIfLoaded()

            }
        }
        // The host must be MainActivity, otherwise this cast throws ClassCastException.
        val mainActivity = requireActivity() as MainActivity
        mainActivity.applyLanguage()
    }

    private fun showWebViewsIfLoaded() {
        if (chartLoaded && favoriteLoaded) {
            // Make both WebViews visible now that they've loaded
            (binding.e as WebView).visibility = View.VISIBLE
            (binding.f as WebView).visibility = View.VISIBLE
            (binding.d as ProgressBar).visibility = View.GONE
            // Orientation is read when the last page finishes: in landscape the f WebView is
            // hidden again right after being shown, so only the e WebView remains; in portrait
            // both stay visible.
            val orientation = resources.configuration.orientation
            if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                (binding.f as WebView).visibility = View.GONE
            }else{
                (binding.f as WebView).visibility = View.VISIBLE
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_chart, container, false)
        // Id of the view looked up last, reported when it is missing
        var id = R.id.errorLayoutWebView
        // Each lookup sets id before it runs, so the throw below names the first missing view; if
        // progress is absent, for example, the message reports R.id.progress.
        val errorLayout = CurrencyUtils.findChildViewById(R.id.errorLayoutWebView, view)
        if (errorLayout != null) {
            val errorBinding = ErrorLayoutBinding.bind(errorLayout)
            id = R.id.progress
            val progress = CurrencyUtils.findChildViewById(R.id.progress, view) as ProgressBar?
            if (progress != null) {
                id = R.id.webview_chart
                val webviewChart = CurrencyUtils.findChildViewById(R.id.webview_chart, view) as WebView?
                if (webviewChart != null) {
                    id = R.id.webview_favorite
                    val webviewFavorite = CurrencyUtils.findChildViewById(R.id.webview_favorite, view) as WebView?
                    if (webviewFavorite != null) {
                        binding = FragmentChartBinding(view as ConstraintLayout, errorBinding, progress, webviewChart, webviewFavorite)
                        // With no arguments or no "symbol" key, toString on null stores the text
                        // "null".
                        symbol = arguments?.get("symbol").toString()
                        return binding.b as ConstraintLayout
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

}
