/*
 * Shows the rewards screen: start launches it, and init sets the rewards layout, then fills its
 * frameLayout with a new RewardsFragment.
 */
package tv.alneto.alneto.activity.main.rewards;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.databinding.ActivityRewardsBinding;

public class RewardsActivity extends BaseActivity<MainViewModel, ActivityRewardsBinding> implements View.OnClickListener {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RewardsActivity.class));
    }

    /**
     * Uses replace, so a repeat call swaps out any fragment already in frameLayout rather than
     * stacking another.
     */
    void addFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frameLayout,  RewardsFragment.newInstance()).commit();

    }

    @Override
    public void init() {
        // Set first so frameLayout exists for addFragment.
        setContentView(R.layout.activity_rewards);
        addFragment();
    }

    @Override
    public void onClick(View v) {

    }
}
