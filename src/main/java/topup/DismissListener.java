/*
 * Attached by `TopUpDialog` to the interstitial ad when its owner is a `ReadActivity`. When the ad
 * closes, it tears down the ImmersionBar set up for that ad on the owner activity, printing any
 * failure.
 */
package topup;

import android.content.DialogInterface;

import com.gyf.immersionbar.ImmersionBar;

import ads.InterstitialManager;

class DismissListener implements DialogInterface.OnDismissListener {
  private final TopUpDialog dialog;

  DismissListener(TopUpDialog toupdialog) {
    dialog = toupdialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    try {
      ImmersionBar.destroy(TopUpDialog.getActivity(this.dialog),
          InterstitialManager.INSTANCE.getAd());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
