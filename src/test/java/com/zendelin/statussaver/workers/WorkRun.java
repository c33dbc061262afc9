package com.zendelin.statussaver.workers;


import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.common.util.concurrent.ListenableFuture;
import com.zendelin.statussaver.AppTestCase;

import java.util.Collection;
import java.util.UUID;

/**
 * Runs a worker as WorkManager's WorkerWrapper does: built by the configured WorkerFactory from the
 * work spec's class and input, then startWork, so that a test chooses when the work runs.
 */
final class WorkRun {
    private WorkRun() {
    }

    static ListenableWorker.Result run(Context context, WorkRequest request) throws Exception {
        return run(context, request.getWorkSpec(), request.getTags());
    }

    /** Runs the work that the app enqueued under the unique name. */
    static ListenableWorker.Result runScheduled(Context context, String uniqueName) throws Exception {
        WorkInfo info = WorkManagerImpl.getInstance(context).getWorkInfosForUniqueWork(uniqueName).get().get(0);
        return run(context, AppTestCase.scheduledWork(context, uniqueName), info.getTags());
    }

    private static ListenableWorker.Result run(Context context, WorkSpec spec, Collection<String> tags) throws Exception {
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        Configuration config = manager.getConfiguration();
        WorkerParameters params = new WorkerParameters(UUID.fromString(spec.id), spec.input, tags,
                new WorkerParameters.RuntimeExtras(), 0, config.getExecutor(), manager.getWorkTaskExecutor(),
                config.getWorkerFactory(), null, null);
        ListenableWorker worker = config.getWorkerFactory().createWorkerWithDefaultFallback(context, spec.workerClassName, params);
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        AppTestCase.waitFor(result::isDone);
        return result.get();
    }
}
