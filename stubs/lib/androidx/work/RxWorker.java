// Small working replacement of work-rxjava2's RxWorker (served only at 2.11.2, which needs
// work-runtime 2.11.2; pom.xml pins 2.3.4): startWork() subscribes createWork() on
// getBackgroundScheduler() (the worker's background executor) and completes the returned future with
// its result or error; cancelling the future (the work stopped) disposes the subscription.
package androidx.work;

import android.content.Context;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class RxWorker extends ListenableWorker {
    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    public abstract Single<ListenableWorker.Result> createWork();

    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    /**
     * The library's RxWorker adds observeOn to WorkManager's task executor; this one completes the
     * future on the background scheduler's own thread.
     */
    @Override public ListenableFuture<ListenableWorker.Result> startWork() {
        SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
        Disposable subscription = createWork().subscribeOn(getBackgroundScheduler()).subscribe(future::set, future::setException);
        future.addListener(() -> { if (future.isCancelled()) subscription.dispose(); }, Runnable::run);
        return future;
    }
}
