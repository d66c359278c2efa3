/*
 * Applies a Result state to the send-asset fragment. Loading clears the shown values. Success
 * writes the pair's BigDecimal and BigInteger into two text views and hides the error view. Error
 * clears the values and shows the error view. Any other type changes nothing.
 */
package com.walletconnect;

import android.view.View;

import com.ixmerex.wallet.wallet.FragmentSendAsset;

import java.math.BigDecimal;
import java.math.BigInteger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendAssetStateObserver extends Lambda implements Function1 {
  public SendAssetStateObserver(FragmentSendAsset fragmentSendAsset) {
    super(1);
    this.fragmentSendAsset = fragmentSendAsset;
  }

  @Override
  public final Object invoke(Object state) {
    // A non-Result argument fails this cast with ClassCastException.
    Result result = (Result) state;
    if (result instanceof Result.Loading) {
      FragmentSendAsset.clearValues(fragmentSendAsset);

      return Unit.INSTANCE;
    }

    if (result instanceof Result.Success) {
      // The binding is checked before each use. When it is null, Kotlin's uninitialized-property
      // exception naming binding is thrown, so the throw null is never reached.
      FragmentSendAssetBinding binding = fragmentSendAsset.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Result.Success success = (Result.Success) result;
      // The first element of the pair goes to tvDecimalValue and the second to tvIntegerValue. For
      // example, Pair(1.50, 150) shows "1.50" and "150".
      binding.tvDecimalValue.setText(
          ((BigDecimal) ((Pair) success.data).getFirst()).toString());
      binding = fragmentSendAsset.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.tvIntegerValue.setText(
          ((BigInteger) ((Pair) success.data).getSecond()).toString());
      binding = fragmentSendAsset.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.errorView.setVisibility(View.GONE);
    } else if (result instanceof Result.Error) {
      // Values are cleared first, so no stale amount stays visible next to the error view.
      FragmentSendAsset.clearValues(fragmentSendAsset);
      FragmentSendAssetBinding binding = fragmentSendAsset.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      binding.errorView.setVisibility(View.VISIBLE);
    }

    return Unit.INSTANCE;
  }

  public final FragmentSendAsset fragmentSendAsset;
}
