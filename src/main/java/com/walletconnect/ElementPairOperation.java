/*
 * Subclasses implement processPair. visitPair throws on a null operand, then passes both operands
 * to processPair in the same order.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public abstract class ElementPairOperation extends NatMath {
  @Override
  public final void visitPair(PairOperand first, PairOperand second) {
    Intrinsics.checkNotNullParameter(first, "first");
    Intrinsics.checkNotNullParameter(second, "second");
    processPair(first, second);
  }

  public abstract void processPair(PairOperand first, PairOperand second);
}
