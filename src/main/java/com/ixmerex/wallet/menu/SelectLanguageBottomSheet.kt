/*
 * Language picker: it checks the card for the stored language code on open, and each tap sets the
 * code in the activity-scoped MenuViewModel and stores it under "language" in SharedPrefs. The tap
 * handlers never touch the cards themselves. Instead, the observer on languageState updates which
 * card is checked, applies the locale through LocaleHelper and recreates the activity. So a tap
 * leads to a view model update, then the observer runs, then the activity restarts.
 */
package com.ixmerex.wallet.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixmerex.data.local.SharedPrefs
import com.walletconnect.AppLogger
import com.walletconnect.LocaleHelper
import com.walletconnect.SelectLanguageBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectLanguageBottomSheet : Hilt_SelectLanguageBottomSheet() {


    private lateinit var binding: SelectLanguageBinding
    private val viewModel: MenuViewModel by activityViewModels()
    /**
     * Gives outside callers the same activity-scoped instance, read-only.
     */
    val menuViewModel: MenuViewModel get() = viewModel

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectLanguageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selectedLanguage = sharedPrefs.getSharedLanguage()
        selectedLanguage?.let {
            // Only "fa", "en", "ar" and "tr" map to a card; any other code gives null, and the
            // safe call then leaves every card unchecked.
            when (it) {
                "fa" -> binding.cardFa
                "en" -> binding.cardEn
                "ar" -> binding.cardAr
                "tr" -> binding.cardTr
                else -> null
            }?.isChecked = true
        }

        binding.cardFa.setOnClickListener {
            viewModel.setLanguage("fa")
            sharedPrefs.addToSharedPre("language", "fa")
        }

        binding.cardEn.setOnClickListener {
            viewModel.setLanguage("en")
            sharedPrefs.addToSharedPre("language", "en")
        }

        binding.cardAr.setOnClickListener {
            viewModel.setLanguage("ar")
            sharedPrefs.addToSharedPre("language", "ar")
        }

        binding.cardTr.setOnClickListener {
            viewModel.setLanguage("tr")
            sharedPrefs.addToSharedPre("language", "tr")
        }

        // Runs for each value the state emits while this sheet's view is alive, so the observer,
        // not the click listeners, drives the check state and the restart.
        viewModel.languageState.observe(viewLifecycleOwner) { lang ->
            AppLogger.log("in observe language $lang")
            lang?.let {
                // Each known code leaves exactly one card checked and the other three unchecked;
                // an unknown code changes no card here but still reaches setLocale below.
                when (it) {
                    "fa" -> {
                        binding.cardEn.isChecked = false
                        binding.cardFa.isChecked = true
                        binding.cardAr.isChecked = false
                        binding.cardTr.isChecked = false
                    }
                    "en" -> {
                        binding.cardEn.isChecked = true
                        binding.cardFa.isChecked = false
                        binding.cardAr.isChecked = false
                        binding.cardTr.isChecked = false
                    }
                    "ar" -> {
                        binding.cardEn.isChecked = false
                        binding.cardFa.isChecked = false
                        binding.cardAr.isChecked = true
                        binding.cardTr.isChecked = false
                    }
                    "tr" -> {
                        binding.cardEn.isChecked = false
                        binding.cardFa.isChecked = false
                        binding.cardAr.isChecked = false
                        binding.cardTr.isChecked = true
                    }
                }
            }
            // lang is passed as received, outside the let, so a null emission also reaches
            // setLocale.
            LocaleHelper.setLocale(requireActivity(), lang)

            // restart activity
            requireActivity().recreate()

        }

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
