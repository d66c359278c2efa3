/*
 * Builds and hands out the shared data layer: an encrypted Room database, an HTTP client and a
 * Retrofit API service. Each comes from one ProviderFactory branch wrapped in CachedProvider,
 * while the shared-preference helpers are created anew on each call. The API service branch pulls
 * the HTTP client from its provider when it runs. walletRepository combines the database's DAOs,
 * the API service and preferences into one WalletRepositoryImpl. The database key lives in
 * encrypted preferences, so provideEncryptedPrefs must succeed before the database can open;
 * injectApp fills the app's preferences and forces the database to be built.
 */
package com.walletconnect;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.ixmerex.data.local.AppDataBase;
import com.ixmerex.data.local.EncryptSharedPref;
import com.ixmerex.data.local.SharedPrefManager;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.data.local.dao.CoinDao;
import com.ixmerex.data.local.dao.TokenDao;
import com.ixmerex.data.local.dao.TransactionDao;
import com.ixmerex.data.local.dao.WalletDao;
import com.ixmerex.wallet.App;

import java.security.Key;

import javax.crypto.KeyGenerator;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

public final class DatabaseComponent extends AppComponentBase {
    public Provider3<OkHttpClient> okHttpClientProvider;
    public Provider3<ApiService> apiServiceProvider;
    /**
     * Self-reference handed to the factories and the nested builders; it is this same object.
     */
    public final DatabaseComponent component = this;
    public final ContextHolder2 contextHolder;
    public Provider3<AppDataBase> appDataBaseProvider;

    // Id 0 builds the database, 1 the API service, 2 the HTTP client.
    public static final class ProviderFactory<T> implements Provider3<T> {
        public final DatabaseComponent component;
        public final int id;

        public ProviderFactory(DatabaseComponent databaseComponent, int i) {
            this.component = databaseComponent;
            this.id = i;
        }

