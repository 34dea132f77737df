package vn.kr.imagetotext.ui.base

import android.net.Uri
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import vn.kr.imagetotext.model.ConvertType
import vn.kr.imagetotext.repository.FileRepository
import vn.kr.imagetotext.ui.selector.cropper.CropImageActivity

/**
 * Shared base for fragments: injects the file repository and clears compositeDisposable when the
 * fragment is destroyed. Ads and cropping go through the host BaseActivity.
 */
open class BaseFragment : Fragment() {
    val compositeDisposable = CompositeDisposable()

    val fileRepository: FileRepository by inject()

    /**
     * Outside a BaseActivity no ad can be shown, so onAction runs at once with isFail true.
     */
    fun showAd(idAd: String = "ca-app-pub-0000000000000000/0000000000", onAction: (isFail: Boolean) -> Unit) {
        (activity as? BaseActivity)?.showAd(idAd, onAction) ?: onAction.invoke(true)
    }

    fun onStartCrop(sourceUri: Uri, convertType: ConvertType) {
        // A detached fragment has no context, so the crop is silently skipped.
        val context = context ?: return
        startActivity(CropImageActivity.createIntent(context, sourceUri, convertType))
    }

    override fun onDestroy() {
        // clear() disposes every subscription but leaves the composite usable, unlike dispose().
        // It runs before super so no callback outlives the fragment.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
