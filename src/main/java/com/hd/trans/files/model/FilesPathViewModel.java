/*
 * Browses external storage one folder at a time and runs keyword audio queries, publishing results
 * through LiveData. loadPath links RxJava operator classes directly: scanPath lists the folder on
 * the IO scheduler, sortFiles orders the list, and the result is handed back on the main thread to
 * a FilesLoadedConsumer built on this model. onFilesLoaded stores a list in audioList and
 * filesLiveData, or turns an error into messageLiveData. queryAudio takes the same thread path but
 * asks cache for matches and hands them to publishResult, with loadingLiveData true while it runs.
 * onCreate loads the root folder, and onCleared disposes the load handles and clears the cache.
 */
package com.hd.trans.files.model;

import app.trans.core.files.data.AudioCache;
import app.trans.core.files.data.FileChecker;
import app.sort.FileSorter;
import app.util2.AudioFiles;
import app.util2.SharedInstance;
import app.util2.StorageUtils;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.hd.trans.files.bean.Audio;
import com.hd.trans.files.sort.ISort;
import com.obrodex.tuzhuanzhuan.DisposableHandle;
import com.obrodex.tuzhuanzhuan.ErrorHandlers;
import com.obrodex.tuzhuanzhuan.FatalErrors;
import com.obrodex.tuzhuanzhuan.FilesLoadedConsumer;
import com.obrodex.tuzhuanzhuan.MainThreadScheduler;
import com.obrodex.tuzhuanzhuan.MapFunction;
import com.obrodex.tuzhuanzhuan.MappedSingle;
import com.obrodex.tuzhuanzhuan.ResultEmitter;
import com.obrodex.tuzhuanzhuan.SubscribeAction;
import com.obrodex.tuzhuanzhuan.TaskScheduler;
import com.obrodex.tuzhuanzhuan.TaskSchedulers;
import com.obrodex.tuzhuanzhuan.ValueConsumer;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class FilesPathViewModel extends BaseViewModel {
    /**
     * Not assigned in this class; queryAudioInto calls load on it, so it must be set before
     * queryAudio runs, and onCleared clears it if present.
     */
    public AudioCache cache;
    public final File rootDir;
    public final MutableLiveData<String> pathLiveData;
    /**
     * Path of rootDir; scanPath compares the requested path against it.
     */
    public final String rootPath;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final MutableLiveData<String> messageLiveData;
    public String keyword = "";
    /**
     * Latest listing from loadPath; it is replaced only on success, so a failed load leaves the
     * previous list in place.
     */
    public List<Audio> audioList = new ArrayList<>();
    public final MutableLiveData<List<Audio>> filesLiveData;
    /**
     * Handle of the newest loadPath chain; loadPath disposes it before starting another, and
     * onCleared disposes it, so a stale listing is not delivered.
     */
    public DisposableHandle listDisposable;
    public DisposableHandle pendingDisposable;
    /**
     * Set by scanPath on the IO thread to the folder it lists, before that listing is delivered.
     */
    public String currentPath;
    public final MutableLiveData<List<Audio>> resultLiveData;

    /**
     * On Android's Unix file system isHidden is true for names starting with a dot, so dot-files
     * and dot-folders never appear in a listing.
     */
    public final FileFilter notHiddenFilter = file -> !file.isHidden();


    public FilesPathViewModel(@NonNull Application application) {
        super(application);
        rootDir = new File(AudioFiles.getExternalRoot());
        rootPath = rootDir.getPath();
        pathLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        messageLiveData = new MutableLiveData<>();
        filesLiveData = new MutableLiveData<>();
        resultLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();

        setUiState(new UiState());
    }

    /**
     * Returns once the scan is scheduled and the listing arrives later on the main thread; any
     * earlier load is disposed first, so only the most recent path's result is delivered.
     */
    public void loadPath(String path) {
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        SubscribeAction subscribeAction = emitter -> scanPath(path, emitter);
        SingleCreate create = new SingleCreate<>(subscribeAction);
        MapFunction sortFunction = (MapFunction<List, List>) files -> sortFiles(files);
        MappedSingle mapped = new MappedSingle<>(create, sortFunction);
        TaskScheduler ioScheduler = TaskSchedulers.IO_SCHEDULER;
        // Fails before anything is scheduled if the IO scheduler is missing.
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        TaskScheduler mainScheduler = MainThreadScheduler.get();
        FilesLoadedConsumer consumer = new FilesLoadedConsumer(this);
        // This observer is the outermost link and the one stored in listDisposable, so disposing
        // it tears down the whole chain.
        BiConsumerSingleObserver observer = new BiConsumerSingleObserver<>(consumer);
        // subscribe on the background scheduler, deliver on the main thread
        try {
            SingleObserveOn.ObserveOnSingleObserver observeOnObserver =
                    new SingleObserveOn.ObserveOnSingleObserver<>(observer, mainScheduler);
            try {
                SingleSubscribeOn.SubscribeOnObserver subscribeOnObserver =
                        new SingleSubscribeOn.SubscribeOnObserver<>(observeOnObserver, mapped);
                // onSubscribe is called before the IO task is scheduled, so the observer already
                // holds its upstream when a result or a dispose call arrives.
                observeOnObserver.onSubscribe(subscribeOnObserver);
                // scheduleDirect runs subscribeOnObserver on an IO thread, which subscribes mapped
                // and so invokes scanPath then sortFiles there; replace records the task so
                // disposing the chain can cancel it.
                DisposableHandle task = ioScheduler.scheduleDirect(subscribeOnObserver);
                DisposableHelper.replace(subscribeOnObserver.task, task);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // Reached only when scheduling did not throw; otherwise listDisposable still holds the
        // handle disposed above.
        listDisposable = observer;
    }

    /**
     * Runs on the IO thread and emits one list through the emitter; it never calls onError itself.
     */
    private void scanPath(String path, ResultEmitter emitter) {
        List<Audio> newFile = new ArrayList<>();
        File dir;
        // Both branches build a File from the same string, so dir always names the requested path.
        if (!path.equals(rootPath)){
            dir = new File(path);
        }else{
            dir = new File(rootPath);
        }
        // listFiles returns null for a missing path, a non-folder or an I/O error; the null
        // becomes an empty array below, so such a folder shows as empty instead of failing.
        File[] listFiles = dir.listFiles(notHiddenFilter);
        this.currentPath = dir.getPath();
        // postValue because this runs off the main thread; the path is published before the
        // listing, even when the folder turns out empty.
        pathLiveData.postValue(currentPath);

        if (listFiles == null) {
            listFiles = new File[0];
        }
        // rootFile comes from StorageUtils, not from AudioFiles as rootDir does; only its path and
        // its parent's path are used in the folder filter.
        File rootFile = new File(StorageUtils.getExternalRoot());

        for (File file : listFiles) {
            Audio audio = null;
            long lm = file.lastModified();
            // Built for every entry but added only if a branch below accepts it; those branches
            // reassign the same name, path, time and size.
            audio = new Audio(0, file.getName(), file.getAbsolutePath(), lm, 0, file.length());
            if (file.isDirectory()) {
                // Folders named exactly 17rd or proc are left out wherever they are; isWhite true
                // means excluded.
                boolean isWhite = file.getName().equals("17rd") || file.getName().equals("proc");
                // siblings of rootFile are hidden, rootFile itself is shown
                if (!isWhite && (!file.getParent().equals(rootFile.getParent()) || file.getPath().equals(rootFile.getPath()))) {
                    audio.displayName = file.getName();
                    audio.url = file.getAbsolutePath();
                    // year holds a full date in the device's default time zone; lastModified is 0
                    // when the time cannot be read, which gives 1970-01-01 in UTC.
                    audio.year = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lm));
                    audio.timestamp = lm;
                    audio.size = file.length();
                    audio.dir = true;
                    newFile.add(audio);
                }
            } else if (file.isFile()) {
                String audioPath = file.getAbsolutePath();
                // A file is listed only if its path is non-empty, FileChecker.isAudio accepts it
                // and it still exists; every other file is skipped.
                boolean isAudio = !TextUtils.isEmpty(audioPath);
                isAudio = isAudio && FileChecker.isAudio(audioPath);
                isAudio = isAudio && (new File(audioPath)).exists();
                if (isAudio) {
                    audio.year = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lm));
                    audio.size = file.length();
                    audio.displayName = file.getName();
                    audio.url = file.getAbsolutePath();
                    audio.timestamp = lm;
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(audio.url);
                    } catch (RuntimeException e) {
                        // an unreadable file is still listed
                    } finally {
                        try {
                            retriever.release();
                        } catch (Exception e) {
                            // release failure leaves nothing else to clean up
                        }
                    }
                    newFile.add(audio);
                }
            }
        }
        ((SingleCreate.Emitter) emitter).onSuccess(newFile);
    }

    /**
     * Runs on the IO thread as the map step after scanPath.
     */
    private List<Audio> sortFiles(List<Audio> files) {
        getApplication();
        // lazily create the shared instance
        if (SharedInstance.instance == null) {
            synchronized (SharedInstance.class) {
                if (SharedInstance.instance == null) {
                    SharedInstance.instance = new SharedInstance();
                }
            }
        }
        ISort.SortMethod sort = ISort.SortMethod.changeTimeNew2Old;
        FileSorter sorter = new FileSorter();
        // Collections.sort reorders in place with FileSorter's comparator, so the returned list is
        // the one scanPath built, in whatever order that comparator defines.
        Collections.sort(files, sorter.comparator);
        return files;
    }

    /**
     * Reached through dispatchFilesLoaded with either a list or an error, and setValue requires
     * the main thread; String.valueOf turns a null message into the text null, and on error
     * audioList and filesLiveData stay unchanged.
     */
    private void onFilesLoaded(List<Audio> files, Throwable throwable) {
        if (throwable != null) {
            messageLiveData.setValue(String.valueOf(throwable.getMessage()));
            return;
        }
        audioList = files;
        filesLiveData.setValue(audioList);
    }

    @Override
    public void onCleared() {
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        if (cache != null) {
            cache.clear();
        }
        super.onCleared();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Each onCreate starts a fresh load of the storage root, disposing any load still running.
        loadPath(rootDir.getAbsolutePath());
    }

    /**
     * Unlike loadPath it has no sort step and does not store its handle: the caller gets the
     * observer back and must dispose it to cancel. Matches go to publishResult on the main thread
     * and errors to ErrorHandlers.ON_ERROR; the keyword field is not changed.
     */
    public final DisposableHandle queryAudio(ArrayList<String> list, final String keyword) {
        SubscribeAction subscribeAction = emitter -> queryAudioInto(list, keyword, emitter);
        SingleCreate create = new SingleCreate<>(subscribeAction);
        TaskScheduler ioScheduler = TaskSchedulers.IO_SCHEDULER;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        TaskScheduler mainScheduler = MainThreadScheduler.get();
        ValueConsumer resultConsumer = (ValueConsumer<List>) audios -> publishResult(audios);
        ValueConsumer errorConsumer = ErrorHandlers.ON_ERROR;
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
        // subscribe on the background scheduler, deliver on the main thread
        try {
            SingleObserveOn.ObserveOnSingleObserver observeOnObserver =
                    new SingleObserveOn.ObserveOnSingleObserver<>(observer, mainScheduler);
            try {
                SingleSubscribeOn.SubscribeOnObserver subscribeOnObserver =
                        new SingleSubscribeOn.SubscribeOnObserver<>(observeOnObserver, create);
                observeOnObserver.onSubscribe(subscribeOnObserver);
                DisposableHandle task = ioScheduler.scheduleDirect(subscribeOnObserver);
                DisposableHelper.replace(subscribeOnObserver.task, task);
                // Returned only after the IO task has been scheduled.
                return observer;
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Runs on the IO thread; loadingLiveData goes true first and, on success, stays true until
     * publishResult clears it on the main thread.
     */
    private void queryAudioInto(ArrayList<String> pathList, String keyword, ResultEmitter emitter) {
        loadingLiveData.postValue(true);
        ArrayList<Audio> list;
        try {
            list = cache.load(3, pathList, keyword);
        } catch (RuntimeException e) {
            loadingLiveData.postValue(false);
            throw e;
        }
        ((SingleCreate.Emitter) emitter).onSuccess(list);
    }

    /**
     * Sets the results before clearing loading, so an observer reacting to loading false already
     * finds the new list.
     */
    private void publishResult(List<Audio> audios) {
        resultLiveData.setValue(audios);
        loadingLiveData.setValue(false);
    }

    /**
     * Static bridge that gives code outside the class access to the private onFilesLoaded with a
     * list-or-error pair.
     */
    public static void dispatchFilesLoaded(FilesPathViewModel model, List list, Throwable e) {
        model.onFilesLoaded(list, e);
    }

    /**
     * modelClass is not consulted; each create call returns a new FilesPathViewModel built with
     * the stored application.
     */
    public static class FilesPathViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;

        public FilesPathViewModelFactory(Application application) {
            this.application = application;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FilesPathViewModel(application);
        }
    }

}
