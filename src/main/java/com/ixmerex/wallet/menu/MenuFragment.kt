/*
 * Builds the wallet settings menu in code. After the layout is inflated, onViewCreated creates one
 * MenuItemView per setting, gives each an icon, title, style and a listener object that receives
 * this fragment, then inserts the items into settingsLayout in a fixed order. The log-out item
 * exists only while EncryptSharedPref holds a user token. WalletViewModel and MenuViewModel are
 * shared with the host activity, and a language tag posted to MenuViewModel.languageState switches
 * the locale and recreates the activity. onResume re-reads the stored notification state into the
 * notifications toggle.
 */
package com.ixmerex.wallet.menu

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import com.walletconnect.LocaleHelper as AppLocale
import com.walletconnect.AppLogger
import com.walletconnect.BiometricsListener
import com.walletconnect.ChangeWalletListener
import com.walletconnect.CoinListener
import com.walletconnect.FragmentMenuBinding
import com.walletconnect.LanguageListener
import com.walletconnect.NotificationsListener
import com.walletconnect.PrivacyListener
import com.walletconnect.RecoveryPhraseListener
import com.walletconnect.SuccessListener
import com.walletconnect.SupportListener
import com.walletconnect.ThemeListener
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import javax.inject.Inject

@AndroidEntryPoint
class MenuFragment : Hilt_MenuFragment() {


    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMenuBinding
    private val walletViewModel: WalletViewModel by activityViewModels()

