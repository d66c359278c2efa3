package com.walletconnect;

import com.squareup.sqldelight.ColumnAdapter;

/** SQLDelight's ColumnAdapter under its shrunk name (ProposalDao's column codecs). */
public interface j40<T, S> extends ColumnAdapter<T, S> {
}
