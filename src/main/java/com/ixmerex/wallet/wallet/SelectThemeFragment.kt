package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.activityViewModels
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.FragmentClickListener2
import com.walletconnect.FragmentClickListener5
import com.walletconnect.FragmentSelectThemeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet for the app theme. The choice is stored as sharedPrefs.themeState (0 day, 1 follow
 * the system, 2 dark, the values App.onCreate applies at start) and applied at once.
 */
@AndroidEntryPoint
class SelectThemeFragment : Hilt_SelectThemeFragment() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    val viewModel: WalletViewModel by activityViewModels()

    private lateinit var binding: FragmentSelectThemeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSelectThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored value other than 0, 1 or 2 leaves every row unchecked.
        when (sharedPrefs.themeState) {
            0 -> binding.cardDay.isChecked = true
            1 -> binding.cardSystem.isChecked = true
            2 -> binding.cardDark.isChecked = true
        }
        // The day row skips the shared listeners and only stores and applies the mode.
        binding.cardDay.setOnClickListener {
            applyTheme(0, AppCompatDelegate.MODE_NIGHT_NO)
        }
        // The system and dark rows also go through the shared click listeners, which pass the
        // choice to the view model and log it.
        binding.cardSystem.setOnClickListener {
            FragmentClickListener2(this, 11).onClick(it)
            applyTheme(1, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        binding.cardDark.setOnClickListener {
            FragmentClickListener5(this, 11).onClick(it)
            applyTheme(2, AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    /**
     * The state is stored and the rows are updated before dismissing. setDefaultNightMode comes
     * last, because it can recreate the activity.
     */
    private fun applyTheme(state: Int, nightMode: Int) {
        sharedPrefs.setThemeState(state)
        binding.cardDay.isChecked = state == 0
        binding.cardSystem.isChecked = state == 1
        binding.cardDark.isChecked = state == 2
        dismiss()
        // The mode applies app-wide, not just to this sheet.
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
}
