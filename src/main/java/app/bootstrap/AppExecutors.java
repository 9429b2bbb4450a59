/*
 * Builds the executors the app hands work to: one background thread for disk work and an executor
 * that posts each task onto the Android main thread's message queue.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    public final Executor diskIO;
    public final Executor mainThread;

    public AppExecutors() {
        // A single-thread executor runs disk tasks one at a time, in submission order.
        ExecutorService diskIO = Executors.newSingleThreadExecutor();
        Executor networkIO = Executors.newFixedThreadPool(3);
        mainThread = new MainThreadExecutor();
        this.diskIO = diskIO;
    }

    public static class MainThreadExecutor implements Executor {
        public Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
