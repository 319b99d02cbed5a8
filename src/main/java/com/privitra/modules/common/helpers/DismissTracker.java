/*
 * Keeps a process-wide registry of dialogs grouped by string key, so they can be dismissed later
 * by key or all at once. One lazily built instance owns the map; addDialog appends, removeDialog
 * drops one entry, and the dismiss methods call dismiss on each stored dialog, then empty the
 * lists and drop their keys.
 */
package com.privitra.modules.common.helpers;

import android.app.Dialog;
import android.content.DialogInterface;

import app.extends_.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DismissTracker {
    private static volatile DismissTracker instance;
    private Map<String, List<DialogInterface>> dialogsByKey = Collections.synchronizedMap(new HashMap<>());

    private DismissTracker() {
    }

    public static DismissTracker getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (instance == null) {
            synchronized (DismissTracker.class) {
                if (instance == null) {
                    instance = new DismissTracker();
                }
            }
        }
        return instance;
    }

    public void addDialog(String key, Dialog dialog) {
        List synchronizedList = dialogsByKey.get(key);
        if (synchronizedList == null) {
            // The first dialog for a key gets a new synchronized list, which the put below stores;
            // re-storing an existing list changes nothing.
            synchronizedList = Collections.synchronizedList(new ArrayList());
        }
        // There is no duplicate check, so adding the same dialog twice keeps two entries.
        synchronizedList.add(dialog);
        dialogsByKey.put(key, synchronizedList);
    }

    public boolean removeDialog(String key, DialogInterface dialogInterface) {
        List list = dialogsByKey.get(key);
        if (list == null || dialogInterface == null) {
            return false;
        }
        // List.remove drops only the first matching entry and reports whether one was found.
        return list.remove(dialogInterface);
    }

    public void dismissDialogs(String key) {
        List<DialogInterface> list = dialogsByKey.get(key);
        if (list != null) {
            for (DialogInterface dialogInterface : list) {
                // Each dismiss is caught and logged so that one failing dialog does not stop the
                // rest.
                try {
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    Logger.exception(e);
                }
            }
            list.clear();
        }
        // The key is removed even when no list was stored for it.
        dialogsByKey.remove(key);
    }

    public void dismissAll() {
        for (Map.Entry<String, List<DialogInterface>> entry : dialogsByKey.entrySet()) {
            List<DialogInterface> list = entry.getValue();
            if (list != null) {
                for (DialogInterface dialogInterface : list) {
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
                list.clear();
            }
        }
        dialogsByKey.clear();
    }
}
