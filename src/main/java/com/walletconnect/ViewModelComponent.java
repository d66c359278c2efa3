/*
 * Wires six view models to their dependencies: each field holds a ViewModelProvider with a fixed
 * id, and its get() switches on that id to build the repository chain from the DatabaseComponent
 * and return the view model. getViewModelFactories puts the six providers in a map keyed by each
 * view model's fully qualified class name, so a lookup by class name reaches the matching get().
 * The view model and its repository wrappers are created anew on every get() call.
 */
package com.walletconnect;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.ixmerex.data.local.AppDataBase;
import com.ixmerex.data.local.EncryptSharedPref;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.data.local.dao.BookmarkDao;
import com.ixmerex.data.local.dao.CoinDao;
import com.ixmerex.data.local.dao.ExchangeDao;
import com.ixmerex.wallet.login.UserViewModel;
import com.ixmerex.wallet.market.CoinsViewModel;
import com.ixmerex.wallet.menu.MenuViewModel;
import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel;
import com.ixmerex.wallet.trade.viewmodel.TradeViewModel;
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;

public final class ViewModelComponent extends CompositeListener {
    /**
     * Shared source of the API service, database, preferences and context for all six providers.
     */
    public final DatabaseComponent container;
    public ViewModelProvider<CoinsViewModel> coinsViewModelProvider;

    public ViewModelProvider<ExchangeViewModel> exchangeViewModelProvider;

    public ViewModelProvider<MenuViewModel> menuViewModelProvider;

    public ViewModelProvider<TradeViewModel> tradeViewModelProvider;

    public ViewModelProvider<UserViewModel> userViewModelProvider;

    public ViewModelProvider<WalletViewModel> walletViewModelProvider;

    /** Builds the view model selected by {@code id}. */
    public static final class ViewModelProvider<T> implements Provider3<T> {
        /**
         * Receives the same DatabaseComponent as component.container in the outer constructor;
         * only the id 5 branch reads it directly.
         */
        public final DatabaseComponent container;

        public final ViewModelComponent component;

        /**
         * Selects the branch in get(): 0 coins, 1 exchange, 2 menu, 3 trade, 4 user, 5 wallet; any
         * other value ends in an AssertionError.
         */
        public final int id;

