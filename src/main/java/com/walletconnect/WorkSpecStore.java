/*
 * Declares storage for WorkSpec records: bulk insert, removal by id, and a pending check.
 */
package com.walletconnect;

import androidx.work.impl.model.WorkSpec;

public interface WorkSpecStore {

    void insertAll(WorkSpec... workSpec);

    void deleteById(String id);

    boolean hasPending();
}
