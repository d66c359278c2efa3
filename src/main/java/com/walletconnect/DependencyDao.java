package com.walletconnect;

import java.util.List;

/**
 * The two queries of WorkManager's dependency table that {@link DependencyDao_Impl} answers.
 */
public interface DependencyDao {
    boolean hasCompletedPrerequisites(String id);

    /**
     * Returns the ids of work waiting on prerequisiteId; the list is empty when nothing does.
     */
    List<String> getDependentWorkIds(String prerequisiteId);
}
