package com.walletconnect;

import androidx.fragment.app.FragmentManager;

/**
 * The fragment library's FragmentManagerImpl (package-private there): a plain {@link FragmentManager}.
 */
public final class FragmentManagerImpl extends FragmentManager {
}
