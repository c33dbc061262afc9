package app.event2;

import app.util.AndroidUtils;

import com.zendelin.statussaver.service.StatusWatcherService;

import f.b.da;

import java.util.TimerTask;

public final class StatusWatcherTask extends TimerTask {

    public final StatusWatcherService service;

    public StatusWatcherTask(StatusWatcherService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Without storage permissions, this run only logs and starts no scan.
        if (!AndroidUtils.hasStoragePermissions(service)) {
            i.a.b_2.d("no storage permissions");
            return;
        }

        // Passes this task to ScanNewFilesCoroutine, which reaches the service through it.
        f.b.d_2.b(service, da.b(), null, new ScanNewFilesCoroutine(this, null), 2, null);
    }
}
