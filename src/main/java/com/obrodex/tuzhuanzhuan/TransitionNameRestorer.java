/*
 * Rewrites the transition names of a list of views by looking names up in a map in reverse. For
 * each view that has a name, it finds the map key whose value equals that name and sets the key as
 * the new name. A view whose name matches no value gets a null transition name; views without a
 * name are left unchanged.
 */
package com.obrodex.tuzhuanzhuan;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TransitionNameRestorer implements Runnable {
    public final Map nameMap;
    public final ArrayList views;

    /**
     * The TransitionOwner argument is not kept.
     */
    public TransitionNameRestorer(TransitionOwner transitionOwner, ArrayList arrayList, Map map) {
        this.views = arrayList;
        this.nameMap = map;
    }

    @Override // java.lang.Runnable
    public void run() {
        String str;
        int size = this.views.size();
        for (int i = 0; i < size; i++) {
            View view = (View) this.views.get(i);
            AtomicInteger idCounter = ViewSupport.idCounter;
            String transitionName = view.getTransitionName();
            if (transitionName != null) {
                // Find the key whose value is the current transition name, or null if none matches.
                Iterator it = this.nameMap.entrySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // If several keys map to the same name, the first one in the map's
                        // iteration order wins.
                        if (transitionName.equals(entry.getValue())) {
                            str = (String) entry.getKey();
                            break;
                        }
                    } else {
                        str = null;
                        break;
                    }
                }
                view.setTransitionName(str);
            }
        }
    }
}
