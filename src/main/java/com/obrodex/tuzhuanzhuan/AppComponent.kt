package com.obrodex.tuzhuanzhuan

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerActivity
import com.obrodex.tuzhuanzhuan.ui.activity.ContainerDialogActivity
import com.obrodex.tuzhuanzhuan.ui.activity.SplashActivity

/**
 * The app's one injection component (nothing runs Dagger here): App creates it once; the Hilt_ classes reach it
 * through their component managers and call the injector interface for their class. It builds the view models.
 */
class AppComponent(val application: Application) : ActivityInjector, DialogAttachListener, SplashActivityComponent {

    /** view-model classes whose constructors take arguments, with how to build them */
    private val viewModels = HashMap<Class<*>, () -> ViewModel>()

    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            (viewModels[modelClass]?.invoke() ?: modelClass.getDeclaredConstructor().newInstance()) as T
    }

    override fun injectActivity(containerActivity: ContainerActivity) {}

    override fun attachDialog(activity: ContainerDialogActivity) {}

    override fun injectSplashActivity(splashActivity: SplashActivity) {}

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
