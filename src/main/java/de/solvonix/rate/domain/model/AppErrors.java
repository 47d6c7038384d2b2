/*
 * Gathers the app's checked failure kinds as nested subclasses of one abstract Exception, so a
 * single catch of AppErrors covers them all and callers can branch with instanceof. All subclasses
 * except HttpCallFailureException carry no data.
 */
package de.solvonix.rate.domain.model;

import org.jetbrains.annotations.NotNull;

public abstract class AppErrors extends Exception {

    public AppErrors() {}

    public static final class ServerUnreachableException extends AppErrors {}

    public static final class NoNetworkException extends AppErrors {}

    public static final class TokenExpiredException extends AppErrors {}

    public static final class QuestionnairesUpdateError extends AppErrors {}

    public static final class HttpCallFailureException extends AppErrors {
        @NotNull public final String errorTitle;
        @NotNull public final String errorMessage;

        /**
         * Copies title and message out of the DomainError once, so a null error throws here. Since
         * no message is passed up to Exception, getMessage() returns null.
         */
        public HttpCallFailureException(@NotNull DomainError error) {
            this.errorTitle = error.getErrorTitle();
            this.errorMessage = error.getErrorMessage();
        }

        @NotNull
        public final String getErrorMessage() {
            return this.errorMessage;
        }

        @NotNull
        public final String getErrorTitle() {
            return this.errorTitle;
        }
    }

    public static final class WrongLoginCredentials extends AppErrors {}

    public static final class EmailNotConfirmed extends AppErrors {}

    public static final class InvalidStudyID extends AppErrors {}
}
