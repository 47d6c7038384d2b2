/*
 * Reports data source that only keeps the injected ProfileRepository in a public field and
 * declares no methods of its own.
 */
package app.rate.study;

import app.data.remote.ProfileRepository;
import app.rate.core.domain.repository.ReportsDataSource;

public final class ReportsRepository implements ReportsDataSource {
    public final ProfileRepository reportsRemoteRepo;

    public ReportsRepository(ProfileRepository reportsRemoteRepo) {
        this.reportsRemoteRepo = reportsRemoteRepo;
    }
}
