/*
 * Stores properties in a hash map keyed by integer, boxing each int key on every lookup, insert
 * and removal. has and containsKey give the same answer, and get forwards to getValue2. Neither
 * read fills in a fallback: a missing key yields null, and defaults come only from getDefault,
 * which callers must ask for separately.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractKeyValueStore<T extends PdfCanvasStateManager> implements PdfCanvasStateManager {
    /**
     * Holds every stored property. A key maps to at most one value, so a second put with the same
     * key replaces the first, and a value may itself be null.
     */
    public Map<Integer, Object> m_data = new HashMap<>();

    @Override // com.obrodex.tuzhuanzhuan.PdfCanvasStateManager
    public boolean has(int key) {
        return containsKey(key);
    }

    @Override // com.obrodex.tuzhuanzhuan.PdfCanvasStateManager
    public boolean containsKey(int key) {
        return this.m_data.containsKey(Integer.valueOf(key));
    }

    @Override // com.obrodex.tuzhuanzhuan.PdfCanvasStateManager
    public void remove(int property) {
        this.m_data.remove(Integer.valueOf(property));
    }

    @Override // com.obrodex.tuzhuanzhuan.PdfCanvasStateManager
    public void put(int key, Object value) {
        this.m_data.put(Integer.valueOf(key), value);
    }

    @Override // com.obrodex.tuzhuanzhuan.PdfCanvasStateManager
    public <T1> T1 get(int key) {
        // The cast is unchecked, so a value of the wrong type fails with a ClassCastException
        // where the caller assigns the result, not here.
        return (T1) getValue2(key);
    }

    @Override // com.obrodex.tuzhuanzhuan.PdfCanvasStateManager
    public <T1> T1 getValue2(int key) {
        return (T1) this.m_data.get(Integer.valueOf(key));
    }

    // Keys 43 to 50 default to a zero point length; others have no default.
    @Override // com.obrodex.tuzhuanzhuan.PdfCanvasStateManager
    public <T1> T1 getDefault(int key) {
        // Any key outside the listed range falls through to null, the same result a read of a
        // missing key gives.
        switch (key) {
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                return (T1) LengthValue.points(0.0F);
            default:
                return null;
        }
    }
}
