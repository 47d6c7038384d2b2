/*
 * Declares an empty interface, with no methods, that StudyRepository implements.
 */
package app.local.repository;

public interface Repository {
}
