/*
 * Runnable that chooses its work by kind. Kind 0 loads emoji font data for an androidx.emoji2
 * loader: it fetches a font and builds a Typeface and a metadata repository from the font's mapped
 * file. It then reports the repository or any failure to the loader's callback while holding the
 * loader's lock, and calls loader.b() in both outcomes. Any other kind logs an inactivity message
 * and calls finish on the barcode-scanner object's field a.
 */
package com.walletconnect;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.nio.MappedByteBuffer;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                androidx.emoji2.text.g.b loader = (androidx.emoji2.text.g.b) this.target;
                // If no callback is set when the task starts, it returns at once without calling
                // loader.b().
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    c91 font = loader.d();
                    int result = font.e;
                    if (result == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any nonzero result becomes an exception, which the catch below hands to the
                    // callback.
                    if (result != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
                    }
                    androidx.emoji2.text.h repo;
                    try {
                        ((vs4.a) null).a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        c91[] fonts = {font};
                        Typeface typeface = l15.a.b(context, fonts, 0);
                        MappedByteBuffer buffer = t15.e(loader.a, font.a);
                        // A missing buffer or Typeface is turned into an exception so that it goes
                        // down the failure path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            ((vs4.a) null).a("EmojiCompat.MetadataRepo.create");
                            repo = new androidx.emoji2.text.h(typeface, cs2.a(buffer));
                        } finally {
                            ((vs4.a) null).b();
                        }
                    } finally {
                        ((vs4.a) null).b();
                    }
                    synchronized (loader.d) {
                        // The callback is read again under the lock. If it is null at this point,
                        // the repository is dropped without notice.
                        androidx.emoji2.text.d.h callback = loader.h;
                        if (callback != null) {
                            callback.b(repo);
                        }
                    }
                    // b() follows both the success and the failure reports, so the loader's final
                    // step runs either way.
                    loader.b();
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.d.h callback = loader.h;
                        if (callback != null) {
                            // Every Throwable, including errors raised while building the typeface
                            // or the repository, reaches the callback here.
                            callback.a(th);
                        }
                    }
                    loader.b();
                }
                return;
            }
            default: {
                com.journeyapps.barcodescanner.b manager = (com.journeyapps.barcodescanner.b) this.target;
                int i = com.journeyapps.barcodescanner.b.n;
                manager.getClass();
                Log.d("b", "Finishing due to inactivity");
                // Runs only for kinds other than 0.
                manager.a.finish();
                return;
            }
        }
    }
}
