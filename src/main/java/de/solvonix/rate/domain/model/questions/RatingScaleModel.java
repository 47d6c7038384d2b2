/*
 * Wraps one scale entry's string; the constructor throws through Intrinsics.checkNotNullParameter
 * on null, so value is never null once an instance exists.
 */
package de.solvonix.rate.domain.model.questions;

import kotlin.jvm.internal.Intrinsics;

public final class RatingScaleModel {
    public final String value;

    public RatingScaleModel(String value) {
        if (value != null) {
            this.value = value;
        } else {
            Intrinsics.checkNotNullParameter(value, "value");
            throw null;
        }
    }

    public final String getValue() {
        return this.value;
    }
}
