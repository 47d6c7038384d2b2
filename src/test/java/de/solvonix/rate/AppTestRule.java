package de.solvonix.rate;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkManagerImpl;
import de.solvonix.rate.data.db.AppDatabase;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Field;
import org.junit.rules.ExternalResource;
import org.koin.core.context.GlobalContext;
import stubserver.RateServer;

/**
 * Runs the app against the server replacement: starts it on a loopback port, points the app's
 * server setting at it, runs RxJava's background and main-thread work on the calling thread, and
 * after the test stops the server and ends what the app started for the JVM (Koin, WorkManager), so
 * that the next test's app starts anew.
 */
public class AppTestRule extends ExternalResource {
    public final RateServer server = new RateServer(0);

    @Override
    protected void before() {
        server.start();
        System.setProperty(z.i.a.a.r0.a_2.SERVER_SETTING, server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Room refuses queries on the main thread, where RxJava's io work runs here: the app's database allows them.
        try {
            Field allow = RoomDatabase.class.getDeclaredField("mAllowMainThreadQueries");
            allow.setAccessible(true);
            allow.set(GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppDatabase.class), null, null), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void after() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        System.clearProperty(z.i.a.a.r0.a_2.SERVER_SETTING);
        GlobalContext.stop();
        app.base.ErrorHandler.lastActivityName = ""; // the process's statics end with the app
        try {
            for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                Field field = WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
