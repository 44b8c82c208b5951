/*
 * Holds the app-wide objects (the records database, the HTTP clients and Retrofit services, the
 * repositories built on them, the signed-in user, the shared ID-photo spec and a toast helper),
 * each made lazily on first read and then reused. Screens reach the instance through get(), which
 * casts the Application to App, and their injector methods here copy those objects into their
 * fields. Fragments routed inside ContainerActivity and MultipleConvertOcrActivity are instead
 * filled by one fragment-lifecycle callback just before they attach. View models come from
 * viewModelFactory(), which looks up a builder by the exact requested class and hands it the host
 * activity, falling back to a no-argument constructor.
 */
package com.obrodex.tuzhuanzhuan

import android.app.Application
import androidx.activity.ComponentActivity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import androidx.lifecycle.ViewModelProvider
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerDialogActivity
import com.obrodex.tuzhuanzhuan.di.NetworkModule
import com.obrodex.tuzhuanzhuan.model.local.impl.LocalServiceImpl
import com.obrodex.tuzhuanzhuan.model.repository.impl.UserRepositoryImpl
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformResultDecryptionFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.PdfTransformResultDecryptionViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.AddWatermarkImagePreViewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCPdfImagePreViewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.watermark.RemoveImageWatermarkActivity
import com.obrodex.tuzhuanzhuan.ui.activity.receive.BaseReceiveActivity
import com.obrodex.tuzhuanzhuan.ui.activity.qrcode.ScanQRCodeActivity
import com.obrodex.tuzhuanzhuan.utils.QuickToast
import com.obrodex.tuzhuanzhuan.ui.fragment.CropOneFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultPreViewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.OCRResultViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCOcResultContinueFragment
import com.obrodex.tuzhuanzhuan.ui.dialog.PDFSettingsDialog
import com.obrodex.tuzhuanzhuan.ui.fragment.CropMoreFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.CropOneViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.CropTranViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.CropMoreViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCheckTextFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCropTranFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.CropTicketViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTicket540Fragment
import com.obrodex.tuzhuanzhuan.ui.fragment.Ticket540ViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.EnlargedPhotoPreviewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.EnlargedPhotoSetScaleFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.EditViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.TextTranslateFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.TextTranslateViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.ShareViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.OfficePreviewViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.Pdf2HtmlPreviewViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.Pdf2ImagePreviewViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.PDFPreviewViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCFolderRecordViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.TranslationViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCV550PuzzleFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSearchViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.FileManagerViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.SearchPDFViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.ScanViewModel
import com.obrodex.tuzhuanzhuan.model.repository.impl.IdPhotoRepoImpl
import com.obrodex.tuzhuanzhuan.model.bean.IDPhotoConfig
import com.obrodex.tuzhuanzhuan.model.bean.UIDataProvider
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.IdPhotoPreviewFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.MakeIdPhotoFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecInfoFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountMaskFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountModelsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.scancount.ImageCountViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.picture.PictureProcessingResultPreviewFragment
import com.obrodex.tuzhuanzhuan.model.repository.impl.OcrRepositoryImpl
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.ImageConvertFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.SingleImageConvertFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.PdfTransformResultViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.QuickTransformResultFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.SingleImageConvertViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.pdf.SplitViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.MultiplePreviewViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.TestViewModule
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SearchSpecFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SearchSpecViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecTabFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.more.HomeToolsFragmentMore
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecsFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.identification.SpecsViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RecordViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.ViewModule
import com.obrodex.tuzhuanzhuan.ui.viewmodel.TestVm
import com.obrodex.tuzhuanzhuan.ui.viewmodel.A4ViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCTicketCropActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.MViewModule
import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleConvertOcrActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleConvertOcrFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.MultipleImageOcrFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCMultipleImageOcrActivity
import com.obrodex.tuzhuanzhuan.ui.viewmodel.BaseOcrViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.LoginViewModel
import com.obrodex.tuzhuanzhuan.ui.viewmodel.RCLoginPresenter
import com.obrodex.tuzhuanzhuan.ui.fragment.RCLoginActivity
import com.obrodex.tuzhuanzhuan.model.bean.RCLiveUser
import com.obrodex.tuzhuanzhuan.ui.fragment.cashier.CashierViewModel
import com.obrodex.tuzhuanzhuan.ui.fragment.RCCreateSignFragment
import com.obrodex.tuzhuanzhuan.ui.fragment.RCSetSignFragment
import com.obrodex.tuzhuanzhuan.ui.activity.MainActivity
import com.obrodex.tuzhuanzhuan.ui.fragment.home.HomeFragmentNew
import com.obrodex.tuzhuanzhuan.ui.fragment.home.MineViewModel

