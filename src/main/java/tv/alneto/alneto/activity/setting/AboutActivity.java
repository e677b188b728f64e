package tv.alneto.alneto.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.base.web.CustomWebActivity;
import tv.alneto.alneto.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<MainViewModel, ActivityAboutBinding>
        implements View.OnClickListener{

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    private void handleIntent(Intent newIntent) {
        if (newIntent == null){
            return;
        }

    }

    void showVersion() {
        // The version label is a literal, not read from the installed package.
        bindingView.versionText.setText("Version 2.3.6");
    }


    @Override
    public void init() {
        // The layout is set before showVersion writes into bindingView's views.
        setContentView(R.layout.activity_about);

        // 分析 intent
        handleIntent(getIntent());

        // 设置页面内容区域
        showVersion();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps that UtilsAntiShake.check flags for this view id are dropped before any action
        // runs.
        if (UtilsAntiShake.check(v.getId())) {
            return;
        }
        if (id == R.id.backImageView) {
            onBackPressed();
        } else if (id == R.id.copyrightButton) {
            CustomWebActivity.start(this, bindingView.copyrightText.getText().toString(),true);
        }else if (id == R.id.facebookButton){
            // ACTION_VIEW leaves opening the fixed profile link to whatever installed app handles
            // it.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/profile.php?id=100000000000000"));
            startActivity(intent);
        }
    }


}
