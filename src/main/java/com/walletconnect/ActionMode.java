/*
 * Declares the abstract contract for a contextual UI mode. Implementations supply the title,
 * subtitle, custom view and menu, and close the mode through finish. The nested callback interface
 * receives the create, prepare, item-click and destroy events for a mode.
 */
package com.walletconnect;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Contextual mode of the user interface with its own title, subtitle, custom view and menu.
 */
public abstract class ActionMode {
    /**
     * Free slot for caller-owned data attached to the mode; the base class never reads it.
     */
    public Object tag;
    /**
     * Public and mutable, and held apart from the abstract getter and setter, which
     * implementations define.
     */
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract android.view.Menu getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitleResId(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitleResId(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptionalHint(boolean titleOptional);

    /**
     * Callback interface for action modes.
     */
    public interface ActionModeCallback {

        void onDestroyActionMode(ActionMode mode);

        boolean onCreateActionMode(ActionMode mode, android.view.Menu menu);

        boolean onPrepareActionMode(ActionMode mode, android.view.Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);
    }


}