        @Override
        public final T get() {
            // All construction sits inside one try, so checked exceptions such as the one
            // KeyGenerator.getInstance declares leave through sneakyThrow without being declared
            // or wrapped.
            try {
                int i = this.id;
                if (i != 0) {
                    if (i == 1) {
                        OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                        NullChecks.checkParameter(okHttpClient, "okHttpClient");
                        Retrofit.Builder builder = new Retrofit.Builder();
                        // The real host is the default; the system property points it elsewhere (tests).
                        builder.baseUrl(System.getProperty("ixmerex.api.base", "https://cdn.wallet.example/"));
                        builder.client(okHttpClient);
                        Gson gson = new Gson();
                        builder.addConverterFactory(GsonConverterFactory.create(gson));
                        Object service = builder.build().create(ApiService.class);
                        NullChecks.checkExpression(service, "Builder()\n            .b\u2026e(ApiService::class.java)");
                        return (T) service;
                    } else if (i == 2) {
                        // A client with the builder's defaults; no interceptors, timeouts or other
                        // settings are applied here.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        return (T) builder.build();
                    } else {
                        throw new AssertionError(i);
                    }
                } else {
                    // Database branch: the context is checked before the preferences or the key
                    // are touched.
                    Context context = this.component.contextHolder.context;
                    ProvisionChecks.requireProvided(context);
                    EncryptSharedPref pref = this.component.provideEncryptedPrefs();
                    // A new 256-bit AES key is generated each time this branch runs, but it is
                    // persisted only when no key is stored yet. An existing key is kept, so the
                    // database file keeps opening with the key it was created with.
                    KeyGenerator instance = KeyGenerator.getInstance("AES");
                    instance.init(256);
                    Key generateKey = instance.generateKey();
                    NullChecks.checkExpression(generateKey, "keyGen.generateKey()");
                    // Flag 0 is Base64.DEFAULT: the 32 key bytes encode to 44 characters followed
                    // by a line break, and that string is what gets stored.
                    String encodeToString = Base64.encodeToString(generateKey.getEncoded(), 0);
                    NullChecks.checkExpression(encodeToString, "randomKey");
                    Log.e("sdasdasd", "in room random ");
                    String dataBaseKey = pref.getDataBaseKey();
                    if (dataBaseKey != null) {
                        Log.e("sdasdasd", "in room random data not null  ");
                    } else {
                        Log.e("sdasdasd", "in room random data  null ");
                        pref.setDataBaseKey(encodeToString);
                    }
                    // Read back after the possible write, so the passphrase below is whatever is
                    // stored: the earlier key or the one just saved.
                    String storedKey = pref.getDataBaseKey();
                    Log.e("sdasdasd", "in room random after ");
                    androidx.room.RoomDatabase.Builder<AppDataBase> builder = new androidx.room.RoomDatabase.Builder<>(context, AppDataBase.class, "nobitex_wallet_db.db");
                    char[] keyChars;
                    if (storedKey != null) {
                        keyChars = storedKey.toCharArray();
                        NullChecks.checkExpression(keyChars, "this as java.lang.String).toCharArray()");
                    } else {
                        keyChars = null;
                    }
                    // SQLCipher's getBytes turns the passphrase characters into bytes, and
                    // SupportFactory makes Room open the file through SQLCipher with them.
                    byte[] keyBytes = SQLiteDatabase.getBytes(keyChars);
                    builder.openHelperFactory(new SupportFactory(keyBytes));
                    // When a schema change has no migration, Room drops and recreates the tables,
                    // so stored rows are lost.
                    builder.fallbackToDestructiveMigration();
                    return (T) builder.build();
                }
            } catch (Throwable undeclared) {
                // The type parameter is inferred as RuntimeException here, so the throw
                // type-checks while the original exception, checked or not, propagates unchanged.
                throw sneakyThrow(undeclared);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Nothing is built here; the three factories are only wrapped. Factory 1 reads
     * okHttpClientProvider when its get runs, not at construction, so the assignment order below
     * does not matter as long as all three are set before the first get.
     */
    public DatabaseComponent(ContextHolder2 contextHolder2) {
        this.contextHolder = contextHolder2;
        this.appDataBaseProvider = CachedProvider.wrap(new ProviderFactory<>(this.component, 0));
        this.okHttpClientProvider = CachedProvider.wrap(new ProviderFactory<>(this.component, 2));
        this.apiServiceProvider = CachedProvider.wrap(new ProviderFactory<>(this.component, 1));
    }

    /**
     * Fetches the database through its provider once per DAO, and requireProvided checks each DAO
     * before use. SharedPrefs is created new for this repository.
     */
    public static WalletRepositoryImpl walletRepository(DatabaseComponent component) {
        AppDataBase appDataBase = component.appDataBaseProvider.get();
        NullChecks.checkParameter(appDataBase, "appDataBase");
        WalletDao walletDao = appDataBase.walletDao();
        ProvisionChecks.requireProvided(walletDao);
        AppDataBase appDataBase2 = component.appDataBaseProvider.get();
        NullChecks.checkParameter(appDataBase2, "appDataBase");
        TransactionDao transactionDao = appDataBase2.transactionDao();
        ProvisionChecks.requireProvided(transactionDao);
        ApiService apiService = component.apiServiceProvider.get();
        AppDataBase appDataBase3 = component.appDataBaseProvider.get();
        NullChecks.checkParameter(appDataBase3, "appDataBase");
        TokenDao tokenDao = appDataBase3.tokenDao();
        ProvisionChecks.requireProvided(tokenDao);
        SharedPrefs sharedPrefs = component.provideSharedPrefs();
        AppDataBase appDataBase4 = component.appDataBaseProvider.get();
        NullChecks.checkParameter(appDataBase4, "appDataBase");
        CoinDao coinDao = appDataBase4.coinDao();
        ProvisionChecks.requireProvided(coinDao);
        NullChecks.checkParameter(apiService, "apiService");
        return new WalletRepositoryImpl(walletDao, transactionDao, apiService, tokenDao, sharedPrefs, coinDao);
    }

    @Override
    public final ScopedComponentBuilder scopedComponentBuilder() {
        return new ScopedComponentBuilder(this.component);
    }

    @Override
    public final NestedComponentBuilder nestedComponentBuilder() {
        return new NestedComponentBuilder(this.component);
    }

    @Override
    public final ImmutableSet getFeatureSet() {
        // This component contributes no features; the set is empty.
        return ImmutableSet.of();
    }

    /**
     * Returns a new wrapper on every call; the database branch uses it to read and store the
     * database key.
     */
    public final EncryptSharedPref provideEncryptedPrefs() {
        Context context = this.contextHolder.context;
        ProvisionChecks.requireProvided(context);
        return new EncryptSharedPref(context);
    }

    @Override
    public final void injectApp(App app) {
        // Preferences are assigned first. The database provider is then called only to build the
        // database, and its key setup, at injection time; the returned instance is not kept here.
        app.sharedPrefs = provideSharedPrefs();
        this.appDataBaseProvider.get();
    }

    @Override
    public final SharedPrefs provideSharedPrefs() {
        // Both helpers receive the same context, checked before each use, and every call returns
        // new objects.
        ContextHolder2 contextHolder2 = this.contextHolder;
        Context context = contextHolder2.context;
        ProvisionChecks.requireProvided(context);
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        Context context2 = contextHolder2.context;
        ProvisionChecks.requireProvided(context2);
        return new SharedPrefs(sharedPrefManager, context2);
    }
}
