/*
 * Builds the main menu screen, where labels show the current language and theme and each row
 * either navigates within the graph or opens an external page. onCreateView inflates the layout
 * and stores the binding. onViewCreated then reads the language from the default shared
 * preferences and the theme from the injected SharedPrefs, fills the labels, picks websiteUrl for
 * the support row and attaches the click listeners. The support listener reads websiteUrl only
 * when tapped, so it sees the value chosen during view creation.
 */
package com.ixmerex.wallet.menu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.AppLogger
import com.walletconnect.FragmentNewMenuBinding
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

@AndroidEntryPoint
class NewMenuFragment : Hilt_NewMenuFragment() {
    /**
     * Scoped to the activity, so the instance is shared with other fragments of the same activity.
     */
    private val walletViewModel: WalletViewModel by activityViewModels()
    /**
     * Set only by the language switch in onViewCreated; it stays null when the stored language
     * matches none of the four cases.
     */
    var websiteUrl: String? = null
    @Inject lateinit var sharedPrefs: SharedPrefs

    private lateinit var binding: FragmentNewMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_menu, container, false)
            .also {
                binding = FragmentNewMenuBinding.bind(it)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log("onViewCreated")
        val theme = sharedPrefs.themeState
        // Read straight from the default preferences under SHARED_LANGUAGE rather than through
        // sharedPrefs; when the key is absent, the menu falls back to English.
        val lang = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("SHARED_LANGUAGE", "en")
        AppLogger.log("lang is $lang")
        AppLogger.log("lang is  buildConfigtrue")
        // The fa case uses the site root, while en, tr and ar all point at the en path.
        when(lang){
            "en" -> {
                binding.tvLanguageState.text = getString(R.string.english)
                websiteUrl = "https://app.example/en/"
            }
            "tr" -> {
                binding.tvLanguageState.text = getString(R.string.turkish)
                websiteUrl = "https://app.example/en/"
            }
            "fa" -> {
                binding.tvLanguageState.text = getString(R.string.persian)
                websiteUrl = "https://app.example/"
            }
            "ar" -> {
                binding.tvLanguageState.text = getString(R.string.arabic)
                websiteUrl = "https://app.example/en/"
            }
        }

        AppLogger.log("themeState in menu $theme ")
        // Theme codes map 0 to day, 1 to system and 2 to dark; any other value leaves the label
        // with its text from the layout.
        when(theme){
            0 -> {
                binding.tvDayLightState.text = getString(R.string.day)

            }
            1 -> {
                binding.tvDayLightState.text = getString(R.string.system_theme)
            }
            2 -> {
                    binding.tvDayLightState.text = getString(R.string.dark)
            }
        }

            binding.tvShowDarkLight.setOnClickListener {
                findNavController().navigate(R.id.action_newMenuFragment_to_menuDayLightFragment)
            }
        binding.tvChangeLanguage.setOnClickListener {
            findNavController().navigate(R.id.action_newMenuFragment_to_menuLanguageFragment)
        }
        binding.tvChangePassword.setOnClickListener {
            findNavController().navigate(R.id.action_newMenuFragment_to_menuPasswordFragment)
        }
        binding.tvWalletConnect.setOnClickListener {
            findNavController().navigate(R.id.action_newMenuFragment_to_WalletConnectFragment)
        }
        binding.tvShowMnemonicPhrase.setOnClickListener {
            findNavController().navigate(R.id.action_newMenuFragment_to_menuMnemonicFragment)
        }
        // These two rows are looked up by id and navigate to destinations directly rather than
        // through this fragment's actions.
        view.findViewById<View>(R.id.tv_login).setOnClickListener { findNavController().navigate(R.id.loginFragment) }
        view.findViewById<View>(R.id.tv_settings).setOnClickListener { findNavController().navigate(R.id.menuFragment) }
        binding.tvTermsOfUse.setOnClickListener {
            findNavController().navigate(R.id.action_newMenuFragment_to_menuTermsOfUse)
        }
        binding.tvPrivacy.setOnClickListener {
            // The privacy address comes from a string resource and opens in whatever app handles
            // ACTION_VIEW for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacyPolicy))))
        }
        binding.tvSupport.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl)))
        }
    }

    /**
     * onAttach and onDestroyView only add log lines around the lifecycle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AppLogger.log("onAttach")

    }
    override fun onDestroyView() {
        super.onDestroyView()
        AppLogger.log("onDestroyView")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
