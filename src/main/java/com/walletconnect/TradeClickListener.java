/*
 * Click handler tied to a TradeFragment, with its action chosen by the mode given at construction.
 * Mode 0 sets the fragment view model's state to false. Any other mode applies the fraction 0.5
 * through applyPercent, passing the binding's tv50Percent text view.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;

import com.ixmerex.wallet.trade.TradeFragment;

public final class TradeClickListener implements View.OnClickListener {
    public final int mode;
    public final TradeFragment fragment;

    @Override
    public final void onClick(View view) {
        TradeFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                int i = TradeFragment.INIT_FLAG;
                // The fragment is checked before its view model is used.
                NullChecks.checkParameter(fragment, "this$0");
                fragment.getViewModel().state.setValue(Boolean.FALSE);
                return;
            default:
                int i2 = TradeFragment.INIT_FLAG;
                NullChecks.checkParameter(fragment, "this$0");
                TradeBinding tradeBinding = fragment.binding;
                if (tradeBinding == null) {
                    // If throwUninitializedProperty returns instead of throwing, the explicit
                    // throw null still stops execution here.
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                TextView textView = tradeBinding.tv50Percent;
                NullChecks.checkExpression(textView, "binding.tv50Percent");
                // 0.5d is the fraction handed to applyPercent together with the text view it came
                // from.
                fragment.applyPercent(0.5d, textView);
                return;
        }
    }

    /**
     * The mode chooses the branch in onClick: 0 for the state reset, and any other value for the
     * 50% action.
     */
    public TradeClickListener(TradeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
