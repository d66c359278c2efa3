package com.walletconnect;

import androidx.lifecycle.MutableLiveData;

/** androidx.lifecycle.MutableLiveData under its shrunk name ex2; j sets the value. */
public class ex2<T> extends MutableLiveData<T> {
    /**
     * setValue must be called on the main thread; other threads need postValue.
     */
    public void j(T value) {
        setValue(value);
    }
}
