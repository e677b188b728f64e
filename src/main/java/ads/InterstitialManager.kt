/*
 * Keeps one shared interstitial ad: preload creates it once from a non-finishing activity and
 * loads it, getAd returns it, and release destroys and clears it.
 */
package ads

import android.app.Activity
import interstitial.InterstitialAd

object InterstitialManager{
    private var ad : InterstitialAd? = null
    fun release() {
        ad?.destroy()
        ad = null
    }
    fun getAd():InterstitialAd?{
        return ad
    }

    fun preload(context: Activity){
        try {
            if (!context.isFinishing){
                if (ad == null){
                    ad = InterstitialAd(context)
                }
                ad?.load()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
