/*
 * Handles the answer to whether a wallet already exists during twenty-four-word import. An
 * existing wallet only produces a short toast. Otherwise the words collected in resultWord are
 * passed, with a cache file named "test", to the view model's loadWalletFile. The view model's
 * feeResult is then observed on the view lifecycle with a gx4 callback that carries the fragment,
 * name, password and resultWord.
 */
package com.ixmerex.wallet.wallet;

import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.walletconnect.bd2;
import com.walletconnect.gf1;
import com.walletconnect.gx4;
import com.walletconnect.rn3;
import com.walletconnect.w35;

import java.io.File;

public final class TwentyFourWordExistObserver extends bd2 implements gf1 {
    
    private final TwentyFourWordFragment twentyFourWordFragment;
    
    private final String name;
    
    private final String password;
    
    private final rn3<StringBuilder> resultWord;
    
    public TwentyFourWordExistObserver(TwentyFourWordFragment twentyFourWordFragment, String name, String password, rn3 resultWord) {
        super(1);
        this.twentyFourWordFragment = twentyFourWordFragment;
        this.name = name;
        this.password = password;
        this.resultWord = resultWord;
    }
    
    @Override
    public final Object invoke(Object existWallet) {
        // Unboxing needs a non-null Boolean; a null emission throws NullPointerException here.
        boolean condition = (Boolean) existWallet;
        if (condition) {
            Toast.makeText(twentyFourWordFragment.requireContext(), twentyFourWordFragment.getString(io.ixmerex.R.string.exist_wallet), Toast.LENGTH_SHORT).show();
        } else {
            File cacheFile = new File(twentyFourWordFragment.requireActivity().getCacheDir(), "test");
            twentyFourWordFragment.getViewModel().loadWalletFile(cacheFile, resultWord.c.toString());
            // The removeObservers call below clears every observer that this view lifecycle owner
            // has on feeResult, not only ones added here.
            LiveData result = twentyFourWordFragment.getViewModel().feeResult;
            // The previous observer is replaced each time this branch runs, tied to the view
            // lifecycle.
            result.removeObservers(twentyFourWordFragment.getViewLifecycleOwner());
            result.observe(twentyFourWordFragment.getViewLifecycleOwner(), new TwentyFourWordFragment.LambdaCallbackAdapter(new gx4(twentyFourWordFragment, name, password, resultWord)));
        }
        return w35.a;
    }
}
