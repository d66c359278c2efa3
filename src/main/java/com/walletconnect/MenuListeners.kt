package com.walletconnect

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.ixmerex.wallet.menu.MenuFragment
import com.ixmerex.wallet.menu.MenuItemView
import com.ixmerex.wallet.menu.SelectCurrencyTypeBottomSheetFragment
import com.ixmerex.wallet.menu.SelectLanguageBottomSheet
import com.ixmerex.wallet.wallet.SelectThemeFragment
import io.ixmerex.R

// The row listeners of MenuFragment's settings list. The rows that lead to another screen use the
// same destinations as NewMenuFragment's entries.

/** Opens the wallet list to change or add a wallet. */
class ChangeWalletListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        // Navigates by action id, so the current destination must declare this action. Otherwise
        // navigate throws IllegalArgumentException.
        fragment.findNavController().navigate(R.id.action_newMenuFragment_to_selectWalletFragment)
    }
}

/** Logs the current theme (CallbackAdapter2) and opens the theme picker. */
class ThemeListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        CallbackAdapter2(fragment).b()
        // The sheet is shown with a null tag, so it cannot be looked up by tag afterwards.
        SelectThemeFragment().show(fragment.parentFragmentManager, null)
    }
}

/** Stores the notification switch as the user left it. */
class NotificationsListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        // Stores the switch's state after the tap, so the stored value follows what the row shows.
        fragment.sharedPrefs.setNotifState(item.toggleState)
    }
}

/** Flips the stored biometrics preference. */
class BiometricsListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        // The row's state is not read. The new value is always the opposite of what is stored.
        fragment.sharedPrefs.setBiometricsState(!fragment.sharedPrefs.getBiometricsState())
    }
}

/** Goes to the recovery phrase screen (behind the PIN). */
class RecoveryPhraseListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        // Follows the same action-id rule as ChangeWalletListener.
        fragment.findNavController().navigate(R.id.action_newMenuFragment_to_menuMnemonicFragment)
    }
}

/** Opens the language sheet. */
class LanguageListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        // Like the other sheets, this one is shown on the parent's manager with no tag.
        SelectLanguageBottomSheet().show(fragment.parentFragmentManager, null)
    }
}

/** Opens the display currency sheet. */
class CoinListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        SelectCurrencyTypeBottomSheetFragment().show(fragment.parentFragmentManager, null)
    }
}

/** Opens the privacy policy in a browser. */
class PrivacyListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        // If no app handles ACTION_VIEW, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacyPolicy))))
    }
}

/** Opens the support site: the Persian one for "fa", the English one otherwise. */
class SupportListener(private val fragment: MenuFragment) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        // The language is compared exactly with "fa". A null or any other language gets the
        // English site.
        val url = if (fragment.sharedPrefs.getSharedLanguage() == "fa") "https://app.example/" else "https://app.example/en/"
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/** The logout row: action 4 is the logout that CallbackAdapter carries out. */
class SuccessListener(private val fragment: MenuFragment, private val action: Int) : MenuItemView.Listener {
    override fun onMenuItemClick(item: MenuItemView) {
        // The action number is passed on unchanged. This listener does not check it.
        CallbackAdapter(fragment, action).handleLogout()
    }
}
