/*
 * Screen for downloads in progress, hosting DownloadingListFragment in its container under a
 * header that switches between a normal state and an edit state with select-all and cancel
 * controls. Header clicks change which controls are visible and tell the fragment to enter or
 * leave edit mode or to select or clear all rows. The activity listens on EventBus for its
 * lifetime. A type 1 EventDownloading replays a click on cancelEditView and shows or hides the
 * edit control depending on whether the list has data.
 */
package tv.alneto.alneto.activity.cache.downloading;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.bean.event.EventDownloading;
import tv.alneto.alneto.databinding.ActivityDownloadingListBinding;

public class DownloadingListActivity extends BaseActivity<MainViewModel, ActivityDownloadingListBinding> implements View.OnClickListener {

    DownloadingListFragment listFragment;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the start also works from a context that is not an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DownloadingListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Sets only the select-all control's visual state, without calling listFragment.selectAll as a
     * click on that control does.
     */
    public void setSelectAllChecked(boolean isChecked) {
        bindingView.selectAllView.setSelected(isChecked);
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_downloading_list);

        // Guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bindingView.editView.setOnClickListener(this);
        bindingView.selectAllView.setOnClickListener(this);
        bindingView.cancelEditView.setOnClickListener(this);
        bindingView.backView.setOnClickListener(this);

        // The fragment reference is kept because the click handlers forward edit and selection
        // changes to it.
        listFragment = DownloadingListFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Each branch tests a different view id, so one click runs at most one branch; finish does
        // not return early, but no later branch matches the back id.
        int viewId = v.getId();
        if (viewId == R.id.backImageView) {
            finish();
        }

        // A click with id btn_cancel enters edit mode: the title, edit and back controls hide,
        // select-all (reset to unchecked) and cancel appear, and the fragment switches to edit
        // mode.
        if (viewId == R.id.btn_cancel) {
            bindingView.selectAllView.setSelected(false);
            bindingView.titleView.setVisibility(View.GONE);
            bindingView.editView.setVisibility(View.GONE);
            bindingView.backView.setVisibility(View.GONE);
            bindingView.selectAllView.setVisibility(View.VISIBLE);
            bindingView.cancelEditView.setVisibility(View.VISIBLE);
            listFragment.setEditMode(true);
        }
        // A click with id btn_edite does the reverse, restoring the normal header and taking the
        // fragment out of edit mode.
        if (viewId == R.id.btn_edite) {
            bindingView.selectAllView.setSelected(false);
            bindingView.titleView.setVisibility(View.VISIBLE);
            bindingView.editView.setVisibility(View.VISIBLE);
            bindingView.backView.setVisibility(View.VISIBLE);
            bindingView.selectAllView.setVisibility(View.GONE);
            bindingView.cancelEditView.setVisibility(View.GONE);
            listFragment.setEditMode(false);
        }
        if (viewId == R.id.layout_select_all) {
            // Toggles the control first and then passes its new state, so the fragment gets the
            // state now on screen.
            bindingView.selectAllView.setSelected(!bindingView.selectAllView.isSelected());
            listFragment.selectAll(bindingView.selectAllView.isSelected());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so no events arrive after the activity is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloading eventDownloading) {
        try {
            // Only type 1 is handled; performClick runs onClick with cancelEditView's id, then the
            // edit control is hidden when the event reports no data and shown otherwise.
            if (eventDownloading.type == 1) {
                bindingView.cancelEditView.performClick();
                if (eventDownloading.isNoData) {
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
