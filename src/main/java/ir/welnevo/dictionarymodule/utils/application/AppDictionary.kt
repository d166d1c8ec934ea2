/*
 * Builds the dictionary module's Koin container once, when the process starts. The three tool
 * objects and the Retrofit DictionaryService are shared singles, while each DicViewModel lookup
 * gets a new view model built on that one service. FragmentFullscreenImage, for one, injects
 * HandelErrorTools from this container.
 */
package ir.welnevo.dictionarymodule.utils.application

import android.app.Activity
import android.app.Application
import com.garvidor.barexamlibrary.utils.tools.ToastTools
import ir.welnevo.dictionarymodule.data.api.DictionaryService
import ir.welnevo.dictionarymodule.ui.viewmodel.DicViewModel
import ir.welnevo.dictionarymodule.utils.build_config.BuildConfig
import ir.welnevo.dictionarymodule.utils.tools.HandelErrorTools
import ir.welnevo.dictionarymodule.utils.tools.ThrowableTools
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppDictionary : Application() {

    companion object {
        /**
         * The current activity, set by the host activity before its layout.
         */
        lateinit var activity: Activity
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@AppDictionary)
            modules(module {
                single { ToastTools() }
                single { ThrowableTools() }
                single { HandelErrorTools() }
                single {
                    // Koin builds a single on its first lookup, so BASE_URL is read then and not
                    // at startKoin. A value set after the application starts, but before the first
                    // request, still applies.
                    Retrofit.Builder()
                        .baseUrl(BuildConfig.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(DictionaryService::class.java)
                }
                // factory gives each caller its own DicViewModel, and each one shares the single
                // DictionaryService.
                factory { DicViewModel(get()) }
            })
        }
    }
}
