/*
 * Bottom sheet that lets the user pick a playback speed from six fixed values and a quality from
 * bitrate items supplied by the caller, each shown in a horizontal list. The speeds are filled
 * once in the constructor. Quality items arrive through showWithSelection or refreshHdOptions,
 * which also store the current selections in both the dialog and the adapters so that the matching
 * entries are highlighted. Taps are forwarded to the OnConfigChangeListener passed to
 * showWithSelection, so that method must run before any selection can be reported.
 */
package tv.alneto.alneto.dialog.config;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlayerBitrateItem;

import java.util.ArrayList;
import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.VideoConfigBean;
import tv.alneto.alneto.view.CusLoadMoreView;

public class VideoConfigDialog extends BottomSheetDialog implements View.OnClickListener {
    private final Activity activity;
    /**
     * Holds the last speed shown or picked; it is updated in showWithSelection and on each speed
     * tap.
     */
    public float selectedSpeed;
    private List speedList = new ArrayList();
    /**
     * Replaced by the caller's list in showWithSelection and refreshHdOptions. The quality click
     * handler reads positions from whichever list is current.
     */
    private List hdList = new ArrayList();
    private RecyclerView speedRecycler;
    private RecyclerView hdRecycler;
    private VideoConfigSpeedAdapter speedAdapter;
    private VideoConfigHDAdapter hdAdapter;
    OnConfigChangeListener changeListener;
    /**
     * 当前选择的画质（分辨率宽度值）
     */
    public long selectedWidth;

    public VideoConfigDialog(Activity activity) {
        super(activity, R.style.IMMalterDialog);
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_video_config,null);
        setContentView(contentView);
        speedRecycler = contentView.findViewById(R.id.recyclerView_speed);
        hdRecycler = contentView.findViewById(R.id.recyclerView_hd);

        // The speed list is filled before the adapters are created, so the speed adapter starts
        // with all six entries.
        initHdData();
        initSpeedRecycler();
        initHdRecycler();
    }


    private void initHdData() {
        // Values run from 0.5 to 2.0 in the order shown, and that order gives the positions used
        // by onSpeedItemClick.
        speedList.add(new VideoConfigBean().setSpeed(0.5f));
        speedList.add(new VideoConfigBean().setSpeed(0.75f));
        speedList.add(new VideoConfigBean().setSpeed(1.0f));
        speedList.add(new VideoConfigBean().setSpeed(1.25f));
        speedList.add(new VideoConfigBean().setSpeed(1.5f));
        speedList.add(new VideoConfigBean().setSpeed(2.0f));
    }

    private void initHdRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        hdRecycler.setLayoutManager(layoutManager);
        hdRecycler.setNestedScrollingEnabled(false);
        hdRecycler.setHasFixedSize(true);
        hdRecycler.setFocusable(false);

        hdAdapter = new VideoConfigHDAdapter(activity, hdList);
        hdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                try {
                    // Position i indexes hdList, which is the list last passed to setList, so
                    // positions match what the adapter shows. The item's width becomes
                    // selectedWidth.
                    TUIPlayerBitrateItem item = (TUIPlayerBitrateItem) hdList.get(i);
                    selectedWidth = item.getWidth();
                    changeListener.onQualitySelected(selectedWidth,i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        hdRecycler.setAdapter(hdAdapter);
        hdAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));
        hdAdapter.getLoadMoreModule().setAutoLoadMore(false);
        hdAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void initSpeedRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        speedRecycler.setLayoutManager(layoutManager);
        speedRecycler.setNestedScrollingEnabled(false);
        speedRecycler.setHasFixedSize(true);
        speedRecycler.setFocusable(false);

        speedAdapter = new VideoConfigSpeedAdapter(activity, speedList);
        speedRecycler.setAdapter(speedAdapter);
        speedAdapter.getLoadMoreModule().setLoadMoreView(new CusLoadMoreView(activity));
        speedAdapter.getLoadMoreModule().setAutoLoadMore(false);
        speedAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        speedAdapter.setOnItemClickListener((adapter, view, position) -> onSpeedItemClick(adapter,view,position));
    }

    private void onSpeedItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The sheet is closed first, so it goes away even if the listener call below throws.
            dismissSafely();
            VideoConfigBean item = (VideoConfigBean) speedList.get(position);
            selectedSpeed = item.speed;
            changeListener.onSpeedSelected(selectedSpeed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安全地关闭弹窗
     */
    public void dismissSafely() {
        try {
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示弹窗并设置当前选中的值
     *
     * @param speed         当前播放速度
     * @param width        当前画质（分辨率宽度值）
     * @param availableOptions 可用的画质选项列表
     */
    public void showWithSelection(float speed, long width,
                                  ArrayList availableOptions, OnConfigChangeListener changeListener) {
        try {
            this.selectedSpeed = speed;
            this.selectedWidth = width;
            this.hdList = availableOptions;
            this.changeListener = changeListener;

            // 更新适配器的选中状态
            speedAdapter.selectedSpeed = speed;
            // The speed adapter keeps its own fixed list, so a full redraw is what applies the new
            // selected speed. The quality adapter instead receives new data together with the
            // width to highlight.
            speedAdapter.notifyDataSetChanged();
            hdAdapter.selectedWidth = width;
            hdAdapter.setList(availableOptions);
            // If anything above throws, the exception is printed and the sheet is not shown.
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the quality list and its highlight, possibly while the sheet is visible. Speed,
     * listener and visibility are left untouched.
     */
    public void refreshHdOptions(long selectedWidth, ArrayList options) {
        try {
            this.selectedWidth = selectedWidth;
            this.hdList = options;
            hdAdapter.selectedWidth = selectedWidth;
            hdAdapter.setList(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        UtilsAntiShake.check(view.getId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The Material sheet container is looked up by its library id; if it is absent, the
        // default sizing remains.
        FrameLayout bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // 获取 BottomSheetBehavior
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // 将弹窗高度固定为 210dp
            int height = UtilsApp.dp2px(210);
            // The container's own background is cleared, so the layout's background is what shows.
            bottomSheet.setBackgroundResource(android.R.color.transparent);
            bottomSheet.getLayoutParams().height = height;
            // With the peek height equal to the fixed 210dp height and the state set to expanded,
            // the sheet opens fully at that height at once.
            behavior.setPeekHeight(height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public interface OnConfigChangeListener {
        void onSpeedSelected(float speed);
        void  onQualitySelected(long width,int position);
    }
}
