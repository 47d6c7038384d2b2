// Small working replacement of swipe-reveal-layout's ViewBinderHelper (not served here): keeps each
// bound item's open state by its id across recycled SwipeRevealLayouts, closes a layout by id, and
// with setOpenOnlyOne(true) closes the others when one opens.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.openListener = null;
        if (openIds.contains(id)) layout.open(false); else layout.close(false);
        layout.openListener = opened -> {
            if (!opened) { openIds.remove(id); return; }
            if (openOnlyOne) for (String other : openIds.toArray(new String[0])) closeLayout(other);
            openIds.add(id);
        };
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }

    public void setOpenOnlyOne(boolean openOnlyOne) { this.openOnlyOne = openOnlyOne; }
}
