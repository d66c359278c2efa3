/*
 * Activity-scoped dependency component built from a database component and a view model factory
 * provider. It passes both, plus itself, to each new ViewComponentBuilder. It pairs a fixed set of
 * six view model class names with a ViewModelMapCreator for the factory builder. It also fills the
 * activity's plain and encrypted preference fields from the database component.
 */
package com.walletconnect;

import android.util.Base64;

import com.google.common.collect.ImmutableSet;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.wallet.MainActivity;

import java.security.Key;
import java.util.Set;

import javax.crypto.KeyGenerator;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelModule extends ActivityScopeComponent {
    public final DatabaseComponent dependencies;
    public final ViewModelFactoryProvider factory;
    /**
     * Always this instance, handed to child builders as their parent component.
     */
    public final ViewModelModule self;
    public ViewModelModule(DatabaseComponent databaseComponent, ViewModelFactoryProvider abstractViewModelFactoryProvider) {
        this.self = this;
        this.dependencies = databaseComponent;
        this.factory = abstractViewModelFactoryProvider;
    }

    @Override
    public final ViewComponentBuilder getViewComponentBuilder() {
        return new ViewComponentBuilder(this.dependencies, this.factory, this.self);
    }

    @Override
    public final ViewModelFactories.ViewModelFactoryBuilder buildViewModelMap() {
        // Fully qualified class names of the view models this factory can create; ImmutableSet
        // keeps the listed order and cannot be changed.
        Set<String> immutableSet = ImmutableSet.of(
                "com.ixmerex.wallet.market.CoinsViewModel",
                "com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel",
                "com.ixmerex.wallet.menu.MenuViewModel",
                "com.ixmerex.wallet.trade.viewmodel.TradeViewModel",
                "com.ixmerex.wallet.login.UserViewModel",
                "com.ixmerex.wallet.wallet.viewModel.WalletViewModel"
        );
        return new ViewModelFactories.ViewModelFactoryBuilder(immutableSet, new ViewModelMapCreator(this.dependencies, this.factory));
    }

    @Override
    public final void injectActivity(MainActivity activity) {
        try {
            activity.sharedPrefs = this.dependencies.provideSharedPrefs();
            activity.encryptSharedPrefs = this.dependencies.provideEncryptedPrefs();

            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256);
            Key secretKey = keyGen.generateKey();
            Intrinsics.checkNotNullExpressionValue(secretKey, "keyGen.generateKey()");
            String randomKey = Base64.encodeToString(secretKey.getEncoded(), 0);
            Intrinsics.checkNotNullExpressionValue(randomKey, "randomKey");
        } catch (Throwable throwable) {
            // Checked exceptions, such as the one KeyGenerator.getInstance declares, propagate as
            // the same object without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Asks the database component on every call instead of keeping a copy.
     */
    @Override public final SharedPrefs getSharedPrefs() {
        return this.dependencies.provideSharedPrefs();
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original throwable is thrown as is.
        throw (T) thrown;
    }
}