        /**
         * The unchecked cast to T holds only while each id is paired with its matching type
         * parameter, as the outer constructor does.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            switch (id) {
                case 0: {
                    // Coins: the coin and bookmark DAOs come from two separate reads of the
                    // database provider, and together with both preference stores they build the
                    // repository, which is wrapped in a holder before reaching the view model.
                    DatabaseComponent root = component.container;
                    ApiService apiService = root.apiServiceProvider.get();
                    AppDataBase appDataBase = root.appDataBaseProvider.get();
                    NullChecks.checkNotNull(appDataBase, "appDataBase");
                    CoinDao coinDao = appDataBase.coinDao();
                    ProvisionChecks.requireProvided(coinDao);
                    AppDataBase bookmarkDataBase = root.appDataBaseProvider.get();
                    NullChecks.checkNotNull(bookmarkDataBase, "appDataBase");
                    BookmarkDao bookmarkDao = bookmarkDataBase.bookmarkDao();
                    ProvisionChecks.requireProvided(bookmarkDao);
                    SharedPrefs sharedPrefs = root.provideSharedPrefs();
                    EncryptSharedPref encryptedPrefs = root.provideEncryptedPrefs();
                    NullChecks.checkNotNull(apiService, "apiService");
                    return (T)new CoinsViewModel(new CoinRepositoryHolder(new CoinRepositoryImpl(
                            apiService, coinDao, bookmarkDao, sharedPrefs, encryptedPrefs)));
                }

                case 1: {
                    DatabaseComponent root = component.container;
                    ApiService apiService = root.apiServiceProvider.get();
                    AppDataBase appDataBase = root.appDataBaseProvider.get();
                    NullChecks.checkNotNull(appDataBase, "appDataBase");
                    ExchangeDao exchangeDao = appDataBase.exchangeDao();
                    ProvisionChecks.requireProvided(exchangeDao);
                    // The paging source makes its own calls to the API provider and for encrypted
                    // preferences, separate from those passed to the repository.
                    ExchangePagingSource pagingSource = new ExchangePagingSource(root.apiServiceProvider.get(), root.provideEncryptedPrefs());
                    EncryptSharedPref encryptedPrefs = root.provideEncryptedPrefs();
                    NullChecks.checkNotNull(apiService, "apiService");
                    return (T)new ExchangeViewModel(new ExchangeRepositoryHolder(new ExchangeRepositoryImpl(
                            apiService, exchangeDao, pagingSource, encryptedPrefs)));
                }

                case 2:
                    // MenuViewModel takes no dependencies.
                    return (T)new MenuViewModel();

                case 3: {
                    // Trade needs only the API service and the encrypted preferences.
                    DatabaseComponent root = component.container;
                    ApiService apiService = root.apiServiceProvider.get();
                    EncryptSharedPref encryptedPrefs = root.provideEncryptedPrefs();
                    NullChecks.checkNotNull(apiService, "apiService");
                    return (T)new TradeViewModel(new TradeRepositoryHolder(new TradeRepositoryImpl(
                            apiService, encryptedPrefs)));
                }

                case 4: {
                    DatabaseComponent root = component.container;
                    ApiService apiService = root.apiServiceProvider.get();
                    AppDataBase appDataBase = root.appDataBaseProvider.get();
                    EncryptSharedPref encryptedPrefs = root.provideEncryptedPrefs();
                    SharedPrefs sharedPrefs = root.provideSharedPrefs();
                    // The user repository also needs the application context held by the
                    // container, both preference stores, and the whole database rather than a
                    // single DAO.
                    Context context = root.contextHolder.context;
                    ProvisionChecks.requireProvided(context);
                    NullChecks.checkNotNull(apiService, "apiService");
                    NullChecks.checkNotNull(appDataBase, "appDataBase");
                    return (T)new UserViewModel(new UserRepository(new UserRepositoryImpl(context, appDataBase, encryptedPrefs, sharedPrefs, apiService)));
                }

                case 5:
                    // The wallet repository comes from the static
                    // DatabaseComponent.walletRepository helper, while the plain preferences are
                    // read through this provider's own container field.
                    return (T)new WalletViewModel(new WalletRepositoryHolder(DatabaseComponent.walletRepository(component.container)), container.provideSharedPrefs());
            }
            throw new AssertionError(id);
        }

        public ViewModelProvider(DatabaseComponent container, ViewModelComponent component, int id) {
            this.container = container;
            this.component = component;
            this.id = id;
        }
    }

    /**
     * Creates one provider per view model, with ids 0 to 5 in the order the fields are declared,
     * each holding this component so get() can reach its container.
     */
    public ViewModelComponent(DatabaseComponent container, ParentComponent parentComponent) {
        this.container = container;
        this.coinsViewModelProvider = new ViewModelProvider<CoinsViewModel>(container, this, 0);
        this.exchangeViewModelProvider = new ViewModelProvider<ExchangeViewModel>(container, this, 1);
        this.menuViewModelProvider = new ViewModelProvider<MenuViewModel>(container, this, 2);
        this.tradeViewModelProvider = new ViewModelProvider<TradeViewModel>(container, this, 3);
        this.userViewModelProvider = new ViewModelProvider<UserViewModel>(container, this, 4);
        this.walletViewModelProvider = new ViewModelProvider<WalletViewModel>(container, this, 5);
    }

    /**
     * Builds a new six-entry map on each call; its keys are plain strings, so they do not follow a
     * class rename or move.
     */
    @Override
    public final ImmutableMap getViewModelFactories() {
        return ImmutableMap.builderWithExpectedSize(6).put("com.ixmerex.wallet.market.CoinsViewModel", this.coinsViewModelProvider).put("com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel", this.exchangeViewModelProvider).put("com.ixmerex.wallet.menu.MenuViewModel", this.menuViewModelProvider).put("com.ixmerex.wallet.trade.viewmodel.TradeViewModel", this.tradeViewModelProvider).put("com.ixmerex.wallet.login.UserViewModel", this.userViewModelProvider).put("com.ixmerex.wallet.wallet.viewModel.WalletViewModel", this.walletViewModelProvider).build();
    }
}
