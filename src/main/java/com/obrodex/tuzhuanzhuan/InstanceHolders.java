/*
 * Sets three shared TaskScheduler constants when the class is first loaded. Two come from
 * AppUtils.requireSchedulerFromCallable, and the third is taken from ThreadPolicy.IO. Each
 * callable returns the INSTANCE of a holder class, and each holder builds its scheduler in its own
 * static initializer.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.concurrent.Callable;

public final class InstanceHolders {
    public static final TaskScheduler FIRST;
    public static final TaskScheduler SECOND;
    public static final TaskScheduler THIRD;

    static {
        // The results of this call and of the FourthCallable call are not stored.
        AppUtils.requireSchedulerFromCallable(new SecondCallable());
        // FirstCallable returns SecondHolder.INSTANCE and ThirdCallable returns
        // ThirdHolder.INSTANCE, so the callable names do not match the holders they read.
        FIRST = AppUtils.requireSchedulerFromCallable(new FirstCallable());
        SECOND = AppUtils.requireSchedulerFromCallable(new ThirdCallable());
        ThreadPolicy threadPolicy = ThreadPolicy.IO;
        THIRD = ThreadPolicy.IO;
        AppUtils.requireSchedulerFromCallable(new FourthCallable());
    }

    public static final class FirstCallable implements Callable {
        @Override
        public Object call() throws Exception {
            return SecondHolder.INSTANCE;
        }
    }


    /**
     * The JVM initializes a holder class, and so creates its scheduler, only on first access to
     * INSTANCE, and does this once even across threads.
     */
    public static final class FirstHolder {
        public static final TaskScheduler INSTANCE;

        static {
            INSTANCE = new FirstScheduler();
        }
    }

    public static final class FourthCallable implements Callable {
        @Override
        public Object call() throws Exception {
            return FourthHolder.INSTANCE;
        }
    }


    public static final class FourthHolder {
        public static final TaskScheduler INSTANCE;

        static {
            INSTANCE = new FourthScheduler();
        }
    }

    public static final class SecondCallable implements Callable {
        @Override
        public Object call() throws Exception {
            return FirstHolder.INSTANCE;
        }
    }


    public static final class SecondHolder {
        public static final TaskScheduler INSTANCE;

        static {
            INSTANCE = new SecondScheduler();
        }
    }

    public static final class ThirdCallable implements Callable {
        @Override
        public Object call() throws Exception {
            return ThirdHolder.INSTANCE;
        }
    }


    public static final class ThirdHolder {
        public static final TaskScheduler INSTANCE;

        static {
            INSTANCE = new ThirdScheduler();
        }
    }

}
