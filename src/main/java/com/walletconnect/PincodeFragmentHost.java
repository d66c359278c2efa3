/*
 * Callback for code that receives a PincodeFragment through attachFragment.
 */
package com.walletconnect;

import com.ixmerex.wallet.PincodeFragment;

public interface PincodeFragmentHost {
  void attachFragment(PincodeFragment fragment);
}
