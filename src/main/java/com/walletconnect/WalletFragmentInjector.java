/*
 * Fills dependencies into the app's fragment screens. Each inject method takes one fragment and
 * writes into its public fields the plain or encrypted preferences, or an adapter built from them,
 * fetched from the DatabaseComponent at call time. a() returns the parent ViewModelModule's jl0.c
 * value. The parameterless overrides have empty bodies, so calling them does nothing. Whether two
 * fragments share one preferences object depends on the component's provider methods.
 */
package com.walletconnect;

import android.content.Context;

import com.ixmerex.FirstPageFragment;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.wallet.PincodeFragment;
import com.ixmerex.wallet.market.BookmarksFragment;
import com.ixmerex.wallet.market.MarketAllFragment;
import com.ixmerex.wallet.market.MarketRlsFragment;
import com.ixmerex.wallet.market.MarketUsdtFragment;
import com.ixmerex.wallet.menu.ChangePasswordFragment;
import com.ixmerex.wallet.menu.MenuFragment;
import com.ixmerex.wallet.menu.MenuWalletIssueFragment;
import com.ixmerex.wallet.menu.NewMenuFragment;
import com.ixmerex.wallet.menu.SelectCurrencyTypeBottomSheetFragment;
import com.ixmerex.wallet.menu.SelectLanguageBottomSheet;
import com.ixmerex.wallet.menu.SelectMainWalletFragment;
import com.ixmerex.wallet.menu.SelectWalletFragment;
import com.ixmerex.wallet.trade.ConfirmTradeSheet;
import com.ixmerex.wallet.trade.DexFragment;
import com.ixmerex.wallet.trade.ExchangeHistoryFragment;
import com.ixmerex.wallet.trade.MarketTradeFragment;
import com.ixmerex.wallet.trade.SelectMarketExchangeFragment;
import com.ixmerex.wallet.trade.SelectMarketTradeSheetFragment;
import com.ixmerex.wallet.trade.TradeFragment;
import com.ixmerex.wallet.wallet.ConfirmSecretPhraseFragment;
import com.ixmerex.wallet.wallet.SelectThemeFragment;
import com.ixmerex.wallet.wallet.TransactionDetailFragment;
import com.ixmerex.wallet.wallet.TwelveWordFragment;
import com.ixmerex.wallet.wallet.TwentyFourWordFragment;
import com.ixmerex.wallet.wallet.WalletDetailFragment;
import com.ixmerex.wallet.wallet.WalletFragment;
import com.ixmerex.wallet.wallet.WalletIssueFragment;
import com.ixmerex.wallet.wallet.WelcomePageFragment;
import com.ixmerex.wallet.walletconnect.ApproveWalletConnectFragment;

/* Injects dependencies into the app's fragments. */
public final class WalletFragmentInjector extends CompositeInterfaces {

    /**
     * Source of every preferences object and of the Context this injector hands out; it is read
     * again on each injection, and nothing is cached here.
     */
    public final DatabaseComponent component;

    /**
     * Used only by a(), which forwards to it.
     */
    public final ViewModelModule parentComponent;

    public WalletFragmentInjector(DatabaseComponent component, ViewModelModule parentComponent) {
        super();
        this.component = component;
        this.parentComponent = parentComponent;
    }

    @Override
    public jl0.c a() {
        return parentComponent.a();
    }


    /**
     * Empty hook with no fields to fill; the other parameterless overrides below are empty in the
     * same way.
     */
    @Override
    public void D() {
    }

    @Override
    public void injectWelcomePage(WelcomePageFragment welcomePageFragment) {
        // The welcome screen gets only the encrypted preferences; no plain SharedPrefs field is
        // set.
        welcomePageFragment.encryptSharedPref = component.provideEncryptedPrefs();
    }


    @Override
    public void g() {
    }

    @Override
    public void e() {
    }

    @Override
    public void injectMenu(MenuFragment menuFragment) {
        DatabaseComponent component = this.component;
        // The menu screen takes both the plain and the encrypted store.
        menuFragment.sharedPrefs = component.provideSharedPrefs();
        component.provideSharedPrefs();
        menuFragment.encryptSharedPref = component.provideEncryptedPrefs();
    }

