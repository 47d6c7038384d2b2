/*
 * Two constants, each holding a fixed label string that getSexType returns unchanged.
 */
package de.solvonix.rate.data.model;

public enum Sex {

    MAN("Man"),
    WOMAN("Woman");

    public final String sexType;

    Sex(String sexType) {
        this.sexType = sexType;
    }

    public final String getSexType() {
        return sexType;
    }
}
