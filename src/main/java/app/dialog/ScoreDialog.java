package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.bean.ScoreBean;
import tv.alneto.alneto.dialog.score.ScoreAdapter;

/**
 * Rating dialog with five choices, indexes 0 to 4; the listener receives the selected index, or -1
 * when nothing was chosen.
 */
public class ScoreDialog extends Dialog {

    ScoreListener listener;

    List scores = new ArrayList();
    ScoreAdapter scoreAdapter;

    private Activity activity;
    private View maskView;
    private TextView titleView;
    private TextView subtitleView;
    private RecyclerView scoreList;
    private TextView leftButton;
    private TextView rightButton;

    public interface ScoreListener {
        void onScoreSelected(int score);
    }

    public ScoreDialog(Activity activity, ScoreListener scoreListener) {
        super(activity, R.style.ThemeDialog);
        this.activity = activity;
        this.listener = scoreListener;
    }

    public void resetAndShow() {
        try {
            showDialog();
            // Runs after show() because the adapter is only created in onCreate during the first
            // show; before that, scoreAdapter is null and the exception is caught here.
            scoreAdapter.selectedIndex = -1;
            scoreAdapter.notifyDataSetChanged();
            updateButtons(scoreAdapter.selectedIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog() {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_score_center);
        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // the mask or the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        maskView = findViewById(R.id.mask);
        scoreList = findViewById(R.id.score_list);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);

        setupList();

        // Tapping the mask closes the dialog without reporting a score.
        maskView.setOnClickListener(view -> {
            dismissDialog();
        });

        leftButton.setOnClickListener(view -> {
            try {
                // The dialog is dismissed before the listener runs, so the listener may open other
                // UI.
                dismissDialog();
                // the left button only reports the score while it reads "done"
                if (activity.getString(R.string.score_done).equalsIgnoreCase(leftButton.getText().toString()) && listener != null)
                    listener.onScoreSelected(scoreAdapter.selectedIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        rightButton.setOnClickListener(view -> {
            try {
                // This button is disabled until an item is picked, so it reports an index of 0 or
                // higher; that can be either the negative or the positive choice.
                dismissDialog();
                if (listener != null)
                    listener.onScoreSelected(scoreAdapter.selectedIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void updateButtons(int index) {
        try {
            // Index -1 (nothing chosen) leaves the right button disabled.
            rightButton.setEnabled(index >= 0); // enable click

            // Both -1 and indexes 0 to 3 take the negative texts; only index 4, the last item,
            // shows the positive texts with "done" on the left.
            if (index < 4) {
                titleView.setText(activity.getString(R.string.score_negative_title));
                subtitleView.setText(activity.getString(R.string.score_negative_description));
                leftButton.setText(activity.getString(R.string.score_negative));
                rightButton.setText(activity.getString(R.string.score_done));
            } else {
                titleView.setText(activity.getString(R.string.score_positive_title));
                subtitleView.setText(activity.getString(R.string.score_positive_description));
                leftButton.setText(activity.getString(R.string.score_done));
                rightButton.setText(activity.getString(R.string.score_positive));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupList() {
        scores.clear(); // clear
        // Five items are added here; the 4 threshold in updateButtons depends on this count.
        scores.add(new ScoreBean().setIndex(0));
        scores.add(new ScoreBean().setIndex(1));
        scores.add(new ScoreBean().setIndex(2));
        scores.add(new ScoreBean().setIndex(3));
        scores.add(new ScoreBean().setIndex(4));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        scoreList.setLayoutManager(layoutManager);
        scoreList.setNestedScrollingEnabled(false);
        scoreList.setHasFixedSize(true);
        scoreList.setFocusable(false);
        scoreAdapter = new ScoreAdapter(activity, scores);
        scoreList.setAdapter(scoreAdapter); // attach to recycler
        scoreAdapter.getLoadMoreModule().setAutoLoadMore(false);
        scoreAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        scoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                try {
                    // Uses the clicked position directly, so it may run before selectedIndex is
                    // updated.
                    updateButtons(position);
                    scoreAdapter.selectedIndex = position;
                    scoreAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
