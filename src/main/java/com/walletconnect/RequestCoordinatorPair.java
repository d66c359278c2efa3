/*
 * Coordinates a primary request and a fallback request under a shared lock, starting the fallback
 * only after the primary fails. Each side keeps a state code that the methods below set and test:
 * 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed. A success from either side and a failure
 * of the fallback are reported to the parent coordinator. Permission checks defer to the parent
 * before asking whether the request is the currently valid side.
 */
package com.walletconnect;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator;

public final class RequestCoordinatorPair implements RequestCoordinator, Request {
    public volatile Request first;
    /**
     * Both sides start at 3, so a fresh pair reports isCleared as true.
     */
    public int firstState = 3;
    /**
     * Guards both state codes; isValidRequest relies on its callers already holding it.
     */
    public final Object lock;
    public final RequestCoordinator parent;
    public volatile Request second;
    public int secondState = 3;

    public RequestCoordinatorPair(Object obj, RequestCoordinator parentCoordinator) {
        this.lock = obj;
        this.parent = parentCoordinator;
    }

    // The second request only counts once the first one has failed.
    public final boolean isValidRequest(Request request) {
        return request.equals(this.first) || (this.firstState == 5 && request.equals(this.second));
    }

    @Override
    public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.lock) {
            z = this.first.isAnyResourceSet() || this.second.isAnyResourceSet();
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(Request request) {
        // Equivalent only to another pair whose primary and fallback are each equivalent; this
        // comparison does not take the lock.
        if (!(request instanceof RequestCoordinatorPair)) {
            return false;
        }
        RequestCoordinatorPair requestCoordinatorPair = (RequestCoordinatorPair) request;
        return this.first.isEquivalentTo(requestCoordinatorPair.first) && this.second.isEquivalentTo(requestCoordinatorPair.second);
    }

    @Override
    public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
            if (request.equals(this.first)) {
                this.firstState = 4;
            } else if (request.equals(this.second)) {
                this.secondState = 4;
            }
            // Reports the pair itself upward, whichever side succeeded.
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
                coordinator.onRequestSuccess(this);
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.firstState = 3;
            this.first.clear();
            // The fallback is cleared only if it has left state 3, so a fallback that never
            // started is not touched.
            if (this.secondState != 3) {
                this.secondState = 3;
                this.second.clear();
            }
        }
    }

    @Override
    public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            // Allowed only when the parent, if any, allows the pair and the request is the
            // currently valid side; the two methods below follow the same rule.
            z = (coordinator == null || coordinator.canSetImage(this)) && isValidRequest(request);
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            z = (coordinator == null || coordinator.canNotifyStatusChanged(this)) && isValidRequest(request);
        }
        return z;
    }

    @Override
    public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            z = this.firstState == 3 && this.secondState == 3;
        }
        return z;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.firstState == 4 || this.secondState == 4;
        }
        return z;
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            // Follows parents up to one that has none; a pair without a parent is its own root.
            root = coordinator != null ? coordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator coordinator = this.parent;
            z = (coordinator == null || coordinator.canNotifyCleared(this)) && isValidRequest(request);
        }
        return z;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // Calling begin while already running does nothing, and begin never starts the
            // fallback.
            if (this.firstState != 1) {
                this.firstState = 1;
                this.first.begin();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.firstState == 1 || this.secondState == 1;
        }
        return z;
    }

    @Override
    public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
            // Only a fallback failure is final and is passed to the parent; any other request is
            // taken as the primary failing.
            if (request.equals(this.second)) {
                this.secondState = 5;
                RequestCoordinator coordinator = this.parent;
                if (coordinator != null) {
                    coordinator.onRequestFailed(this);
                    return;
                }
                return;
            }
            // After a primary failure the fallback begins unless it is already running, for
            // example moving from state 3 to 1 and calling second.begin().
            this.firstState = 5;
            if (this.secondState != 1) {
                this.secondState = 1;
                this.second.begin();
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only running sides are paused, moving from 1 to 2; sides in any other state keep
            // their code.
            if (this.firstState == 1) {
                this.firstState = 2;
                this.first.pause();
            }
            if (this.secondState == 1) {
                this.secondState = 2;
                this.second.pause();
            }
        }
    }
}
