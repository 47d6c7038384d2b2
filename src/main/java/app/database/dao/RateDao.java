package app.database.dao;

/**
 * Declares no members.
 */
public interface RateDao {
}
