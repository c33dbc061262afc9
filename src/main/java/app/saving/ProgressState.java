/*
 * Immutable count of completed and failed items out of a fixed total. advance and recordFailure
 * build new instances through copy, so a caller must keep the returned state or the update is
 * lost.
 */
package app.saving;

public final class ProgressState {
    public final int progress;
    public final int total;
    public final int failures;

    public ProgressState(int progress, int total, int failures) {
        this.progress = progress;
        this.total = total;
        this.failures = failures;
    }

    public final int getFailures() {
        return failures;
    }

    public final int getTotal() {
        return total;
    }

    public final int getProgress() {
        return progress;
    }

    /** Increment progress by one. */
    public final ProgressState advance() {
        return this.copy(this.progress + 1, this.total, this.failures);
    }

    /** Record a failure. */
    public final ProgressState recordFailure() {
        return this.copy(this.progress, this.total, this.failures + 1);
    }

    /** @return true if no failures recorded */
    public final boolean hasNoFailures() {
        return this.failures == 0;
    }

    /** @return {@code true} if action reached the total. */
    public final boolean isFinished() {
        // Finished when successes, failures or their sum reach total; e.g. total 5, progress 3,
        // failures 2 passes only the sum test. The non-short-circuit | evaluates all three tests.
        return(this.progress == this.total)
                |(this.failures == this.total)/*failure total*/
                |((this.progress + this.failures) == this.total);
    }

    /** @return {@code int} percentage of total completed. */
    public final int getPercent() {
        // Counts only progress, not failures, and rounds up: 1 of 3 gives 33.33, so 34. With total
        // 0, progress 0 gives NaN, cast to 0, while any positive progress gives Infinity, cast to
        // Integer.MAX_VALUE.
        return (int) Math.ceil((double) this.progress / (double) this.total * 100);
    }

    public static ProgressState copy$default(ProgressState state, int progress, int total, int failures, int mask, Object marker) {
        // Mask bits 1, 2 and 4 keep this state's progress, total and failures in place of the
        // matching arguments; e.g. state (3,5,1), arguments (0,0,9) and mask 4 give (0,0,1).
        return state.copy((mask & 1) != 0 ? state.progress : progress, (mask & 2) != 0 ? state.total : total, (mask & 4) != 0 ? state.failures : failures);
    }

    public final ProgressState copy(int progress, int total, int failures) {
        return new ProgressState(progress, total, failures);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgressState) {
                ProgressState progressState = (ProgressState) obj;
                if (this.progress == progressState.progress && this.total == progressState.total && this.failures == progressState.failures) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((Integer.hashCode(this.progress) * 31) + Integer.hashCode(this.total)) * 31) + Integer.hashCode(this.failures);
    }

    public String toString() {
        return "ProgressState(progress=" + this.progress + ", total=" + this.total + ", failures=" + this.failures + ")";
    }
}
