// Small working replacement of record-view's OnBasketAnimationEnd (not served here): called once a
// cancelled recording has been discarded.
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {
    void onAnimationEnd();
}
