/*
 * Timer task that checks storage permission on each run. When permission is granted, it launches a
 * coroutine on the IO dispatcher to scan for new files. The watcher service serves both as the
 * permission context and as the coroutine scope.
 */
package app.event2;

import app.util.AndroidUtils;

import com.zendelin.statussaver.service.StatusWatcherService;

import kotlinx.coroutines.Dispatchers;

import java.util.TimerTask;

public final class StatusWatcherTask extends TimerTask {

    public final StatusWatcherService service;

    public StatusWatcherTask(StatusWatcherService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Without permission the run only logs a warning and returns, so no scan starts.
        if (!AndroidUtils.hasStoragePermissions(service)) {
            timber.log.Timber.w("no storage permissions");
            return;
        }

        // The coroutine receives this task and the service. It runs in the service's scope, so it
        // is tied to that scope's lifetime.
        kotlinx.coroutines.BuildersKt.launch(service, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ScanNewFilesCoroutine(this, service));
    }
}
