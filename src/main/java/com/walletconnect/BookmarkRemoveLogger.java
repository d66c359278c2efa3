package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Twin of BookmarkStateLogger for removals: one shared instance logs every bookmark removal
 * result: loading, success, or the error message.
 */
public final class BookmarkRemoveLogger extends LambdaBase implements Function1 {

    /**
     * Stateless, so one shared instance serves every removal.
     */
    public static final BookmarkRemoveLogger INSTANCE = new BookmarkRemoveLogger();

    public BookmarkRemoveLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Resource result = (Resource) value;
        // A null result, or any other Resource type, logs nothing; a non-Resource value fails the
        // cast above.
        if (result instanceof Resource.Loading) {
            AppLogger.INSTANCE.log("deleteBookmark Loading");
        } else if (result instanceof Resource.Success) {
            AppLogger.INSTANCE.log("deleteBookmark Success");
        } else if (result instanceof Resource.Error) {
            AppLogger.INSTANCE.log("deleteBookmark Error " + ((Resource.Error) result).message);
        }
        return Unit.INSTANCE;
    }
}
