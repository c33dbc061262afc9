package app.saving;

import app.billing.model.MediaType;
import app.ui.tabs.FileCategory;
import app.ui.settings.AppPreferences;
import app.util.FileUtils;
import app.util.ImageUtilsKt;

import com.zendelin.statussaver.data.models.Status;
import com.zendelin.statussaver.utils.Dimensions;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class StatusRepository {
    public final AppPreferences settingsHelper;

    public StatusRepository(AppPreferences settingsHelper) {
        Intrinsics.checkParameterIsNotNull(settingsHelper, "settingsHelper");
        this.settingsHelper = settingsHelper;
    }

    public final Object loadStatuses(StatusSource source, Continuation<? super List<Status>> continuation) {
        // Suspends the caller until the list is built in the context given by withContext.
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new LoadProviderStatusesCoroutine(this, source).run(cont), continuation);
    }

    public final Object loadSavedStatuses(FileCategory category, Continuation<? super List<Status>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> new LoadSavedStatusesCoroutine(this, category).run(cont), continuation);
    }

    public final MediaType detectType(File file) {
        // GIF is tested first, so a file matching both GIF and image is typed GIF; anything
        // unmatched is UNKNOWN.
        return FileUtils.isGif(file) ? MediaType.GIF : FileUtils.isImage(file) ? MediaType.IMAGE : FileUtils.isVideo(file) ? MediaType.VIDEO
                : MediaType.UNKNOWN;
    }

    public final Dimensions readDimensions(File file, MediaType mediaType) {
        Dimensions dimensions = null;
        // Only IMAGE and GIF read dimensions; UNKNOWN and VIDEO return null, so callers must
        // handle null.
        switch (mediaType) {
            case UNKNOWN:
                dimensions = null;
                break;
            case IMAGE:
            case GIF:
                dimensions = ImageUtilsKt.getImageDimensions(file);
                break;
            case VIDEO:
                break;
            default:
                // Reached only if MediaType gains a constant without a branch here.
                throw new NoWhenBranchMatchedException();
        }
        return dimensions;
    }

    /**
     * Processes the given statuses, passing each progress update to {@code action}.
     * The progress state is shared through a reference guarded by a mutex.
     *
     * @param statuses {@code List<Status>} of statuses.
     * @param action   receives the current {@link ProgressState}.
     */
    public final Object processStatuses(List<Status> statuses, Function2<? super ProgressState, ? super Continuation<? super Unit>, ?> action, Continuation<? super Unit> continuation) {
        Ref.ObjectRef progressRef = new Ref.ObjectRef<>();
        // Starts at 0 of statuses.size() with no failures; an empty list starts already finished
        // because progress equals total.
        progressRef.element = new ProgressState(0, statuses.size(), 0);
        // Created unlocked; the same mutex and reference go to the worker so every update to the
        // shared state goes through the lock.
        Mutex mutex = MutexKt.Mutex(false);
        return CoroutineScopeKt.coroutineScope((scope, cont) -> new DeleteStatusesCoroutine(scope, (ProgressState) progressRef.element, statuses, action, mutex).run(cont), continuation);
    }

    /**
     * Processes the given statuses, passing each progress update to {@code action}.
     * The progress state is shared through a reference guarded by a mutex.
     *
     * @param statuses {@code List<Status>} of statuses.
     * @param onSaved  receives a {@link File}.
     * @param action   receives the current {@link ProgressState}.
     */
    public final Object processStatusesWithProgress(List<Status> statuses, Function2<? super File, ? super Continuation<? super Unit>, ?> onSaved, Function2<? super ProgressState, ? super Continuation<? super Unit>, ?> action, Continuation<? super Unit> continuation) {
        Ref.ObjectRef progressRef = new Ref.ObjectRef<>();
        progressRef.element = new ProgressState(0, statuses.size(), 0);
        Mutex mutex = MutexKt.Mutex(false);
        // Unlike processStatuses, the worker also receives this repository and the onSaved
        // callback.
        return CoroutineScopeKt.coroutineScope((scope, cont) -> new SaveStatusesCoroutine(scope, this, statuses, action, progressRef, mutex, onSaved).run(cont), continuation);
    }
}
