/*
 * Implements a floating button that the user can drag within pixel insets from the screen edges
 * and that snaps to an edge when released. onTouchEvent moves the view by rewriting its layout
 * margins through setFrameLayoutLocation while the finger moves. On release it tells a tap, long
 * press or drag apart, computes targetX/targetY from ORIENTATION, and either animates there or
 * calls vertifyLayout directly. The first location set after each release is saved to MMKV as
 * JSON. Attach, detach, focus and visibility changes are passed on to an ExposureHandler.
 */
package tv.alneto.alneto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import tv.alneto.alneto.base.utils.MmkvUtils;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.FloatBean;
import tv.alneto.alneto.view.exposure.ExposureHandler;
import tv.alneto.alneto.view.exposure.IExposureCallback;

public class CustomerServiceView extends BaseRelativeLayout {
    private static final String TAG = "CustomerServiceView :";
    /**
     * Selects the snapping rule: 0 goes to the nearer of left/right, 1 to the nearer of
     * top/bottom, 2 left, 3 right, 4 top, 5 bottom; any other value computes no target and sets no
     * final position.
     */
    private int ORIENTATION = 0;           // 方向
    private int leftBoundary = 0;          // 左边边界
    /**
     * All four boundaries are pixel insets from the screen edges, used both to clamp while
     * dragging and as the snap positions.
     */
    private int topBoundary = 120;          // 上边边界
    private int rightBoundary = 0;         // 右边边界
    private int bottomBoundary = 60;       // 下边边界
    private long animationDuration = 300;  // 动画时间间隔
    /**
     * Read once in the constructor from the default display; nothing in this class refreshes it
     * later.
     */
    private int windowWidth;               // 屏幕宽度
    private int windowHeight;              // 屏幕高度
    private int startX;                    // 整个 ViewGroup 刚开始移动时的 x 坐标
    private int startY;                    // 整个 ViewGroup 刚开始移动时的 y 坐标
    /**
     * Signed snap distance: negative means toward the left edge, positive toward the right. Cases
     * 0 and 1 of vertifyLayout use its sign to pick the edge. It is not cleared between gestures.
     */
    private int targetX;                   // 整个 ViewGroup 移动结束后需要移动的 x 坐标的距离
    private int targetY;                   // 整个 ViewGroup 移动结束后需要移动的 y 坐标的距离
    private long startTime;                // 整个 ViewGroup 刚开始移动时的时间
    /**
     * Sum of the absolute per-event offsets during one gesture; reset at the end of ACTION_UP.
     */
    private float moveX;                   // 整个 ViewGroup 从刚开始移动到结束，在 x 轴上总的移动距离
    private float moveY = 0;                   // 整个 ViewGroup 从刚开始移动到结束，在 y 轴上总的移动距离
    private Context context;               // 上下文
    private boolean hasAnimation;          // 贴边时是否使用动画
    private boolean move;                  //是否是移动事件

    private onDragViewClickListener onDragViewClickListener;
    private onDragViewLongClickListener onDragViewLongClickListener;

    public interface onDragViewClickListener {
        void onClick();
    }

    public interface onDragViewLongClickListener {
        void onLongClick();
    }

    /**
     * One-shot flag: set on ACTION_UP so that the next setFrameLayoutLocation call persists the
     * position, and cleared by that call.
     */
    boolean isActionUp = false;
    /**
     * One instance is reused and overwritten on every save.
     */
    FloatBean mFloatBean = new FloatBean();

    public CustomerServiceView(Context context) {
        this(context, null);

    }

