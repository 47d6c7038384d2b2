/*
 * Holds two flags about an offered update, whether a dialog should appear and whether the update
 * is required, with value-style toString, equals and hashCode over both flags.
 */
package app.rate.update;

public final class VersionUpdateModel {

    public boolean isDialogRequired;
    public boolean isUpdateRequired;

    public VersionUpdateModel(boolean isDialogRequired, boolean isUpdateRequired) {
        this.isDialogRequired = isDialogRequired;
        this.isUpdateRequired = isUpdateRequired;
    }

    @Override
    public String toString() {
        return "VersionUpdateModel(isDialogRequired=" + this.isDialogRequired + ", isUpdateRequired=" + this.isUpdateRequired + ")";
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1, so the four flag pairs hash to 0, 1, 31 and 32; for example,
        // dialog true and update false gives 31.
        return ((isDialogRequired ? 1 : 0) * 31) + (isUpdateRequired ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VersionUpdateModel) {
                    VersionUpdateModel model = (VersionUpdateModel) other;
                    if ((isDialogRequired == model.isDialogRequired)) {
                        if ((isUpdateRequired == model.isUpdateRequired)) {
                            return true;
                        }
                    }
            }
            return false;
        }
        return true;
    }
}
