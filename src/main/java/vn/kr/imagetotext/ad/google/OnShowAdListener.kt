package vn.kr.imagetotext.ad.google

/**
 * Result of a full-screen ad request: completed when the ad was shown and closed (or there was
 * nothing to show for this user), failed when no ad could be shown.
 */
interface OnShowAdListener {
    /**
     * Also called for pro users, who see no ad.
     */
    fun showCompleted()
    /**
     * No ad appeared. Callers carry on without one.
     */
    fun showFailed()
}
