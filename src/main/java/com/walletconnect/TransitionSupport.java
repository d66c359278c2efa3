/*
 * Maps the Object-typed transition operations of FragmentTransitionBase onto
 * android.transition.Transition. Each override casts its arguments to Transition or TransitionSet
 * and calls the platform API. Target edits walk nested TransitionSets recursively and leave alone
 * any leaf with id, name or type filters. Merging and wrapping build new TransitionSets around the
 * given transitions. Listeners and epicenter callbacks are attached for visibility restoration,
 * shared-element handling and fragment completion.
 */
package com.walletconnect;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class TransitionSupport extends FragmentTransitionBase {

    // True when the transition targets views by id, name or type
    public static boolean hasTargetFilters(Transition transition) {

        return !FragmentTransitionBase.isNullOrEmpty(transition.getTargetIds()) || !FragmentTransitionBase.isNullOrEmpty(transition.getTargetNames()) || !FragmentTransitionBase.isNullOrEmpty(transition.getTargetTypes());
    }

    @Override
    public void addTargetView(View view, Object transition) {
        ((Transition)transition).addTarget(view);
    }

    @Override
    public void addTargetsRecursive(Object transitionObject, ArrayList<View> views) {
        Transition transition = (Transition)transitionObject;
        if (transition == null) {
            return;
        }
        int index;
        int count;
        TransitionSet transitionSet;
        // Sets are opened and each child handled in turn. A leaf receives the views only when it
        // has no filters and no explicit targets, so transitions already aimed at specific views
        // keep their aim. Example: for a set holding a Fade filtered by id and a plain Slide, only
        // the Slide gets the views.
        if (transition instanceof TransitionSet) {

            transitionSet = (TransitionSet)transition;

            index = 0;

            for(count = transitionSet.getTransitionCount(); index < count; ++index) {
                addTargetsRecursive(transitionSet.getTransitionAt(index), views);
            }
        } else if (!hasTargetFilters(transition) && FragmentTransitionBase.isNullOrEmpty(transition.getTargets())) {

            index = 0;

            for(count = views.size(); index < count; ++index) {
                transition.addTarget(views.get(index));
            }
        }

    }

    @Override
    public void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition)transition);
    }

    @Override
    public boolean canHandle(Object transition) {
        // instanceof is false for null, so null is reported as not handled.
        return transition instanceof Transition;
    }

    @Override
    public Object cloneTransition(Object transition) {
        // Null passes through as null instead of throwing.
        return transition != null ? ((Transition)transition).clone() : null;
    }

    @Override
    public Object mergeTransitions(Object enterTransition, Object exitTransition, Object sharedTransition) {
        Transition enter = (Transition) enterTransition;
        Transition exit = (Transition) exitTransition;
        Transition shared = (Transition) sharedTransition;

        Transition transition;
        // With both present, ordering 1 is TransitionSet.ORDERING_SEQUENTIAL, so enter runs to the
        // end before exit starts, in the order added.
        if (enter != null && exit != null) {
            transition = new TransitionSet().addTransition(enter).addTransition(exit).setOrdering(1);
        } else if (enter == null) {
            transition = exit != null ? exit : null;
        } else {
            transition = enter;
        }

        TransitionSet combined;
        // The shared-element transition goes into a further set whose default ordering plays it
        // together with the enter/exit result. Example: enter and shared gives {enter, shared};
        // all three give {{enter then exit}, shared}; shared alone gives a set holding only
        // shared.
        if (shared != null) {
            combined = new TransitionSet();
            if (transition != null) {
                combined.addTransition(transition);
            }

            combined.addTransition(shared);
            transition = combined;
        }

        return transition;

    }

    @Override
    public Object chainTransitions(Object methodInvocation, Object transitions) {
        // A fresh TransitionSet plays its children together by default. The first argument is
        // added only when non-null, ahead of the second.
        TransitionSet transitionSet = new TransitionSet();
        if (methodInvocation != null) {
            transitionSet.addTransition((Transition)methodInvocation);
        }

        transitionSet.addTransition((Transition)transitions);

        return transitionSet;
    }

    @Override
    public void setVisibilityListener(Object transition, View view, ArrayList<View> list) {
        ((Transition)transition).addListener(new VisibilityRestoreListener(view, list));
    }

    @Override
    public void setSharedElementListener(Object transition, Object entering, ArrayList names, Object removing, ArrayList exiting) {

        ((Transition)transition).addListener(new TargetRemovalListener(this, entering, names, removing, exiting));

    }

    @Override
    public void setEpicenterFromView(View view, Object transitionObject) {
        // A null view leaves the transition's epicenter callback as it was. Bounds are measured on
        // screen by the base helper.
        if (view != null) {
            Transition transition = (Transition)transitionObject;
            Rect epicenter = new Rect();
            FragmentTransitionBase.getBoundsOnScreen(view, epicenter);

            EpicenterRect callback = new EpicenterRect(epicenter);

            transition.setEpicenterCallback(callback);
        }
    }

    /**
     * A null or empty rect makes the callback report no epicenter, because EpicenterRectCallback
     * returns null in that case.
     */
    @Override
    public void setEpicenterRect(Object transition, Rect rect) {
        ((Transition)transition).setEpicenterCallback(new EpicenterRectCallback(rect));
    }

    @Override
    public void addFragmentListener(Object transition, CancelSignal signal, androidx.fragment.app.k listener) {
        ((Transition)transition).addListener(new TransitionEndListener(listener));
    }

    @Override
    public void setEnterTargets(Object transitionObject, View view, ArrayList<View> list) {
        // The transition must be a TransitionSet, or the cast throws. The set's own target list is
        // cleared and refilled in place.
        Transition transition = ((TransitionSet)transitionObject);
        List<View> targets = transition.getTargets();
        targets.clear();

        int size = list.size();
        for (int index = 0; index < size; ++index) {

            // Each view is added together with its children through the base helper.
            FragmentTransitionBase.addViewWithChildren(list.get(index), targets);

        }

        // view goes into both the set's targets and the caller's list, so the caller's list grows
        // by one. The recursive pass then hands the whole list to children that have no filters
        // and no targets.
        targets.add(view);
        list.add(view);
        addTargetsRecursive(transition, list);
    }

    @Override
    public void replaceTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        TransitionSet transitionSet = (TransitionSet)transitionObject;
        // A null set is ignored. Otherwise the set's own targets become exactly newTargets before
        // its children are updated.
        if (transitionSet != null) {
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(newTargets);
            replaceTargetsRecursive(transitionSet, oldTargets, newTargets);
        }

    }

    @Override
    public Object wrapTransition(Object transition) {
        // Null stays null; otherwise the transition becomes the only child of a new TransitionSet.
        if (transition == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition)transition);
        return transitionSet;
    }

    public void replaceTargetsRecursive(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        Transition transition = (Transition)transitionObject;
        int index;
        int count;
        TransitionSet transitionSet;
        if (transition instanceof TransitionSet) {

            transitionSet = (TransitionSet)transition;

            index = 0;

            for(count = transitionSet.getTransitionCount(); index < count; ++index) {
                replaceTargetsRecursive(transitionSet.getTransitionAt(index), oldTargets, newTargets);
            }
        } else if (!hasTargetFilters(transition)) {
            List<View> targets = transition.getTargets();
            // A leaf changes only when its targets match oldTargets as a collection: same size,
            // and containing every old view. Example: targets [A,B] with oldTargets [B,A] and
            // newTargets [C] end as [C]; targets [A,B,D] are left alone.
            if (targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // A null newTargets adds nothing, so a matching leaf ends with its old targets
                // removed and none in their place.
                if (newTargets == null) {
                    count = 0;
                } else {
                    count = newTargets.size();
                }

                for(index = 0; index < count; ++index) {
                    transition.addTarget(newTargets.get(index));
                }

                // New views are added before old ones are removed; the old ones are removed from
                // the end of oldTargets backwards.
                for(index = oldTargets.size() - 1; index >= 0; --index) {
                    transition.removeTarget(oldTargets.get(index));
                }
            }
        }

    }
}