    @Override
    public void injectWalletIssue(WalletIssueFragment walletIssueFragment) {
        walletIssueFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void W() {
    }

    @Override
    public void attachFragment(PincodeFragment pincodeFragment) {
        // The PIN screen receives only the encrypted store.
        pincodeFragment.encryptSharedPrefs = component.provideEncryptedPrefs();
    }

    @Override
    public void injectDex(DexFragment dexFragment) {
        // No field is set for this screen. The provider runs first, then getClass makes a null
        // fragment throw NullPointerException; injectWalletDetail, onApprove,
        // injectTransactionDetail and injectMarketUsdt follow the same pattern.
        component.provideSharedPrefs();
        dexFragment.getClass();
    }

    @Override
    public void onChangePasswordRequested(ChangePasswordFragment fragment) {
        fragment.encryptedPrefs = component.provideEncryptedPrefs();
    }

    @Override
    public void injectMenuWalletIssue(MenuWalletIssueFragment fragment) {
        fragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectSelectMainWallet(SelectMainWalletFragment selectMainWalletFragment) {
        selectMainWalletFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void onWalletSelected(SelectWalletFragment walletFragment) {
        walletFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectWalletDetail(WalletDetailFragment walletDetailFragment) {
        component.provideSharedPrefs();
        walletDetailFragment.getClass();
    }

    @Override
    public void injectSelectCurrencyType(SelectCurrencyTypeBottomSheetFragment currencyTypeBottomSheetFragment) {
        currencyTypeBottomSheetFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void onFragmentReady(WalletFragment walletFragment) {
        walletFragment.sharedPrefs = component.provideSharedPrefs();

        component.provideEncryptedPrefs();
    }

    @Override
    public void onApprove(ApproveWalletConnectFragment approveWalletConnectFragment) {
        component.provideSharedPrefs();
        approveWalletConnectFragment.getClass();
    }

    @Override
    public void i0() {
    }

    @Override
    public void injectBookmarks(BookmarksFragment fragment) {
        fragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectMarketAll(MarketAllFragment marketAllFragment) {
        marketAllFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectMarketRls(MarketRlsFragment marketRlsFragment) {
        marketRlsFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectSelectMarketExchange(SelectMarketExchangeFragment marketExchangeFragment) {
        DatabaseComponent component = this.component;
        // The Context is read straight from the component's contextHolder and must pass
        // ProvisionChecks.requireProvided before the adapter is built with it.
        Context context = component.contextHolder.context;
        ProvisionChecks.requireProvided(context);
        SharedPrefs prefs = component.provideSharedPrefs();
        // The adapter and the fragment each get preferences from a separate provideSharedPrefs
        // call, so whether they hold one object depends on the component.
        marketExchangeFragment.adapter = new ExchangeMarketAdapter(context, prefs);
        marketExchangeFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectSelectMarketTradeSheet(SelectMarketTradeSheetFragment selectMarketTradeFragment) {
        selectMarketTradeFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectSelectLanguage(SelectLanguageBottomSheet selectLanguageBottomSheet) {
        selectLanguageBottomSheet.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectSelectTheme(SelectThemeFragment selectThemeFragment) {
        selectThemeFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectExchangeHistory(ExchangeHistoryFragment exchangeHistoryFragment) {
        // The history screen gets no preferences field of its own; the preferences go only into
        // its new ExchangeHistoryAdapter.
        exchangeHistoryFragment.adapter = new ExchangeHistoryAdapter(component.provideSharedPrefs());
    }

    @Override
    public void injectTrade(TradeFragment tradeFragment) {
        DatabaseComponent component = this.component;
        // Like injectMenu, the trade screen takes both the plain and the encrypted store.
        tradeFragment.sharedPrefs = component.provideSharedPrefs();

        tradeFragment.encryptSharedPref = component.provideEncryptedPrefs();
    }

    @Override
    public void injectConfirmTrade(ConfirmTradeSheet confirmTradeSheet) {
        confirmTradeSheet.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectTwelveWord(TwelveWordFragment twelveWordFragment) {
        // The twelve-word, twenty-four-word and confirmation phrase screens read only the
        // encrypted store.
        twelveWordFragment.encryptSharedPref = component.provideEncryptedPrefs();
    }

    @Override
    public void injectTwentyFourWord(TwentyFourWordFragment twentyFourWordFragment) {
        twentyFourWordFragment.encryptSharedPref = component.provideEncryptedPrefs();
    }

    @Override
    public void injectConfirmSecretPhrase(ConfirmSecretPhraseFragment confirmSecretPhraseFragment) {
        confirmSecretPhraseFragment.encryptSharedPref = component.provideEncryptedPrefs();
    }

    @Override
    public void q() {
    }

    @Override
    public void attachMenuFragment(NewMenuFragment menu) {
        // The newer menu screen gets the plain preferences only, whereas injectMenu also sets the
        // encrypted store.
        menu.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void l() {
    }

    @Override
    public void w() {
    }

    @Override
    public void m() {
    }

    @Override
    public void f0() {
    }

    @Override
    public void X() {
    }

    @Override
    public void L() {
    }

    @Override
    public void injectTransactionDetail(TransactionDetailFragment transactionDetailFragment) {
        component.provideSharedPrefs();
        transactionDetailFragment.getClass();
    }

    @Override
    public void injectFirstPage(FirstPageFragment firstPageFragment) {
        firstPageFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void injectMarketUsdt(MarketUsdtFragment marketUsdtFragment) {
        component.provideSharedPrefs();
        marketUsdtFragment.getClass();
    }

    @Override
    public void e0() {
    }

    @Override
    public void h0() {

    }

    @Override
    public void h() {

    }
    @Override
    public void injectMarketTrade(MarketTradeFragment marketTradeFragment) {
        marketTradeFragment.sharedPrefs = component.provideSharedPrefs();
    }

    @Override
    public void g0() {

    }

    @Override
    public void c() {

    }

    @Override
    public void O() {

    }

    @Override
    public void t() {

    }

    @Override
    public void s() {

    }

    @Override
    public void n() {

    }

    @Override
    public void Y() {

    }

    @Override
    public void G() {

    }

    @Override
    public void x() {

    }

    @Override
    public void I() {

    }

    @Override
    public void J() {

    }

    @Override
    public void r() {

    }

    @Override
    public void z() {

    }

    @Override
    public void E() {

    }

    /**
     * AssetDetail, CreatePassword, CreateWalletByType, CustomToken, FragmentSendAsset and
     * ImportWalletByType: their Hilt_ classes call inject(); they have no injected fields.
     */
    @Override
    public void inject() {
    }
}