    public CustomerServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        hasAnimation = true;
        //获取屏幕宽高
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        windowWidth = dm.widthPixels;
        windowHeight = dm.heightPixels;
        // The handler is created once per view, so the exposure setters below can be called any
        // time after construction.
        mExposureHandler = new ExposureHandler(this);
    }


    /**
     * Called from the anonymous animation listener so the final layout runs after the translation
     * ends.
     */
    static void relayout(CustomerServiceView customerServiceView) {
        customerServiceView.vertifyLayout();
    }

    private void startTranslateAnimation() {
        Animation translateAnimation =
                new TranslateAnimation(0, targetX, 0, targetY);
        translateAnimation.setDuration(animationDuration);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The transform must be cleared before relayout, or the kept translation would be
                // added on top of the new margins.
                clearAnimation();
                CustomerServiceView.relayout(CustomerServiceView.this);
            }

        });
        startAnimation(translateAnimation);
    }

    /**
     * 根据方向贴边并更新布局位置
     */

    private void vertifyLayout() {
        // Cases 0 and 1 do nothing when the target is 0, meaning the view already touches the
        // chosen edge. Cases 2 to 5 always set the edge.
        switch (ORIENTATION) {
            case 0:// 左右
                if (targetX != 0) {
                    if (targetX > 0) {
                        // Example: windowWidth 1080, width 200, rightBoundary 0 gives left 880 and
                        // right 1080.
                        setFrameLayoutLocation(windowWidth - getWidth() - rightBoundary, getTop(),
                                windowWidth - rightBoundary, getBottom());
                    } else {
                        setFrameLayoutLocation(leftBoundary, getTop(), leftBoundary
                                        + getWidth(),
                                getBottom());
                    }
                }
                break;
            case 1:// 上下
                if (targetY != 0) {
                    if (targetY > 0) {
                        setFrameLayoutLocation(getLeft(), windowHeight - bottomBoundary
                                        - getHeight(), getRight(),
                                windowHeight - bottomBoundary);
                    } else {
                        setFrameLayoutLocation(getLeft(), topBoundary, getRight(),
                                topBoundary + getHeight());
                    }
                }
                break;


            case 5:// 下边
                setFrameLayoutLocation(getLeft(), windowHeight - bottomBoundary
                        - getHeight(), getRight(), windowHeight - bottomBoundary);
                break;

            case 3:// 右边
                setFrameLayoutLocation(windowWidth - rightBoundary - getWidth(), getTop(), windowWidth
                        - rightBoundary, getBottom());
                break;

            case 2:// 左边
                setFrameLayoutLocation(leftBoundary, getTop(), leftBoundary + getWidth(),
                        getBottom());
                break;

            case 4:// 上边
                setFrameLayoutLocation(getLeft(), topBoundary, getRight(),
                        topBoundary + getHeight());
                break;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // These coordinates are relative to the view, not the screen.
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:// 按下
                    // Raises the view above its siblings so it is not drawn under them while
                    // dragged.
                    bringToFront();// 将ViewGroup置于最前端
                    startX = (int) event.getX();// 获取整个ViewGroup刚开始移动时的x坐标
                    startY = (int) event.getY();// 获取整个ViewGroup刚开始移动时的y坐标
                    startTime = System.currentTimeMillis();// 获取按下的时间
                    move = false;
                    break;

                case MotionEvent.ACTION_MOVE:// 移动
                    int changeX = eventX - startX;// 手指移动的过程中x坐标变化的数值
                    int changeY = eventY - startY;// 手指移动的过程中y坐标变化的数值
                    // The proposed bounds keep the current size; the checks below clamp them.
                    int left = getLeft() + changeX;
                    int top = getTop() + changeY;
                    int right = getRight() + changeX;
                    int bottom = getBottom() + changeY;


                    // The offset from the down point is the finger's movement since the last
                    // relayout; the sums are only compared with the thresholds on ACTION_UP.
                    moveX += Math.abs(changeX);// 累加手指在x轴上的移动距离
                    moveY += Math.abs(changeY);// 累加手指在y轴上的移动距离
                    // 当ViewGroup移动到各个临界点的时候的响应
                    if (getLeft() + changeX < leftBoundary) {
                        left = leftBoundary;
                        right = leftBoundary + getWidth();
                    }
                    if (getTop() + changeY < topBoundary) {
                        top = topBoundary;
                        bottom = topBoundary + getHeight();
                    }
                    if (getRight() + changeX > windowWidth - rightBoundary) {
                        right = windowWidth - rightBoundary;
                        left = windowWidth - rightBoundary - getWidth();
                    }
                    if (getBottom() + changeY > windowHeight - bottomBoundary) {
                        bottom = windowHeight - bottomBoundary;
                        top = windowHeight - bottomBoundary - getHeight();
                    }
                    setFrameLayoutLocation(left, top, right, bottom);
                    break;

                case MotionEvent.ACTION_UP:// 抬起手指
                    isActionUp = true;
                    long timeDelta = System.currentTimeMillis() - startTime;
                    // A drag needs both sums above 20. A 200 px horizontal drag with only 5 px
                    // vertical movement counts as a tap, so the click or long-click listener fires
                    // and the view still snaps.
                    if (timeDelta > 100 && moveX > 20 && moveY > 20) {
                        move = true;
                    } else {
                        move = false;
                    }
                    if (!move) {
                        // Held longer than 1000 ms without counting as a drag.
                        if (timeDelta > 1000) {
                            if (onDragViewLongClickListener != null) {
                                onDragViewLongClickListener.onLongClick();
                            }
                        } else {
                            if (onDragViewClickListener != null) {
                                onDragViewClickListener.onClick();
                            }
                        }
                    }
                    switch (ORIENTATION) {
                        case 0:
                            // Example: left 700, right 900 gives middleX 800. That is more than
                            // 540 on a 1080 px screen, so targetX = 1080 - 0 - 900 = 180.
                            int middleX = getRight() - (getRight() - getLeft()) / 2;// ViewGroup中点的x坐标
                            if (middleX <= windowWidth / 2) {// 在左侧
                                targetX = -(getLeft() - leftBoundary);
                            } else {// 在右侧
                                targetX = windowWidth - rightBoundary - getRight();
                            }
                            break;
                        case 1:
                            int middleY = getBottom() - (getBottom() - getTop()) / 2;// ViewGroup中点的y坐标
                            if (middleY <= windowHeight / 2) {// 在上方
                                targetY = -(getTop() - topBoundary);
                            } else {// 在下方
                                targetY = windowHeight - bottomBoundary - getBottom();
                            }
                            break;

                        case 5:
                            targetY = windowHeight - bottomBoundary - getBottom();
                            break;

                        case 3:
                            targetX = windowWidth - rightBoundary - getRight();
                            break;

                        case 2:
                            targetX = -(getLeft() - leftBoundary);
                            break;

                        case 4:
                            targetY = -(getTop() - topBoundary);
                            break;

                    }

                    // Both paths end in vertifyLayout; the animated one reaches it through
                    // onAnimationEnd.
                    if (hasAnimation) {
                        startTranslateAnimation();
                    } else {
                        vertifyLayout();
                    }
                    // Reset here so the next gesture starts its sums from zero.
                    moveX = 0;
                    moveY = 0;
                    break;
                default:
                    break;
            }
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
        // Returning true for every action keeps the rest of the gesture coming to this view after
        // ACTION_DOWN. Exceptions inside are printed and swallowed.
        return true;


    }

    /**
     * Each setter returns this so calls can be chained; new values take effect on the next touch
     * event or relayout.
     */
    public CustomerServiceView setOrientation(int orientation) {
        ORIENTATION = orientation;
        return this;
    }

    public CustomerServiceView setBoundary(int leftBoundary, int topBoundary,
                                           int rightBoundary, int bottomBoundary) {
        this.leftBoundary = leftBoundary;
        this.topBoundary = topBoundary;
        this.rightBoundary = rightBoundary;
        this.bottomBoundary = bottomBoundary;
        return this;
    }

    public CustomerServiceView setDuration(long animationDuration) {
        this.animationDuration = animationDuration;
        return this;
    }

    public CustomerServiceView setAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
        return this;
    }

    public CustomerServiceView setOnDragViewClickListener(onDragViewClickListener onDragViewClickListener) {
        this.onDragViewClickListener = onDragViewClickListener;
        return this;
    }

    public CustomerServiceView setOnDragViewLongClickListener(onDragViewLongClickListener onDragViewLongClickListener) {
        this.onDragViewLongClickListener = onDragViewLongClickListener;
        return this;
    }


    /**
     * Replaces the layout params with a new FrameLayout.LayoutParams sized to the current width
     * and height. The four coordinates are passed unchanged as the left, top, right and bottom
     * margins.
     */
    public void setFrameLayoutLocation(int left, int top, int right, int bottom) {
        try {
            ViewGroup.MarginLayoutParams margin = new FrameLayout.LayoutParams(getWidth(), getHeight());
            margin.setMargins(left, top, right, bottom);
            setLayoutParams(margin);
            // With ORIENTATION 0 or 1 and a zero target, no location is set on release, so the
            // flag stays set until a later call, such as the next drag move.
            if (isActionUp) {// 保存悬浮球位置
                UtilsLog.d("zhc", "CustomerServiceView :setFrameLayoutLocation 保存记录");
                isActionUp = false;
                mFloatBean.left = left;
                mFloatBean.top = top;
                mFloatBean.right = right;
                mFloatBean.bottom = bottom;
                MmkvUtils.encode("KEY_FLOAT", UtilsGson.toJson(mFloatBean));
            }
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
    }


    /**
     * Receives the window and visibility events forwarded below; every forwarding call checks for
     * null and swallows exceptions.
     */
    ExposureHandler mExposureHandler;

    /**
     * super runs first so the view's own attach handling is done before the handler is notified.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            if (mExposureHandler != null)
                mExposureHandler.onAttachedToWindow();
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (mExposureHandler != null)
                mExposureHandler.onDetachedFromWindow();
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        try {
            if (mExposureHandler != null)
                mExposureHandler.onWindowFocusChanged(hasWindowFocus);
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        try {
            if (mExposureHandler != null)
                mExposureHandler.onVisibilityAggregated(isVisible);
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
    }


    /**
     * 设置曝光回调
     */
    public void setExposureCallback(IExposureCallback iExposureCallback) {
        try {
            if (mExposureHandler != null)
                mExposureHandler.setExposureCallback(iExposureCallback);
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
    }

    /**
     * 设置曝光时长
     */
    public void setTimeLimit(int timeLimit) {
        try {
            if (mExposureHandler != null)
                mExposureHandler.setTimeLimit(timeLimit);
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
    }

    /**
     * 设置可见百分比
     */
    public void setShowRatio(float showRatio) {
        try {
            if (mExposureHandler != null)
                mExposureHandler.setShowRatio(showRatio);
        } catch (Exception exposureException) {
            exposureException.printStackTrace();
        }
    }

}
