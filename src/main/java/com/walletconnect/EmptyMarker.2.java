package com.walletconnect;

public interface EmptyMarker {}
