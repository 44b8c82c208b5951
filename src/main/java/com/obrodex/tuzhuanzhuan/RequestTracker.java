package com.obrodex.tuzhuanzhuan;

import com.bumptech.glide.request.Request;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks image-loading requests in a weak set plus a strong pending list. cancelRequest removes a
 * request from both collections and clears it when either held it.
 */
public class RequestTracker {
    public final List<Request> pendingRequests = new ArrayList<>();
    public boolean isPaused;
    /**
     * Weak keys let a request held only here be garbage collected.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<Request, Boolean>());

    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }

    public boolean cancelRequest(Request request) {
        if (request == null) {
            // A null request counts as cancelled and returns true.
            return true;
        }
        boolean removedFromRequests = this.requests.remove(request);
        // The pending-list removal sits left of the || so it always runs, so both collections are
        // updated.
        boolean isRemoved = this.pendingRequests.remove(request) || removedFromRequests;
        if (isRemoved) {
            request.clear();
        }
        return isRemoved;
    }
}
