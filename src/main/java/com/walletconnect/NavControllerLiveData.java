package com.walletconnect;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

/** The NavController of the selected bottom tab (MainActivity's per-tab navigation). */
public final class NavControllerLiveData extends MutableLiveData<NavController> {
}
