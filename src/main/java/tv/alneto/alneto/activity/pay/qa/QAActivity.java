/*
 * Static screen that shows the Q&A layout and closes when its back image is tapped, ignoring
 * clicks that the anti-shake check rejects.
 */
package tv.alneto.alneto.activity.pay.qa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.databinding.ActivityQaBinding;

public class QAActivity extends BaseActivity<MainViewModel, ActivityQaBinding> implements View.OnClickListener {

    public static void launch(Activity activity) {

        Intent intent = new Intent(activity, QAActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void init() {

        setContentView(R.layout.activity_qa);

    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        // When the anti-shake check reports true for this view id, the click is dropped before any
        // handling.
        if (UtilsAntiShake.check(view.getId())) return;

        if (id == R.id.backImageView) {
            finish();
        }

    }
}
