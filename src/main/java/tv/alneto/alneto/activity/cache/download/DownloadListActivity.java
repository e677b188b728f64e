/*
 * Hosts the download list fragment and a title bar that switches between normal mode and edit
 * mode. init wires four bar views to onClick and places a new DownloadListFragment in the
 * container. onClick shows or hides the bar views by id and tells the fragment to enter or leave
 * edit mode, or to select all. The fragment calls setSelectAllChecked back to keep the select-all
 * indicator in step with its selection, and EventDownloading events of type 2 reset the bar.
 */
package tv.alneto.alneto.activity.cache.download;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.bean.event.EventDownloading;
import tv.alneto.alneto.databinding.ActivityDownloadListBinding;

public class DownloadListActivity extends BaseActivity<MainViewModel, ActivityDownloadListBinding> implements View.OnClickListener {

    /**
     * Created in init. The click and event paths call it, so they assume init has run.
     */
    DownloadListFragment listFragment;

    public static void launch(Activity context) {
        Intent intent = new Intent(context, DownloadListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Lets the fragment set the indicator when its own selection reaches or drops below the full
     * list.
     */
    public void setSelectAllChecked(boolean allSelect) {
        bindingView.selectAllView.setSelected(allSelect);
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_download_list);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        bindingView.editView.setOnClickListener(this);
        bindingView.selectAllView.setOnClickListener(this);
        bindingView.cancelView.setOnClickListener(this);
        bindingView.backView.setOnClickListener(this);

        listFragment = DownloadListFragment.newInstance();
        // Uses replace, so the container holds only this one fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Returns at once after finish. Each later check is a separate if, and an id matches at
        // most one of them.
        if (id == R.id.backImageView) {
            finish();
            return;
        }

        // The id btn_cancel switches the bar to edit mode: select-all and cancel appear, title,
        // edit and back hide, and the fragment clears its selection and enters edit mode.
        if (id == R.id.btn_cancel) {
            bindingView.selectAllView.setSelected(false);
            bindingView.titleView.setVisibility(View.GONE);
            bindingView.editView.setVisibility(View.GONE);
            bindingView.backView.setVisibility(View.GONE);
            bindingView.selectAllView.setVisibility(View.VISIBLE);
            bindingView.cancelView.setVisibility(View.VISIBLE);
            listFragment.setEditMode(true);
        }

        // The id btn_edite does the opposite: it restores title, edit and back and takes the
        // fragment out of edit mode.
        if (id == R.id.btn_edite) {
            bindingView.selectAllView.setSelected(false);
            bindingView.titleView.setVisibility(View.VISIBLE);
            bindingView.editView.setVisibility(View.VISIBLE);
            bindingView.backView.setVisibility(View.VISIBLE);
            bindingView.selectAllView.setVisibility(View.GONE);
            bindingView.cancelView.setVisibility(View.GONE);
            listFragment.setEditMode(false);
        }

        if (id == R.id.layout_select_all) {
            // Flips the indicator first, then passes the new state to the fragment, which selects
            // or clears every group.
            bindingView.selectAllView.setSelected(!bindingView.selectAllView.isSelected());
            listFragment.selectAll(bindingView.selectAllView.isSelected());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloading event) {
        try {
            if (2 == event.type) {
                // Simulates a tap on cancelView, which runs through onClick using that view's own
                // id. The editView visibility is set only afterward, so it overrides anything that
                // click changed.
                bindingView.cancelView.performClick();
                // isNoData hides editView, so with an empty list the bar offers no edit button.
                if (event.isNoData) {
                    bindingView.editView.setVisibility(View.GONE);
                } else {
                    bindingView.editView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
