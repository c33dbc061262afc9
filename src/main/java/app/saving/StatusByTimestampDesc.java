/*
 * Puts newer Status items first because getLastModified of t2 is compared before that of t1;
 * non-Status elements fail the cast.
 */
package app.saving;

import com.zendelin.statussaver.data.models.Status;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StatusByTimestampDesc<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((Status) t2).getLastModified(), ((Status) t1).getLastModified());
    }
}
