/*
 * Abstract host base that binds a FragmentActivity as both its activity and its context and
 * creates its own FragmentManagerImpl and Handler. Subclasses supply permission checks, dumping,
 * the layout inflater, menu invalidation and the activity returned by getFragmentManager.
 */
package com.walletconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import java.io.PrintWriter;

public abstract class FragmentHost<E> extends ViewProvider {
    public final Activity activity;
    public final Context context;
    public final FragmentManagerImpl fragmentManager;
    public final Handler handler;

    public FragmentHost(FragmentActivity fragmentActivity) {
        // A no-argument Handler binds to the calling thread's Looper, so construction must happen
        // on a thread that has one.
        Handler handler = new Handler();
        this.fragmentManager = new FragmentManagerImpl();
        this.activity = fragmentActivity;
        // A null activity throws with the message "context == null" after the manager and handler
        // were already built, so no host exists without a context.
        if (fragmentActivity != null) {
            this.context = fragmentActivity;
            this.handler = handler;
            return;
        }
        throw new NullPointerException("context == null");
    }

    public abstract boolean checkPermission(String str);

    public abstract void dump(PrintWriter printWriter, String[] strArr);

    public abstract FragmentActivity getFragmentManager();

    public abstract LayoutInflater getLayoutInflater();

    public abstract void invalidateOptionsMenu();
}
