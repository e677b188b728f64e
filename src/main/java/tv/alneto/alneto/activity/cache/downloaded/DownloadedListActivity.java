/*
 * Screen listing the downloaded entries of one series, opened with the series id and name as
 * intent extras. init sets the layout, registers with EventBus, parses the extras and then hosts a
 * DownloadedListFragment for that id. Parsing must come before initViews, because both the title
 * and the fragment use the parsed values. The header switches between a normal state (title, edit,
 * back) and an edit state (select-all, cancel), and passes edit mode and select-all choices to the
 * fragment. An EventDownloading of type 3 forces the normal state and shows the edit button only
 * while data remains.
 */
package tv.alneto.alneto.activity.cache.downloaded;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.event.EventDownloading;
import tv.alneto.alneto.databinding.ActivityDownloadedListBinding;

public class DownloadedListActivity extends BaseActivity<MainViewModel, ActivityDownloadedListBinding> implements View.OnClickListener {
    /**
     * Both fields default to empty strings, so the title and the fragment never get null from here
     * when an extra is missing.
     */
    String seriesId = "";
    String seriesName = "";
    DownloadedListFragment listFragment;

    //解析传过来的参数
    private void parseIntent(Intent intent) {
        try {
            // Each extra is copied only when present; otherwise the empty default is kept.
            if (intent.getStringExtra("SERIES_ID") != null) {
                seriesId = intent.getStringExtra("SERIES_ID");
            }
            if (intent.getStringExtra("SERIES_NAME") != null) {
                seriesName = intent.getStringExtra("SERIES_NAME");
            }
        } catch (Exception e) {
            UtilsLog.e("DownloadLog", e.getMessage());
        }
    }

    private void initViews() {
        bindingView.tvTitle.setText(UtilsApp.getStrShowText(seriesName));
        bindingView.btnEdite.setOnClickListener(this);
        bindingView.ivSelectAll.setOnClickListener(this);
        bindingView.btnCancel.setOnClickListener(this);
        bindingView.backIv.setOnClickListener(this);
        listFragment = DownloadedListFragment.newInstance(seriesId);
        // replace puts this one fragment into the container, swapping out any fragment already
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commit();
    }

    /**
     * 传递参数跳转
     */
    public static void start(Context context, String seriesId, String seriesName) {
        Intent intent = new Intent(context, DownloadedListActivity.class);
        intent.putExtra("SERIES_ID", seriesId);
        intent.putExtra("SERIES_NAME", seriesName);
        // The flag allows starting this screen from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sets the select-all icon's state without telling the fragment, unlike the select-all click.
     */
    public void setSelectedState(boolean isSelected) {
        bindingView.ivSelectAll.setSelected(isSelected);
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_downloaded_list);
        // The check keeps init from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        parseIntent(getIntent());
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImageView) {
            finish();
        }
        // Edit and cancel toggle the same five header views in opposite directions. Both reset
        // select-all to unselected before passing the new mode to the fragment.
        if (v.getId() == R.id.btn_edite) {
            bindingView.ivSelectAll.setSelected(false);
            bindingView.tvTitle.setVisibility(View.GONE);
            bindingView.btnEdite.setVisibility(View.GONE);
            bindingView.backIv.setVisibility(View.GONE);
            bindingView.ivSelectAll.setVisibility(View.VISIBLE);
            bindingView.btnCancel.setVisibility(View.VISIBLE);
            listFragment.setEditMode(true);
        }

        if (v.getId() == R.id.btn_cancel) {
            bindingView.ivSelectAll.setSelected(false);
            bindingView.tvTitle.setVisibility(View.VISIBLE);
            bindingView.btnEdite.setVisibility(View.VISIBLE);
            bindingView.backIv.setVisibility(View.VISIBLE);
            bindingView.ivSelectAll.setVisibility(View.GONE);
            bindingView.btnCancel.setVisibility(View.GONE);
            listFragment.setEditMode(false);
        }
        if (v.getId() == R.id.iv_select_all) {
            // The icon is toggled first, and its new state is what the fragment receives.
            bindingView.ivSelectAll.setSelected(!bindingView.ivSelectAll.isSelected());
            listFragment.setSelectAll(bindingView.ivSelectAll.isSelected());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus stops delivering to this activity once
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDownloading event) {
        try {
            if (3 == event.type) {
                // performClick runs the cancel branch of onClick, leaving edit mode in both the
                // header and the fragment. The edit button is then hidden only when isNoData says
                // no data remains.
                bindingView.btnCancel.performClick();
                if (event.isNoData) {
                    bindingView.btnEdite.setVisibility(View.GONE);
                } else {
                    bindingView.btnEdite.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
