/*
 * Hosts a RecordListFragment full screen and picks which of its pages opens first from an index in
 * the launch intent. start writes that index and init reads it back before adding the fragment.
 */
package tv.alneto.alneto.activity.main.record;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.databinding.ActivityVideoListBinding;

public class RecordListActivity extends BaseActivity<MainViewModel, ActivityVideoListBinding> implements View.OnClickListener {
    int index = 0;

    private void readIndex(Intent intent) {
        // Without the extra the index is 0, so the fragment opens on its first page.
        index = intent.getIntExtra("KEY_INDEX", 0);
    }

    public static void start(Activity context, int index) {
        Intent starter = new Intent(context, RecordListActivity.class);
        starter.putExtra("KEY_INDEX", index);
        context.startActivity(starter);
    }

    void showFragment() {
        fragment = RecordListFragment.newInstance(index);
        // replace swaps whatever sits in R.id.content for the new fragment instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    private RecordListFragment fragment;

    @Override
    public void init() {
        setContentView(R.layout.activity_video_list);
        readIndex(getIntent());
        showFragment();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_layout) {
            finish();
        }
    }
}
