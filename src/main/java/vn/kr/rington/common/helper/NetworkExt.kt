/*
 * Reports connectivity from the active network's transports. A missing connectivity service,
 * active network or capabilities each counts as not connected. Any of the four listed transports
 * counts as connected, whether or not the network has been validated.
 */
package vn.kr.rington.common.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the active network runs over Wi-Fi, cellular, Ethernet or a VPN. */
fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return false) ?: return false
    return listOf(
        NetworkCapabilities.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_CELLULAR,
        NetworkCapabilities.TRANSPORT_ETHERNET,
        NetworkCapabilities.TRANSPORT_VPN
    ).any { capabilities.hasTransport(it) }
}

/**
 * Both functions compile to a static method taking a Context; the separate JVM name keeps their
 * signatures from clashing.
 */
@JvmName("isNetworkConnectedOf")
fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()

fun Context.isNetworkError(): Boolean = !isNetworkConnected()
