/*
 * Works out which photo-reading permission the app holds and returns it as two flags, whose
 * getters tell whether any access or full access is available.
 */
package vn.kr.imagetotext.model

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

data class MediaPermission(val isFullPermission: Boolean, val isSelectOnlyPermission: Boolean) {
    val isPermissionOK: Boolean
        get() = isFullPermission || isSelectOnlyPermission

    val isFullPermissionOK: Boolean
        get() = isFullPermission
}

// Full access via READ_MEDIA_IMAGES or legacy storage; select-only when the user granted selected photos only.
fun Context?.isMediaPermissionOK(): MediaPermission {
    // A null context always reports no access.
    if (this == null) {
        return MediaPermission(false, false)
    }

    // Checked before the select-only permission, so a full grant is never reported as select-only.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
        return MediaPermission(true, true)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
        return MediaPermission(false, true)
    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        return MediaPermission(true, true)
    }
    return MediaPermission(false, false)
}

/**
 * Renamed on the JVM because the extension above compiles to the same static signature.
 */
@JvmName("isMediaPermissionOKOf")
fun isMediaPermissionOK(context: Context?): MediaPermission = context.isMediaPermissionOK()