/**
 * The app's one injection component (nothing runs Dagger here): App creates it once; the Hilt_ classes reach it
 * through their component managers and call the injector interface for their class. It builds the view models.
 */
class AppComponent(val application: Application) :
    ActivityInjector,
    DialogAttachListener,
    SplashActivityComponent,
    BaseReceiveActivity_GeneratedInjector,
    SpecsFragmentInjector,
    FragmentInjector,
    SearchSpecInjector,
    RCLoginActivity_GeneratedInjector,
    ScanQRCodeActivity_GeneratedInjector,
    RemoveImageWatermarkActivity_GeneratedInjector,
    RCTicketCropActivity_GeneratedInjector,
    RCTicket540FragmentInjector,
    ListFragmentInjector,
    CropFragmentListener,
    PdfSplitFragment_GeneratedInjector,
    SignFragmentBinder,
    ImageCountMaskFragmentInjector,
    HomeFragmentCallback,
    MainActivityCallback,
    ShareActivityVisitor,
    ShareFragmentInjector,
    PuzzleFragmentInjector,
    MultipleConvertOcrActivity_GeneratedInjector,
    RCMultipleImageOcrActivity_GeneratedInjector,
    DialogComponent,
    RCOcResultContinueFragmentInjector,
    OcrFragmentListener {

    /** view-model classes whose constructors take arguments, with how to build them for the given activity (through
     *  their first-commit factory where the tree has one) */
    private val viewModels = HashMap<Class<*>, (ComponentActivity) -> ViewModel>()

    /** the records store (ocr.db), one for the app */
    val database by lazy { AppUtils.provideDatabase(application) }
    /**
     * One LocalServiceImpl is shared by localRepository, idPhotoRepository and ocrRepository, so
     * all three work with the same instance.
     */
    val localService by lazy { LocalServiceImpl() }
    /**
     * Lazy, so the database opens only when the first view model or screen that needs records
     * reads this. Kotlin's default lazy is synchronized, so concurrent first reads still build a
     * single repository.
     */
    val localRepository: RecordRepository by lazy {
        // Takes five DAOs of the one database, an anonymous LocalScanFileService that overrides
        // nothing, and the shared localService.
        AppUtils.provideLocalRepository(database.documentDao(), database.ocrResultDao(), database.convertDao(),
            database.specInfoDao(), database.pdfDao(), object : LocalScanFileService {}, localService)
    }

    /**
     * This general client is reused by the app, cert, page and storage Retrofit instances below;
     * only the conversion API gets a separate long-task client.
     */
    val httpClient by lazy { NetworkModule.createHttpClient() }
    /**
     * Base Retrofit for the app's server; timeService, ocrRepository and userRepository create
     * their API interfaces from it.
     */
    val appRetrofit by lazy { NetworkModule.createAppRetrofit(httpClient) }
    /**
     * One TimeService is passed to the ID-photo, OCR and user repositories alike.
     */
    val timeService: TimeService by lazy { appRetrofit.create(TimeService::class.java) }
    /** the ID-photo specs and uploads (cert-service), one for the app */
    val idPhotoRepository: IdPhotoRepository by lazy {
        // Reading this also builds a cert-service Retrofit on the shared httpClient, which is kept
        // nowhere else.
        IdPhotoRepoImpl(NetworkModule.createCertRetrofit(httpClient).create(IdPhotoApi::class.java), localService, timeService)
    }

    /** the remote tasks (OCR, conversions, translation, picture repair) and the local PDF tools, one for the app */
    val ocrRepository: OcrService by lazy {
        // Takes three APIs from appRetrofit and the document DAO. The convert API comes from its
        // own Retrofit, built over a freshly created long-task client, so conversion calls do not
        // go through httpClient.
        OcrRepositoryImpl(appRetrofit.create(OcrFileApi::class.java), appRetrofit.create(OcrApi::class.java), localService,
            database.documentDao(), appRetrofit.create(ImageApiService::class.java), timeService,
            NetworkModule.createConvertRetrofit(NetworkModule.createLongTaskHttpClient()).create(ConvertApi::class.java))
    }

    /** the app's server (account, packages, orders) and the page server of the A/B test */
    val userRepository: UserApi by lazy {
        // Combines the app-server API from appRetrofit with the A/B page service from a Retrofit
        // on the H5 host; both share httpClient.
        UserRepositoryImpl(appRetrofit.create(ApiService2::class.java),
            NetworkModule.createH5Retrofit(httpClient).create(AbTestService::class.java),
            timeService)
    }

    /** the signed-in user, one for the app: a login or payment on one screen is seen by the others' view models */
    val liveUser by lazy { RCLiveUser(AppPreferences.userInfo) }

    /** the cloud-control document (free uses), a JSON file on the storage host */
    val cloudControlRepository: CloudControlApi by lazy {
        // The view models see a CloudControlApi, served by CloudControlDelegate over the storage
        // host's CloudControlApi2 interface.
        CloudControlDelegate(NetworkModule.createStorageRetrofit(httpClient).create(CloudControlApi2::class.java))
    }

    /**
     * Runs after viewModels is created, because Kotlin runs property initializers and init blocks
     * in file order; moved above that declaration, each put would hit a null map. The lambdas read
     * the lazy repositories only when invoked, so filling the map opens no database or network
     * client.
     */
    init {
        // Each key is the exact class a screen asks for. The builder's argument is the host
        // activity, which most builders ignore.
        viewModels[MainActivity.MainViewModel::class.java] =
            { _ -> MainActivity.MainViewModel(userRepository, cloudControlRepository) }
        // The ID-photo models get the same idPhotoRepository as the watermark model at the end of
        // this block.
        viewModels[SpecsViewModel::class.java] = { _ -> SpecsViewModel(idPhotoRepository, localRepository) }
        viewModels[MakeIdPhotoFragment.MakeIdPhotoViewModel::class.java] =
            { _ -> MakeIdPhotoFragment.MakeIdPhotoViewModel(idPhotoRepository, localRepository) }
        viewModels[IdPhotoPreviewFragment.IdPhotoPreviewViewModel::class.java] =
            { _ -> IdPhotoPreviewFragment.IdPhotoPreviewViewModel(idPhotoRepository) }
        viewModels[SearchSpecViewModel::class.java] = { _ -> SearchSpecViewModel(localRepository) }
        viewModels[RecordViewModel::class.java] = { _ -> RecordViewModel(localRepository) }
        viewModels[PDFPreviewViewModel::class.java] = { _ -> PDFPreviewViewModel(localRepository, ocrRepository) }
        // Builds through the factory with a new, empty SavedStateHandle, so the view model starts
        // with no saved keys from here. The same holds for every other create(SavedStateHandle())
        // entry.
        viewModels[TranslationViewModel::class.java] = { _ -> TranslationViewModelFactory({ localRepository }, { ocrRepository }).create(SavedStateHandle()) }
        viewModels[RCSearchViewModel::class.java] = { _ -> SearchViewModelFactory { localRepository }.create(SavedStateHandle()) }
        viewModels[FileManagerViewModel::class.java] = { _ -> FileManagerViewModel(localRepository) }
        viewModels[SearchPDFViewModel::class.java] = { _ -> SearchPDFViewModel(localRepository, ocrRepository) }
        viewModels[ScanViewModel::class.java] = { _ -> ScanViewModel(localRepository, ocrRepository) }
        viewModels[RCFolderRecordViewModel::class.java] = { _ -> RCFolderRecordViewModel(localRepository) }
        viewModels[RCV550PuzzleFragment.V550PuzzleViewModel::class.java] = { _ -> RCV550PuzzleFragment.V550PuzzleViewModel(localRepository) }
        // these cast their context to the Activity (and LifecycleOwner) that hosts them
        viewModels[LoginViewModel::class.java] = { a -> LoginViewModelFactory({ a }, { userRepository }, { liveUser }).create(SavedStateHandle()) }
        // Gets the activity directly, plus a new Gson each time one is made; userRepository and
        // liveUser are the shared instances.
        viewModels[RCLoginPresenter::class.java] = { RCLoginPresenter(it, Gson(), userRepository, liveUser) }
        // Gets the same activity-and-shared-user pair as the login model.
        viewModels[CashierViewModel::class.java] = { a -> CashierViewModelFactory({ a }, { userRepository }, { liveUser }).create(SavedStateHandle()) }
        // This is the MineViewModel of the home package. The one in ui.viewmodel is keyed
        // separately further down, so the two classes never collide in the map.
        viewModels[MineViewModel::class.java] = { _ -> MineViewModel(liveUser, userRepository) }
        viewModels[Pdf2ImagePreviewViewModel::class.java] = { _ -> Pdf2ImagePreviewViewModel(localRepository) }
        viewModels[Pdf2HtmlPreviewViewModel::class.java] = { _ -> Pdf2HtmlPreviewViewModel(localRepository) }
        viewModels[CropTicketViewModel::class.java] = { _ -> CropTicketViewModel(localRepository) }
        viewModels[Ticket540ViewModel::class.java] = { _ -> Ticket540ViewModelFactory({ localRepository }, { ocrRepository }).create(SavedStateHandle()) }
        viewModels[ImageConvertViewModel::class.java] = { _ -> ImageConvertViewModel(ocrRepository, localRepository) }
        viewModels[CropMoreViewModel::class.java] = { _ -> CropMoreViewModel(localRepository, ocrRepository) }
        viewModels[SingleImageConvertViewModel::class.java] = { _ -> SingleImageConvertViewModel(ocrRepository) }
        viewModels[PdfTransformResultViewModel::class.java] = { _ -> PdfTransformResultViewModel(localRepository) }
        viewModels[PdfTransformResultDecryptionViewModel::class.java] = { _ -> PdfTransformResultDecryptionViewModel(localRepository, ocrRepository) }
        viewModels[QuickTransformFragment.QuickTransformViewModel::class.java] = { _ -> QuickTransformFragment.QuickTransformViewModel(localRepository, ocrRepository) }
        viewModels[SplitViewModel::class.java] = { _ -> SplitViewModel(localRepository) }
        viewModels[MultiplePreviewViewModel::class.java] = { _ -> MultiplePreviewViewModelFactory({ localRepository }, { ocrRepository }).create(SavedStateHandle()) }
        viewModels[TestViewModule::class.java] = { _ -> TestViewModule(ocrRepository) }
        viewModels[CropOneViewModel::class.java] = { _ -> CropOneViewModelFactory({ localRepository }, { ocrRepository }).create(SavedStateHandle()) }
        viewModels[CropTranViewModel::class.java] = { _ -> CropTranViewModel(localRepository, ocrRepository) }
        viewModels[RCCheckTextFragment.CheckTextViewModel::class.java] =
            { _ -> RCCheckTextFragment.CheckTextViewModel(localRepository, ocrRepository) }
        viewModels[EnlargedPhotoPreviewFragment.EnlargedPhotoPreviewViewModel::class.java] = { _ -> EnlargedPhotoPreviewFragment.EnlargedPhotoPreviewViewModel(localRepository) }
        viewModels[EnlargedPhotoSetScaleFragment.EnlargedViewModel::class.java] = { _ -> EnlargedPhotoSetScaleFragment.EnlargedViewModel(localRepository, ocrRepository) }
        // EditViewModel gets its own Gson.
        viewModels[EditViewModel::class.java] = { _ -> EditViewModel(localRepository, Gson()) }
        viewModels[A4ViewModel::class.java] = { _ -> A4ViewModel(localRepository) }
        viewModels[RCSetSignFragment.SetSignViewModel::class.java] = { _ -> RCSetSignFragment.SetSignViewModel(localRepository) }
        viewModels[RCCreateSignFragment.CreateSignViewModel::class.java] =
            { _ -> CreateSignViewModelFactory { localRepository }.create(SavedStateHandle()) }
        viewModels[TextTranslateViewModel::class.java] = { _ -> TextTranslateViewModel(localRepository, ocrRepository) }
        viewModels[ShareViewModel::class.java] = { _ -> ShareViewModelFactory({ localRepository }, { ocrRepository }).create(SavedStateHandle()) }
        viewModels[ImageCountViewModel::class.java] = { _ -> ImageCountViewModel(localRepository, ocrRepository) }
        viewModels[PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel::class.java] =
            { _ -> PictureProcessingResultPreviewFragment.PictureProcessingResultPreviewViewModel(localRepository, ocrRepository) }
        // Along with RCLoginPresenter, the only directly constructed model that is given the
        // activity.
        viewModels[OfficePreviewViewModel::class.java] = { a -> OfficePreviewViewModel(a, localRepository, ocrRepository) }
        viewModels[OCRResultViewModel::class.java] = { _ -> OCRResultViewModelFactory({ localRepository }, { ocrRepository }).create(SavedStateHandle()) }
        // TestVmFactory takes no repositories.
        viewModels[TestVm::class.java] = { _ -> TestVmFactory().create(SavedStateHandle()) }
        viewModels[ViewModule::class.java] = { _ -> ViewModuleFactory({ localRepository }, { ocrRepository }).create(SavedStateHandle()) }
        // Fully qualified because the home MineViewModel is imported under the same simple name;
        // this one gets only userRepository.
        viewModels[com.obrodex.tuzhuanzhuan.ui.viewmodel.MineViewModel::class.java] = { _ -> MineViewModelFactory { userRepository }.create(SavedStateHandle()) }
        viewModels[MViewModule::class.java] = { _ -> MViewModule(localRepository, ocrRepository) }
        viewModels[BaseOcrViewModel::class.java] = { _ -> BaseOcrViewModel(localRepository, ocrRepository) }
        // The one view model given all three repositories, ID-photo included.
        viewModels[AddWatermarkImagePreViewFragment.RCWatermarkImagePreViewModel::class.java] =
            { _ -> AddWatermarkImagePreViewFragment.RCWatermarkImagePreViewModel(localRepository, ocrRepository, idPhotoRepository) }
    }

    /**
     * Returns a new factory on each call, capturing the activity; the ViewModelProvider calls
     * create only when it has no stored model of that class. Lookup is by exact class, so an
     * unregistered subclass of a mapped model is built by reflection. That fallback needs a
     * declared no-argument constructor, so an unmapped class whose constructor takes arguments
     * throws NoSuchMethodException.
     */
    fun viewModelFactory(activity: ComponentActivity) = object : ViewModelProvider.Factory {
        // The unchecked cast holds because each builder in the map returns an instance of the
        // class it is stored under.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (viewModels[modelClass]?.invoke(activity) ?: modelClass.getDeclaredConstructor().newInstance()) as T
    }

    /** the spec the ID-photo screens work on: the spec screens set it, the making and preview screens read it */
    val idPhotoConfig = IDPhotoConfig()

    /** sets the @Inject fields of the routed screens that have no Hilt base class here, as each is attached */
    private val fragmentInjection = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Runs before the fragment's onAttach, so the fields are in place when its own onAttach
        // and onCreate read them. One callback object is shared by every activity that registers
        // it.
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
            // A when takes only its first matching branch, and is also matches subclasses, so a
            // fragment of two listed types gets only the earlier branch's fields. Fragments of no
            // listed type pass through untouched.
            when (f) {
                is MakeIdPhotoFragment -> f.idPhotoConfig = idPhotoConfig
                is IdPhotoOptionsFragment -> {
                    // The option list is built anew from UIDataProvider on each attach.
                    f.beans = AppUtils.getIdPhotoList(UIDataProvider)
                    // This is the same object every ID-photo fragment here receives.
                    f.idPhotoConfig = idPhotoConfig
                    f.toast = quickToast
                }
                is SpecInfoFragment -> f.idPhotoConfig = idPhotoConfig
                is IdPhotoSpecFragment -> {
                    f.idPhotoConfig = idPhotoConfig
                    f.quickToast = quickToast
                }
                is CropMoreFragment -> f.liveUser = RCLiveUser(AppPreferences.userInfo)
                is AddWatermarkImagePreViewFragment -> f.liveUser = RCLiveUser(AppPreferences.userInfo)
                is RCPdfImagePreViewFragment -> f.liveUser = RCLiveUser(AppPreferences.userInfo)
                is ImageConvertFragment -> f.quickToast = quickToast
                is TextTranslateFragment -> f.toast = quickToast
                is SingleImageConvertFragment -> f.quickToast = quickToast
                is QuickTransformResultFragment -> f.toast = quickToast
                is OCRResultPreViewFragment -> {
                    // Each attach builds a separate RCLiveUser from the user stored in
                    // AppPreferences at that moment, not the liveUser property. The same holds for
                    // every RCLiveUser(...) assignment in this class.
                    f.liveUser = RCLiveUser(AppPreferences.userInfo)
                    f.toast = quickToast
                }
                is QuickTransformFragment -> f.quickToast = quickToast
                is QuickTransformResultDecryptionFragment -> f.quickToast = quickToast
                is MultipleConvertOcrFragment -> f.toast = quickToast
                is CropOneFragment -> {
                    f.liveUser = RCLiveUser(AppPreferences.userInfo)
                    f.toast = quickToast
                }
                is RCSetSignFragment -> {
                    f.liveUser = RCLiveUser(AppPreferences.userInfo)
                    f.toast = quickToast
                }
                is IdPhotoPreviewFragment -> {
                    f.idPhotoConfig = idPhotoConfig
                    f.liveUser = RCLiveUser(AppPreferences.userInfo)
                    f.quickToast = quickToast
                }
            }
        }
    }

    /**
     * The callbacks live in this activity's FragmentManager; passing true also covers fragments
     * nested in other fragments' child managers. It has to run before the activity's fragments
     * attach, since attaches that happen earlier fire no callback.
     */
    override fun injectActivity(containerActivity: ContainerActivity) {
        containerActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentInjection, true)
    }

    /**
     * Registers no fragment callback, so fragments in this dialog activity are not filled by
     * fragmentInjection.
     */
    override fun attachDialog(activity: ContainerDialogActivity) {}

    /**
     * This and the other empty bodies below leave the screen's fields as they are.
     */
    override fun visit(shareActivity: com.obrodex.tuzhuanzhuan.ui.fragment.ShareActivity) {}

    override fun injectInto(fragment: com.obrodex.tuzhuanzhuan.ui.fragment.ShareFragment) {}

    override fun injectInto(fragment: RCV550PuzzleFragment) {}

    override fun injectSplashActivity(splashActivity: SplashActivity) {}

    override fun inject(removeImageWatermarkActivity: RemoveImageWatermarkActivity) {}

    override fun inject(rcTicketCropActivity: RCTicketCropActivity) {}
    override fun inject(fragment: RCTicket540Fragment) {}

    /**
     * Same registration as injectActivity, so fragments this activity hosts get
     * fragmentInjection's fields too.
     */
    override fun inject(multipleConvertOcrActivity: MultipleConvertOcrActivity) {
        multipleConvertOcrActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentInjection, true)
    }

    override fun inject(rcMultipleImageOcrActivity: RCMultipleImageOcrActivity) {}

    /**
     * MultipleImageOcrFragment is not in fragmentInjection's list, so its toast is set here when
     * it reports ready.
     */
    override fun onFragmentReady(fragment: MultipleImageOcrFragment) {
        fragment.toast = quickToast
    }

    override fun injectSpecsFragment(fragment: SpecsFragment) {}

    override fun injectSpecTabFragment(fragment: SpecTabFragment) {}

    override fun inject(fragment: HomeToolsFragmentMore) {}

    override fun inject(fragment: SearchSpecFragment) {}

    override fun inject(fragment: com.obrodex.tuzhuanzhuan.ui.fragment.RCIDListFragment) {}

    override fun injectPdfSplitFragment(pdfSplitFragment: com.obrodex.tuzhuanzhuan.ui.fragment.pdf.PdfSplitFragment) {
        // PdfSplitFragment gets only the shared toast.
        pdfSplitFragment.quickToast = quickToast
    }

    /**
     * Both fields get the one quickToast instance.
     */
    override fun inject(fragment: ImageCountMaskFragment) {
        fragment.toast = quickToast
        fragment.quickToast = quickToast
    }

    override fun inject(fragment: ImageCountModelsFragment) {
        fragment.quickToast = quickToast
    }

    override fun inject(fragment: PictureProcessingResultPreviewFragment) {}

    /**
     * The dialog gets its own RCLiveUser from the stored user, as the routed fragments do.
     */
    override fun inject(dialog: PDFSettingsDialog) {
        dialog.liveUser = RCLiveUser(AppPreferences.userInfo)
    }

    /**
     * Fills mLiveUser the same way.
     */
    override fun inject(fragment: RCOcResultContinueFragment) {
        fragment.mLiveUser = RCLiveUser(AppPreferences.userInfo)
    }

    /**
     * Built on the application context on first use, so it outlives any one screen. It is declared
     * after fragmentInjection but read only when a callback runs, and by then the instance is
     * fully constructed.
     */
    val quickToast by lazy { QuickToast(application) }

    /**
     * RCCropTranFragment reports itself here rather than through the attach callback; it gets a
     * fresh RCLiveUser and the shared toast.
     */
    override fun onCropFragment(fragment: RCCropTranFragment) {
        fragment.liveUser = RCLiveUser(AppPreferences.userInfo)
        fragment.toast = quickToast
    }

    /**
     * Home also gets a fresh RCLiveUser, not liveUser.
     */
    override fun onHomeReady(fragment: HomeFragmentNew) {
        fragment.liveUser = RCLiveUser(AppPreferences.userInfo)
    }

    /**
     * MainActivity gets the same userRepository instance that its MainViewModel receives from the
     * map.
     */
    override fun onMainActivityReady(mainActivity: MainActivity) {
        mainActivity.mUserRepository = userRepository
    }

    override fun inject(rcLoginActivity: RCLoginActivity) {}
    override fun bindSignFragment(fragment: RCCreateSignFragment) {}
    override fun inject(scanQRCodeActivity: ScanQRCodeActivity) {}

    /**
     * Only the toast field of BaseReceiveActivity is filled here.
     */
    override fun inject(baseReceiveActivity: BaseReceiveActivity) {
        baseReceiveActivity.quickToast = quickToast
    }

    companion object {
        /**
         * Throws ClassCastException if the Application is not App; the component is read from
         * App's component property.
         */
        @JvmStatic
        fun get(application: Application): AppComponent = (application as App).component

        /**
         * Each call builds a new factory bound to this activity.
         */
        @JvmStatic
        fun getActivityViewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory =
            get(activity.application).viewModelFactory(activity)

        /**
         * requireActivity throws IllegalStateException when the fragment is not attached, so this
         * works only once it is. Builders receive the host activity, not the fragment.
         */
        @JvmStatic
        fun getFragmentViewModelFactory(fragment: Fragment): ViewModelProvider.Factory =
            get(fragment.requireActivity().application).viewModelFactory(fragment.requireActivity())
    }
}
