/*
 * Wraps one scale value string and turns it into the domain-layer RatingScaleModel of the same
 * name through asDomain.
 */
package de.solvonix.rate.data.model.questions.rating;

import app.rate.data.mapper.DomainConvertible;

import org.jetbrains.annotations.NotNull;

public final class RatingScaleModel implements DomainConvertible<de.solvonix.rate.domain.model.questions.RatingScaleModel> {

    @NotNull
    public final String value;

    public RatingScaleModel(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * Builds a new domain object on every call, each carrying this value.
     */
    @Override
    public de.solvonix.rate.domain.model.questions.RatingScaleModel asDomain() {
        return new de.solvonix.rate.domain.model.questions.RatingScaleModel(getValue());
    }
}
