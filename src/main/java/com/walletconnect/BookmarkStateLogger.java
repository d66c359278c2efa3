/*
 * Logs the progress of an add-bookmark request: invoke takes a Resource and writes one AppLogger
 * line for Loading, Success or Error, with the error message appended for Error. Other Resource
 * types are not logged, and it always returns Unit.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookmarkStateLogger extends LambdaBase implements Function1 {

    public static final BookmarkStateLogger INSTANCE = new BookmarkStateLogger();

    public BookmarkStateLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Resource result = (Resource) value;
        if (result instanceof Resource.Loading) {
            AppLogger.INSTANCE.log("addBookmark Loading");
        } else if (result instanceof Resource.Success) {
            AppLogger.INSTANCE.log("addBookmark Success");
        } else if (result instanceof Resource.Error) {
            AppLogger.INSTANCE.log("addBookmark Error " + ((Resource.Error) result).message);
        }

        return Unit.INSTANCE;
    }
}
