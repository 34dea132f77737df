package vn.kr.rington.common.extension

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.net.URLConnection
import timber.log.Timber
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.common.helper.isNetworkConnected as isConnected

fun Context.copyToClipboardManager(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    // From Android 13 the system shows its own confirmation.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) ToastUtil.showToast(this, "Copied to clipboard")
}

private fun Context.startChooser(intent: Intent) {
    // Starting an activity from a non-activity context needs a new task.
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.shareTextContent(text: String, title: String) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, text)
    startChooser(Intent.createChooser(send, title))
}

/**
 * A chooser sending the file through the app's FileProvider, whose authority is
 * "<packageName>.provider" (paths in xml/provider_paths).
 */
private fun shareFileIntent(context: Context, packageName: String, filePath: String): Intent {
    val file = File(filePath)
    // The authority must match the FileProvider declared for the app, or this throws.
    val uri = FileProvider.getUriForFile(context, "$packageName.provider", file)
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        ?: URLConnection.guessContentTypeFromName(file.name) ?: "*/*"
    val send = Intent(Intent.ACTION_SEND)
        .setType(type)
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // The clip data carries the uri through the chooser, so the read grant reaches the app picked.
    send.clipData = ClipData.newRawUri(file.name, uri)
    return Intent.createChooser(send, file.name)
}

fun shareSingleFile(activity: Activity, packageName: String, filePath: String) {
    activity.startActivity(shareFileIntent(activity, packageName, filePath))
}

fun shareSingleFile(fragment: Fragment, packageName: String, filePath: String) {
    fragment.startActivity(shareFileIntent(fragment.requireContext(), packageName, filePath))
}

fun Context.shareSingleFile(packageName: String, filePath: String) {
    startChooser(shareFileIntent(this, packageName, filePath))
}

/** Opens the url in whatever app handles it; nothing happens when none does. */
fun Context.openLink(url: String) {
    try {
        startChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
    }
}

fun Context.launchUrl(url: String) = openLink(url)

/** The store page of the package, in the store app or else in the browser. */
fun Context.openOnCHPlay(packageName: String) {
    try {
        startChooser(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        openLink("https://play.google.com/store/apps/details?id=$packageName")
    }
}

/** Sends the whole task to the background; work already started keeps running. */
fun Activity.bringToBackground() {
    moveTaskToBack(true)
}

fun isAndroid13(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

fun Context.isPostNotificationAllow(): Boolean =
    !isAndroid13() || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

/** Same as vn.kr.rington.common.helper.isNetworkConnected. */
fun Context.isNetworkConnected(): Boolean = isConnected()

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun deviceWidth(): Int = getScreenWidth()

fun deviceHeight(): Int = getScreenHeight()

/**
 * Shows the dialog built by [creator] under [tag], unless one with that tag is already there or
 * the state is already saved.
 */
fun FragmentManager.showOnce(tag: String, creator: () -> DialogFragment) {
    // Showing after the state is saved throws, and a second call with the same tag would stack
    // dialogs.
    if (findFragmentByTag(tag) != null || isStateSaved) return
    creator().show(this, tag)
}

@JvmName("showOnceIn")
fun showOnce(fragmentManager: FragmentManager, tag: String, creator: () -> DialogFragment) =
    fragmentManager.showOnce(tag, creator)

/**
 * Registers a launcher: RESULT_OK hands the result data to [onApplyActivityResult], any other
 * result calls [onApplyActivityBack]. Must be called before the activity starts, e.g. in a
 * property initializer.
 */
fun ComponentActivity.registerForResult(
    onApplyActivityResult: (Intent?) -> Unit,
    onApplyActivityBack: () -> Unit
): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Back and any other non-OK code count as cancelled.
        if (it.resultCode == Activity.RESULT_OK) onApplyActivityResult(it.data) else onApplyActivityBack()
    }

/** The same with nothing to do on cancel; a single trailing lambda is the result handler. */
fun ComponentActivity.registerForResult(onApplyActivityResult: (Intent?) -> Unit): ActivityResultLauncher<Intent> =
    registerForResult(onApplyActivityResult, {})

@JvmName("registerForResultFrom")
fun registerForResult(
    from: ComponentActivity,
    result: (Intent?) -> Unit,
    cancel: () -> Unit = {}
): ActivityResultLauncher<Intent> = from.registerForResult(result, cancel)

/** Runs the Single on the io scheduler and forgets it; an error is only logged. */
fun <T : Any> Single<T>.call(): Disposable =
    subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it) })

/** Delivers, on the main thread, whether every source's latest value is true. */
fun Array<Observable<Boolean>>.validateAll(onResult: (Boolean) -> Unit): Disposable =
    Observable.combineLatest(toList()) { values: Array<Any> -> values.all { it == true } }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { onResult(it) }
