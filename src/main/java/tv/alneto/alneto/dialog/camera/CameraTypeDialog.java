/*
 * Shows a full-width selection dialog anchored to the bottom of the screen and reports the tapped
 * option to a listener as a number: 0 for tv_photo, 1 for tv_video, 2 for tv_third and 3 for the
 * layout row. After reporting, the dialog dismisses itself. Fragment arguments read in initViews
 * choose the label of tv_photo and whether the layout row shows. The source string passed to the
 * constructor can hide tv_video. The listener must be set before a tap; without one, taps do
 * nothing and the dialog stays open.
 */
package tv.alneto.alneto.dialog.camera;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import tv.alneto.alneto.R;

public class CameraTypeDialog extends DialogFragment {
    private TextView photoButton; // 拍照/录像选项
    private TextView videoButton;
    private TextView thirdButton;
    private LinearLayout optionLayout; // 选项布局
    private OnSubmitClickListener submitListener;
    /**
     * Stays empty when the no-argument constructor is used, which keeps tv_video visible.
     */
    private String source = ""; // 来源

    // 使用选项类型标记: "0"=拍照, "1"=录像
    private String cameraType = "0";
    // 是否显示选项布局
    private boolean showVideo = false;

    public CameraTypeDialog(String source) {
        this.source = source;
    }

    public CameraTypeDialog() {
        this.source = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_base_dialog_select_camera_type, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Taps outside the window do not close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams;
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Height wraps the content and width is set to the full screen width in pixels. Combined
        // with BOTTOM gravity, this pins the dialog along the bottom edge of the screen.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置弹窗的高度
        layoutParams.width = dm.widthPixels; // 设置弹窗的宽度
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View rootView) {
        // Arguments override the defaults. A missing "type" key yields null, which falls through
        // to the last branch below and shows the same label as "0".
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            cameraType = bundle.getString("type");
            showVideo = bundle.getBoolean("addVideo");
        }

        photoButton = rootView.findViewById(R.id.tv_photo);
        videoButton = rootView.findViewById(R.id.tv_video);
        thirdButton = rootView.findViewById(R.id.tv_third);
        optionLayout = rootView.findViewById(R.id.linear);
        if (showVideo) {
            optionLayout.setVisibility(View.VISIBLE);
        } else {
            optionLayout.setVisibility(View.GONE);
        }

        // "1" labels the top button as video recording. Any other value, null included, labels it
        // as taking a photo. The number sent on tap stays 0 in every case.
        if ("0".equals(cameraType)) {
            photoButton.setText("拍照");
        } else if ("1".equals(cameraType)) {
            photoButton.setText("录像");
        } else {
            photoButton.setText("拍照");
        }

        if (!TextUtils.isEmpty(source)){
            // Any source containing the substring camera, e.g. "camera", hides tv_video, so option
            // 1 cannot be chosen.
            if (source.contains("camera")){
                videoButton.setVisibility(View.GONE);
            }
        }

        photoButton.setOnClickListener(this::onPhotoClick);
        videoButton.setOnClickListener(this::onVideoClick);

        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onOptionSelected(2);
                    dismiss();
                }
            }
        });

        // The whole row reports 3. It can only be tapped when addVideo was true, since it is GONE
        // otherwise.
        optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.onOptionSelected(3);
                    dismiss();
                }
            }
        });
    }

    private void onPhotoClick(View view) {
        if (submitListener != null) {
            submitListener.onOptionSelected(0);
            dismiss();
        }
    }

    private void onVideoClick(View view) {
        if (submitListener != null) {
            submitListener.onOptionSelected(1);
            dismiss();
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    public interface OnSubmitClickListener {
        void onOptionSelected(int option);
    }
}
