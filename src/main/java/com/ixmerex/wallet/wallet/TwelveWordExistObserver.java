/*
 * Handles the answer to whether a wallet already exists during twelve-word import. An existing
 * wallet only produces a short toast. Otherwise the words collected in resultWord are passed, with
 * a cache file named "test", to the view model's loadWalletFile. The view model's feeResult is
 * then observed on the view lifecycle with a cx4 callback that carries the fragment, name,
 * password and resultWord.
 */
package com.ixmerex.wallet.wallet;

import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.walletconnect.bd2;
import com.walletconnect.cx4;
import com.walletconnect.gf1;
import com.walletconnect.rn3;
import com.walletconnect.uq4;
import com.walletconnect.w35;

import java.io.File;

public final class TwelveWordExistObserver extends bd2 implements gf1 {
    
    private final TwelveWordFragment twelveWordFragment;
    
    private final String name;
    
    private final String password;
    
    private final rn3<StringBuilder> resultWord;
    
    public TwelveWordExistObserver(TwelveWordFragment twelveWordFragment, String name, String password, rn3 resultWord) {
        super(1);
        this.twelveWordFragment = twelveWordFragment;
        this.name = name;
        this.password = password;
        this.resultWord = resultWord;
    }
    
    @Override
    public final Object invoke(Object existWallet) {
        uq4.a.a("is exist " + existWallet);
        // Unboxing needs a non-null Boolean; a null emission throws NullPointerException here.
        boolean condition = (Boolean) existWallet;
        if (condition) {
            Toast.makeText(twelveWordFragment.requireContext(), twelveWordFragment.getString(io.ixmerex.R.string.exist_wallet), Toast.LENGTH_SHORT).show();
        } else {
            File cacheFile = new File(twelveWordFragment.requireActivity().getCacheDir(), "test");
            twelveWordFragment.getViewModel().loadWalletFile(cacheFile, resultWord.c.toString());
            // The removeObservers call below clears every observer that this view lifecycle owner
            // has on feeResult, not only ones added here.
            LiveData result = twelveWordFragment.getViewModel().feeResult;
            // Each non-duplicate emission replaces the observer on feeResult for the view
            // lifecycle.
            result.removeObservers(twelveWordFragment.getViewLifecycleOwner());
            result.observe(twelveWordFragment.getViewLifecycleOwner(), new TwelveWordFragment.FunctionObserverAdapter(new cx4(twelveWordFragment, name, password, resultWord)));
        }
        return w35.a;
    }
}
