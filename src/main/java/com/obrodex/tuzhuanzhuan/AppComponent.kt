package com.obrodex.tuzhuanzhuan

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerDialogActivity
import com.obrodex.tuzhuanzhuan.di.NetworkModule
import com.obrodex.tuzhuanzhuan.model.local.impl.LocalServiceImpl
import com.obrodex.tuzhuanzhuan.model.repository.impl.UserRepositoryImpl
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.activity.receive.BaseReceiveActivity
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import com.obrodex.tuzhuanzhuan.ui.fragment.Pdf2HtmlPreviewViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.Pdf2ImagePreviewViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCFolderRecordViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchViewModel
import com.obrodex.tuzhuanzhuan.model.repository.impl.IdPhotoRepoImpl
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SearchSpecViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecsViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.LoginViewModel
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser

/**
 * The app's one injection component (nothing runs Dagger here): App creates it once; the Hilt_ classes reach it
 * through their component managers and call the injector interface for their class. It builds the view models.
 */
class AppComponent(val application: Application) : ActivityInjector, DialogAttachListener, SplashActivityComponent,
    BaseReceiveActivity_GeneratedInjector {

    /** view-model classes whose constructors take arguments, with how to build them */
    private val viewModels = HashMap<Class<*>, () -> ViewModel>()

    /** the records store (ocr.db), one for the app */
    val database by lazy { AppUtils.provideDatabase(application) }
    val localService by lazy { LocalServiceImpl() }
    val localRepository: RecordRepository by lazy {
        AppUtils.provideLocalRepository(database.documentDao(), database.ocrResultDao(), database.convertDao(),
            database.specInfoDao(), database.pdfDao(), object : LocalScanFileService {}, localService)
    }

    val httpClient by lazy { NetworkModule.createHttpClient() }
    val appRetrofit by lazy { NetworkModule.createAppRetrofit(httpClient) }
    val timeService: TimeService by lazy { appRetrofit.create(TimeService::class.java) }
    /** the ID-photo specs and uploads (cert-service), one for the app */
    val idPhotoRepository: IdPhotoRepository by lazy {
        IdPhotoRepoImpl(NetworkModule.createCertRetrofit(httpClient).create(IdPhotoApi::class.java), localService, timeService)
    }

    /** the app's server (account, packages, orders) and the page server of the A/B test */
    val userRepository: UserApi by lazy {
        UserRepositoryImpl(appRetrofit.create(ApiService2::class.java),
            NetworkModule.createH5Retrofit(httpClient).create(AbTestService::class.java),
            timeService)
    }

    init {
        viewModels[SpecsViewModel::class.java] = { SpecsViewModel(idPhotoRepository, localRepository) }
        viewModels[SearchSpecViewModel::class.java] = { SearchSpecViewModel(localRepository) }
        viewModels[RecordViewModel::class.java] = { RecordViewModel(localRepository) }
        viewModels[RCSearchViewModel::class.java] = { RCSearchViewModel(localRepository) }
        viewModels[RCFolderRecordViewModel::class.java] = { RCFolderRecordViewModel(localRepository) }
        viewModels[Pdf2ImagePreviewViewModel::class.java] = { Pdf2ImagePreviewViewModel(localRepository) }
        viewModels[Pdf2HtmlPreviewViewModel::class.java] = { Pdf2HtmlPreviewViewModel(localRepository) }
        viewModels[LoginViewModel::class.java] = { LoginViewModel(application, userRepository, RCLiveUser(AppPreferences.userInfo)) }
    }

    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (viewModels[modelClass]?.invoke() ?: modelClass.getDeclaredConstructor().newInstance()) as T
    }

    override fun injectActivity(containerActivity: ContainerActivity) {}

    override fun attachDialog(activity: ContainerDialogActivity) {}

    override fun injectSplashActivity(splashActivity: SplashActivity) {}

    val quickToast by lazy { QuickToast(application) }

    override fun inject(baseReceiveActivity: BaseReceiveActivity) {
        baseReceiveActivity.quickToast = quickToast
    }

    companion object {
        @JvmStatic
        fun get(application: Application): AppComponent = (application as App).component

        @JvmStatic
        fun getActivityViewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory =
            get(activity.application).viewModelFactory

        @JvmStatic
        fun getFragmentViewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
            get(fragment.requireActivity().application).viewModelFactory
    }
}
