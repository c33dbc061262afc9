/*
 * Orders Status items newest first by comparing the second argument's getLastModified before the
 * first's; any element that is not a Status fails the cast.
 */
package app.saving;

import com.zendelin.statussaver.data.models.Status;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StatusByTimestamp<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((Status) t2).getLastModified(), ((Status) t1).getLastModified());
    }
}
