/*
 * Builds the saved-state Bundle that a StateRegistry asks for, reading from a source picked by
 * kind. Kind 0 treats source as a SaveableRegistry and copies its saved map into the Bundle. Every
 * other kind hands source to androidx.lifecycle.v0_2.a. The constructor does not check that kind
 * and source match, so the cast in saveState() fails if they do not.
 */
package app.compat;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import saveable.SaveableRegistry;
import savedstate.StateRegistry;

public final class BundleProvider implements StateRegistry.StateProvider {

    public final int kind;

    public final Object source;

    public BundleProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                {
                    Map<String, List<Object>> map = ((SaveableRegistry) source).performSave();
                    Bundle bundle = new Bundle();
                    for (Map.Entry<String, List<Object>> entry : map.entrySet()) {
                        String key = entry.getKey();
                        List value = entry.getValue();
                        // ArrayList values are stored as they are. Other List types are first
                        // copied into a new ArrayList, because putParcelableArrayList accepts only
                        // an ArrayList.
                        bundle.putParcelableArrayList(key,
                                value instanceof ArrayList ? (ArrayList) value : new ArrayList<>((Collection) value));
                    }
                    return bundle;
                }
            default:
                return androidx.lifecycle.v0_2.a((androidx.lifecycle.v0_2) source);
        }
    }
}
