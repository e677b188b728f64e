/*
 * Shows the page that follows a successful account deletion. Its back and submit buttons both just
 * close it, once the click passes the anti-shake check.
 */
package tv.alneto.alneto.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.databinding.ActivityZhuXiaoSuccessBinding;

public class ZhuXiaoSuccessActivity extends BaseActivity<MainViewModel, ActivityZhuXiaoSuccessBinding> implements View.OnClickListener {

    public static void start(Activity baseActivity) {
        Intent mIntent = new Intent(baseActivity, ZhuXiaoSuccessActivity.class);
        baseActivity.startActivity(mIntent);
    }

    private void handleIntent(Intent intent) {
    }

    void initViews() {
    }


    @Override
    public void init() {
        setContentView(R.layout.activity_zhu_xiao_success);
        handleIntent(getIntent());
        initViews();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // The check runs before any id is compared, so a tap it rejects does nothing at all.
        if (UtilsAntiShake.check(v.getId())) return;

        // No other view ids are handled, so every other click falls through without effect.
        if (viewId == R.id.btnBack || viewId == R.id.btnSubmit) {
            finish();
            return;
        }
    }
}
