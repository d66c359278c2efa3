/*
 * Handles clicks in the token list on the asset detail screen by selecting the token and moving to
 * the send screen.
 */
package com.walletconnect;

import com.ixmerex.domain.model.Token;
import com.ixmerex.wallet.wallet.AssetDetailFragment;

import io.ixmerex.R;

public final class ItemClickHandler implements TokenListAdapter2.TokenClickListener {

    public final AssetDetailFragment fragment;

    public ItemClickHandler(AssetDetailFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onTokenSelected(Token token) {
        AppLogger.a.c("itemclick " + token);
        // The token is stored in the view model before navigation, so the send screen opens with
        // it already selected.
        fragment.getViewModel().selectToken(token);
        // No arguments are passed; the destination relies on the selection made above.
        FragmentExtensions.l(fragment).navigate(R.id.action_assetDetailFragment_to_fragmentSendAsset, null);
    }

    @Override
    public final void onTokenToggled(Token token) {
    }
}
