/*
 * Wires the app's dependency graph for Koin in three modules: one for preferences, database DAOs
 * and the rewarded-ad helper, one for the HTTP stack and three Retrofit services, and one for the
 * repositories built on them. Every repository is a factory, so each injection builds a new one,
 * while the things it depends on are singles, created once on first request because no module
 * starts eagerly. All three Retrofit builders share one Gson and one OkHttpClient and differ only
 * in base URL. diModules gathers the modules so they can be loaded together.
 */
package vn.kr.imagetotext.helper.data.di

import com.google.gson.Gson
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vn.kr.imagetotext.MyApplication
import vn.kr.imagetotext.ad.google.RewardedAdUtil
import vn.kr.imagetotext.ad.google_billing.repo.SubRepository
import vn.kr.imagetotext.ad.google_billing.repo.SubRepositoryImpl
import vn.kr.imagetotext.helper.AccessTokenPreference
import vn.kr.imagetotext.helper.data.service.EditPadService
import vn.kr.imagetotext.helper.data.service.JpgToTextService
import vn.kr.imagetotext.helper.data.service.ScanImageService
import vn.kr.imagetotext.helper.database.FileDao
import vn.kr.imagetotext.helper.database.HistoryFileDao
import vn.kr.imagetotext.helper.database.ImageToTextDatabase
import vn.kr.imagetotext.repository.FileRepository
import vn.kr.imagetotext.repository.FirebaseRepository
import vn.kr.imagetotext.repository.ImageRepository
import vn.kr.imagetotext.repository.ImageToTextRepository
import vn.kr.imagetotext.repository.impl.FileRepositoryImpl
import vn.kr.imagetotext.repository.impl.FirebaseRepositoryImpl
import vn.kr.imagetotext.repository.impl.ImageRepositoryImpl
import vn.kr.imagetotext.repository.impl.ImageToTextRepositoryImpl
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.JsonHelper

/**
 * The base URL is read from AccessTokenPreference only when this runs. Because ScanImageService is
 * a single, a URL saved after the service is first created is not used by that instance.
 */
fun createRetrofitForScanImage(accessTokenPreference: AccessTokenPreference, gSon: Gson, okHttpClient: OkHttpClient): Retrofit {

    return Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gSon))
        // With no OCR server configured yet, a local placeholder lets the service build; handwriting
        // stays off until one is known (AccessTokenPreference.isEnableHandwritten).
        .baseUrl(accessTokenPreference.accessBaseUrlResult.ifEmpty { "http://localhost/" })
        .client(okHttpClient)
        .build()
}

fun createRetrofitForEditPad(gSon: Gson, okHttpClient: OkHttpClient): Retrofit {

    return Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gSon))
        .baseUrl("https://www.editpad.org/")
        .client(okHttpClient)
        .build()
}

fun createRetrofitForJPGToText(gSon: Gson, okHttpClient: OkHttpClient): Retrofit {

    return Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gSon))
        .baseUrl("https://www.jpgtotext.com/")
        .client(okHttpClient)
        .build()
}

/**
 * Reified T lets a caller write createWebService<SomeService>(retrofit) instead of passing a Class
 * object. Reification needs the function to be inline.
 */
inline fun <reified T> createWebService(retrofit: Retrofit): T {
    return retrofit.create(T::class.java)
}

// modules

val dataModules = module(createdAtStart = false) {
    single<AppPreference> {
        AppPreference(context = get())
    }

    single<AccessTokenPreference> {
        AccessTokenPreference(context = get())
    }

    single<ImageToTextDatabase> { ImageToTextDatabase.getInstance(get()) }

    // The DAO singles call getInstance again rather than resolving the ImageToTextDatabase single.
    single<HistoryFileDao> { ImageToTextDatabase.getInstance(get()).historyDao() }

    single<FileDao> {
        ImageToTextDatabase.getInstance(get()).fileDao()
    }

    single<RewardedAdUtil> {
        RewardedAdUtil(
            context = get(),
            appPreference = get()
        )
    }
}

val apiModules = module(createdAtStart = false) {

    single<Gson> {
        JsonHelper.gson
    }

    // One client serves all three services, so every call to any of them gets the same limits. A
    // connect, read or write phase may each wait up to 180 seconds before failing.
    single<OkHttpClient> {
        val builder = OkHttpClient.Builder()

        // OkHttp requires HTTP_1_1 in this list. Listing only HTTP_1_1 keeps connections from
        // negotiating HTTP/2.
        builder.protocols(listOf(Protocol.HTTP_1_1))
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .connectTimeout(180, TimeUnit.SECONDS)

        // With no cache, every request goes to the network and nothing is served from disk.
        builder.cache(null)

        builder.build()
    }

    single<ScanImageService> {
        // return@single only returns the service as the value of the definition lambda; the
        // Retrofit instance itself is not registered and cannot be injected.
        return@single createRetrofitForScanImage(
            accessTokenPreference = get(),
            gSon = get(),
            okHttpClient = get()
        ).create(ScanImageService::class.java)
    }

    single<JpgToTextService> {
        return@single createRetrofitForJPGToText(
            gSon = get(),
            okHttpClient = get()
        ).create(JpgToTextService::class.java)
    }

    single<EditPadService> {
        return@single createRetrofitForEditPad(
            gSon = get(),
            okHttpClient = get()
        ).create(EditPadService::class.java)
    }
}

val appModules = module(createdAtStart = false) {
    single<MyApplication> {
        // The cast throws ClassCastException on resolution if the running Application is not
        // MyApplication.
        return@single androidApplication() as MyApplication
    }

    // As a factory, each injection gets a fresh FirebaseRepositoryImpl, but all of them share the
    // singleton preferences.
    factory<FirebaseRepository> {
        FirebaseRepositoryImpl(
            appPreference = get(),
            accessTokenPreference = get()
        )
    }

    factory<FileRepository> {
        FileRepositoryImpl(
            context = get(),
            historyFileDao = get(),
            fileDao = get()
        )
    }

    factory<ImageToTextRepository> {
        ImageToTextRepositoryImpl(
            context = get(),
            scanImageService = get(),
            jpgToTextService = get(),
            editPadService = get(),
            appPreference = get()
        )
    }

    factory<SubRepository> {
        SubRepositoryImpl(
            context = get()
        )
    }

    factory<ImageRepository> {
        ImageRepositoryImpl(
            context = get(),
            appPreference = get()
        )
    }
}

/**
 * Koin looks definitions up when they are requested, so an appModules factory can draw on singles
 * declared in dataModules and apiModules. For that to work, all three modules must be loaded
 * together.
 */
val diModules = listOf(appModules, dataModules, apiModules)
