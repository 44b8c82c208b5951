package app.trans.sdk.common.activity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** One background thread for the module's small jobs (Limit4Use's rule settings). */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public final Executor executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }
}