    /**
     * Hilt injects this when the fragment attaches, so it is ready before onCreateView and
     * onViewCreated run.
     */
    @Inject
    lateinit var sharedPrefs: SharedPrefs
    /**
     * Activity-scoped, so this is the same instance that other fragments in the activity see. A
     * language set through it elsewhere reaches the observer registered in onViewCreated.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()

    @Inject
    lateinit var encryptSharedPref: EncryptSharedPref

    private lateinit var changeWalletSetting: MenuItemView
    private lateinit var notificationsSetting: MenuItemView
    private lateinit var themesSetting: MenuItemView
    private lateinit var biometricsSetting: MenuItemView
    private lateinit var recoveryPhraseSettings: MenuItemView
    private lateinit var supportSetting: MenuItemView
    /**
     * Public but initialized only when a user token is stored during onViewCreated. With no token,
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var logOutBtn: MenuItemView
    private lateinit var languageSetting: MenuItemView
    private lateinit var usdtRlsSelect: MenuItemView
    private lateinit var privacySetting: MenuItemView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false because the fragment manager attaches the returned root
        // to container itself.
        binding = FragmentMenuBinding.bind(inflater.inflate(R.layout.fragment_menu, container, false))
        Log.i("aasfasgfas", "onCreateView: ")
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.debug(" menu onViewCreated ")
        val network = sharedPrefs.sharedCoinNetwork ?: "usdt"
        var currencyStyle =MenuItemView.Style.DEFAULT

        if (network=="usdt" ) {
            currencyStyle =MenuItemView.Style.DEFAULT
        }

        // Every item follows the same recipe: icon, title, chevron, divider, style, then a
        // listener built around this fragment. The listener can then reach the fragment and its
        // public members, such as getBinding and logOutBtn.
        changeWalletSetting = MenuItemView(context).apply {
            setIcon(R.drawable.ic_main_wallet)
            setTitle(R.string.title_change_add_wallet)
            showChevron()
            showDivider()
            setStyle(MenuItemView.Style.DEFAULT)
            setListener(ChangeWalletListener(this@MenuFragment))
        }

        themesSetting = MenuItemView(context).apply {
            setIcon(R.drawable.ic_darklight)
            setTitle(R.string.title_theme)
            showChevron()
            showDivider()
            setStyle(MenuItemView.Style.DEFAULT)
            setListener(ThemeListener(this@MenuFragment))
        }

        notificationsSetting = MenuItemView(context).apply {
            setIcon(R.drawable.ic_notif)
            setTitle(R.string.title_notifications)
            showChevron()
            showDivider()
            // The only item using the TOGGLE style. Its toggleState is filled from stored prefs in
            // onResume, not here.
            setStyle(MenuItemView.Style.TOGGLE)
            setListener(NotificationsListener(this@MenuFragment))
        }

        biometricsSetting = MenuItemView(context).apply {
            setIcon(R.drawable.ic_settings_biometrics)
            setTitle(R.string.title_biometrics)
            showChevron()
            showDivider()
            setStyle(MenuItemView.Style.DEFAULT)
            setListener(BiometricsListener(this@MenuFragment))
        }

        recoveryPhraseSettings = MenuItemView(context).apply {
            setIcon(R.drawable.ic_show_recovery)
            setTitle(R.string.title_recovery_phrase)
            showChevron()
            showDivider()
            setStyle(MenuItemView.Style.DEFAULT)
            setListener(RecoveryPhraseListener(this@MenuFragment))
        }

            // The log-out item is built only while a token is stored. If userToken is null,
            // logOutBtn stays uninitialized.
            encryptSharedPref.userToken?.let {
                logOutBtn = MenuItemView(context).apply {
                    setIcon(R.drawable.ic_logout_)
                    setTitle(R.string.title_logout)
                    showChevron( )
                    showDivider()
                    setStyle(MenuItemView.Style.DEFAULT)
                    setListener(SuccessListener(this@MenuFragment, 4))
                }

            }


        languageSetting = MenuItemView(context).apply {
            setIcon(R.drawable.ic_language)
            setTitle(R.string.title_lanuage)
            showChevron()
            showDivider()
            setStyle(MenuItemView.Style.DEFAULT)
            setListener(LanguageListener(this@MenuFragment))
        }
        usdtRlsSelect= MenuItemView(context).apply {
            setIcon(R.drawable.ic_currency)
            setTitle(R.string.title_coin)
            showChevron()
            showDivider( )
            setStyle(MenuItemView.Style.DEFAULT)
            setListener(CoinListener(this@MenuFragment))
        }

        privacySetting= MenuItemView(context).apply {
            setIcon(R.drawable.ic_privacy_new)
            setTitle(R.string.privacy )
            showChevron()
            showDivider()
            setStyle(MenuItemView.Style.DEFAULT)
            setListener(PrivacyListener(this@MenuFragment))
        }



        supportSetting = MenuItemView(context).apply {
            setIcon(R.drawable.ic_new_support)
            setTitle(R.string.title_support)
            showChevron()
            showDivider()
            setStyle(MenuItemView.Style.DEFAULT)
            setListener(SupportListener(this@MenuFragment))
        }




        AppLogger.info("shared notif in fragment is ${sharedPrefs.getNotifState()}");
        AppLogger.info("shared state in fragment is ${notificationsSetting.toggleState}");
        AppLogger.info("user token in menu first present: ${encryptSharedPref.userToken != null}");

        // The explicit indices 0 to 9 fix the visible order of the items. Each index must not
        // exceed the layout's current child count, or addView throws IndexOutOfBoundsException.
        binding.settingsLayout.addView(changeWalletSetting, 0)
        binding.settingsLayout.addView(recoveryPhraseSettings,1)
        binding.settingsLayout.addView(usdtRlsSelect, 2)
        binding.settingsLayout.addView(notificationsSetting, 3)
        binding.settingsLayout.addView(themesSetting, 4)
        binding.settingsLayout.addView(biometricsSetting, 5)
        binding.settingsLayout.addView(privacySetting, 6)
        binding.settingsLayout.addView(supportSetting, 7)
        binding.settingsLayout.addView(languageSetting, 8)
        // Uses the same token check that built logOutBtn, so the item is only added when it was
        // created above.
        encryptSharedPref.userToken?.let {
            binding.settingsLayout.addView(logOutBtn, 9)
        }

        // Tied to viewLifecycleOwner, so the observer is removed when this view is destroyed.
        // Calling recreate rebuilds the activity and this fragment, and the menu is laid out again
        // under the new locale.
        menuViewModel.languageState.observe(viewLifecycleOwner) {
            AppLogger.debug("in observe language $it")

            AppLocale.setLocale(requireActivity(), it)
            requireActivity().recreate()
        }
    }

    /**
     * Returns the binding set in onCreateView. Calling it before then throws.
     */
    fun getBinding(): FragmentMenuBinding {
        return binding
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the fragment returns to the foreground. Any notification state saved to
        // prefs while the fragment was paused shows up in the toggle.
        notificationsSetting.toggleState = sharedPrefs.getNotifState()
    }

    companion object {
        const val ZERO = 0

    }
}
