/*
 * Maps ad unit ids to their AdSignalHolder. Putting an id again replaces its holder, getSignal
 * returns null for an unknown id, and getSignalMap returns the field itself rather than a copy.
 */
package com.gl.unityadsdk;

import java.util.HashMap;
import java.util.Map;

public class AdSignalStore {
    public Map<String, AdSignalHolder> signalMap = new HashMap<String,AdSignalHolder>();

    public Map<String, AdSignalHolder> getSignalMap(){
        return signalMap;
    }

    public AdSignalHolder getSignal(String adUnitId)
    {
        return signalMap.get(adUnitId);
    }
    public void putSignal(String adUnitId, AdSignalHolder holder)
    {
        signalMap.put(adUnitId, holder);
    }
}
