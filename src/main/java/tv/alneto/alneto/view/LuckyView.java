/*
 * Draws a prize wheel split into equal pie wedges, each filled with one of two alternating colours
 * and, once titles are set, labelled with text along its arc and an icon placed in its middle.
 * onMeasure computes the radius, centre, bounds and icon size, and setData fixes the wedge angle
 * from the icon count, so wedges have no real width until setData runs. A Handler moves startAngle
 * every 20 ms and asks for a redraw. start() launches an accelerating loop, and sTop() later
 * switches it to a slowing loop that ends near a target angle and notifies an OnStopListener.
 */
package tv.alneto.alneto.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tv.alneto.alneto.R;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.GameBean;

public class LuckyView extends View {

    final String TAG = "zhc";
    /**
     * Half of the width minus the left and right padding, set in onMeasure, and used for label
     * centring and icon distance.
     */
    int mRadius;//圆盘的半径
    int hight;
    int centerX;
    int centerY;
    int width;
    int imgWidth;
    int imgWidthHalf;
    /**
     * With six icons this is 30, so adding it to a wedge's start angle points at the wedge's
     * middle.
     */
    float angle2;//在摇晃到不同位置的时候，图片的角度要发生变化。
    /**
     * 起始角度
     * 绘制扇形的时候，从哪个角度开始绘制，不断的通过设置不同的角度，实现圆盘转起来的效果。
     */
    int startAngle = -90;
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 22 sp converted to pixels with the display metrics, so labels follow the user's font scale.
     */
    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, this.getResources().getDisplayMetrics());
    /**
     * The count of entries here sets size and so the number of wedges; initBitmap and onDraw do
     * nothing when there are two or fewer.
     */
    int[] icons = {
            R.drawable.shape_default_bg,
            R.drawable.shape_default_bg,
            R.drawable.shape_default_bg,
            R.drawable.shape_default_bg,
            R.drawable.shape_default_bg,
            R.drawable.shape_default_bg
    };
    /**
     * Decoded in the same order as icons, so bitmaps[i] belongs to wedge i; stays null when
     * initBitmap skips decoding.
     */
    Bitmap[] bitmaps = null;

    //偶数个，两种颜色交替
    int[] mArcColors = {
            // 颜色。
            0xffffe5de, 0xfffef5e8,
            0xffffe5de, 0xfffef5e8,
            0xffffe5de, 0xfffef5e8,
    };

    /**
     * 一共有几个奖励
     * 圆盘被等图片数量，等分成几个区域。
     */
    int size;
    /**
     * sweepAngle is one wedge's width in degrees and stays 0 until setData; tagetCenter is the
     * angle the slowing loop aims for, set by sTop.
     */
    private int sweepAngle, tagetCenter;

    /**
     * Wedge i reads titles.get(i).bonus, so a non-empty list needs at least size entries.
     */
    public List<GameBean> titles = new ArrayList<>();
    /**
     * Padded bounds shared by the wedge arcs and the text paths, so labels follow the wedge rim.
     */
    RectF mRectf = new RectF();

    public LuckyView(Context context) {
        this(context, null);
    }

    public LuckyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so paints, bitmaps and size are ready before the first
     * measure or draw.
     */
    public LuckyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initBitmap();
    }

    private void init() {
        // 初始化画笔
        mTextPaint.setDither(true);
        mTextPaint.setTextSize(textSize);// 设置字号
        mTextPaint.setStrokeWidth(UtilsApp.dp2px(10f));//设置画笔宽度
        mTextPaint.setLetterSpacing(0.12f);//设置字间距
        mTextPaint.setColor(UtilsApp.getColor(R.color.color_alneto));

        // 初始化弧形画笔
        mArcPaint.setDither(true);
    }

    private void initBitmap() {
        if (icons != null && icons.length > 2) {
            bitmaps = new Bitmap[icons.length];
            size = icons.length;
            for (int i = 0; i < icons.length; i++) {
                bitmaps[i] = BitmapFactory.decodeResource(getResources(), icons[i]);
            }
        }
    }

    /**
     * Runs at the end of every onMeasure and relies on size, which the constructor has already
     * set.
     */
    private void initShu() {
        imgWidth = UtilsApp.dp2px(28f);
        imgWidthHalf = imgWidth / 2;//把图片的一半也算上
        angle2 = 360f / (size * 2);//把÷2也计算出来
    }


    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending spin messages so the 20 ms loop stops re-posting once the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //不断刷新，导致页面闪动  不理解
        try {
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (icons == null || icons.length <= 2 || mArcColors == null || mArcColors.length <= 0) {
                return;
            }
            luckydraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 暂无实现
    private void drawIndecator(Canvas canvas) {
    }

    /**
     * 绘制旋转的图片
     * 不断改变 startAngle,来改变 图片的位置。
     *
     * @param canvas
     * @param bitmap
     * @param startAngle
     */
    private void drawIcon(Canvas canvas, Bitmap bitmap, int startAngle) {
        try {
            int j = startAngle;
            float k = startAngle;
            //用于选取位置
            //在角度的位置，选取一个点，但是这个点不能在图片的中间，所以在加上一个角度，这样就能保证是从图片的一侧开始画。
            float angle = (float) ((j + angle2) * Math.PI / 180.0f);
            //距离内圆的距离、在半径的基础上 缩小一个 55%的距离,以便可以选取每个弧形中间的位置放置图片。
            int distance = (int) (mRadius * 55 / 100f);
            // Example: centre (300, 300) and radius 280 give distance 154; at -60 degrees x = 300
            // + 154 * 0.5 = 377 and y = 300 - 154 * 0.866, about 166.
            int x = (int) (this.centerX + distance * Math.cos(angle));
            int y = (int) (this.centerY + distance * Math.sin(angle));
            //减去半径就是图片左上角的位置，加上半径就是图片右下角的位置。选取好这2个点就能够选中一个矩形。
            Rect rect = new Rect(x - imgWidthHalf, y - imgWidthHalf, x + imgWidthHalf, y + imgWidthHalf);
            // save and restore keep this rotation local, so later wedges and labels are not drawn
            // turned.
            canvas.save();
            //次数的角度，从图片的左上角算起，所以设置一个角度的偏移量。
            canvas.rotate(k + 90 + 30, x, y);
            canvas.drawBitmap(bitmap, null, rect, null);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绘制旋转的文字
     * 不断改变 startAngle,来改变 文字的位置。
     *
     * @param canvas
     * @param title
     * @param startAngle
     */
    private void drawText(Canvas canvas, String title, int startAngle) {
        try {
            Path mPath = new Path();
            //绘制文字的路径，就是一个圆弧
            mPath.addArc(mRectf, (float) startAngle, (float) sweepAngle);
            //测量path路径中绘制文字的长度。
            float mLen = mTextPaint.measureText(title);
            //计算出水平偏移，为了居中显示。
            int mShuiPing = (int) ((2 * Math.PI * mRadius / size - mLen) / 2);
            //绘制文字时， 可以调整距离外边缘的距离、在半径的基础上 缩小一个 1/4的距离。
            canvas.drawTextOnPath(title, mPath, mShuiPing, mRadius / 4, mTextPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        hight = MeasureSpec.getSize(heightMeasureSpec);
        // Unless the height mode is EXACTLY, the view becomes square by copying the width; mode 0
        // is UNSPECIFIED.
        if (mode == MeasureSpec.AT_MOST || mode == 0) {
            hight = width;
        }
        int w = width;
        int h = hight;

        //计算圆盘的半径 ，这里用宽度除以2，用width-左右两边的padding值。
        mRadius = (width - getPaddingLeft() - getPaddingRight()) / 2;
        //计算圆盘的中心点位置，在不考虑paddinng的情况下，直接就是宽度的一半
        centerX = width / 2;
        centerY = hight / 2;
        //圆盘的外面边框的范围，上下左右四个点。
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = h - getPaddingBottom();
        int right = w - getPaddingRight();
        // Top and bottom padding apply here but not to mRadius, so the wedges form a circle only
        // when the padded width and height match.
        mRectf.set(left, top, right, bottom);

        setMeasuredDimension(w, h);
        //初始化扇形图片使用的参数
        initShu();
    }

    /**
     * Handler(Callback) uses the looper of the thread that builds the view; message 1 is the
     * speed-up loop and message 2 the slow-down loop, each re-posting itself every 20 ms until it
     * ends.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                UtilsLog.d("speed : " + speed);
                UtilsLog.d("tagetCenter : " + tagetCenter);
                switch (message.what) {
                    case 1://开始
                        // 当key为true的时候，表明继续转动。
                        if (isStart) {
                            //将角度按照速度值 增加，当角度大于360 的时候，就让角度减去360
                            startAngle = (int) (startAngle + speed);
                            // Wrapping happens only here; in the slowing loop startAngle keeps
                            // growing past 360 toward tagetCenter.
                            if (startAngle > 360) {
                                startAngle -= 360;
                            }
                            //当速度不足 22的时候，速度不断增加，让其转动越来越快。
                            if (speed < 22) {
                                speed += 1;
                            }
                            //不断发送消息，也就不断刷新View的位置。整个圆盘就是这样转起来的
                            handler.sendEmptyMessageDelayed(1, 20);
                        }
                        break;
                    case 2://抽完奖，逐渐减速直至停止
                        // If start() runs during slowdown, isStart is true again and this loop
                        // ends without re-posting, leaving message 1 in charge.
                        if (isStart) {
                            return false;
                        }

                        /*
                         * 这样写比较粗糙。
                         * 步骤：
                         * 1、计算目标停留的角度 和当前角度差值
                         * ----------------------------------------
                         *
                         * 减速的方式有 （线性递减 or 几阶贝塞尔曲线 or 等等） 线性递减的话，配合position定位 startAngle，即可
                         */
                        startAngle = (int) (startAngle + speed);
                        if (speed > 0) {
                            //按照与目标角度的差值分段减速，差值越小，允许的最低速度越低
                            if (tagetCenter - startAngle > 180) {
                                if (speed > 8) {
                                    speed -= 1;
                                }
                            } else if (tagetCenter - startAngle > 120) {
                                if (speed > 6) {
                                    speed -= 1;
                                }
                            } else if (tagetCenter - startAngle > 90) {
                                if (speed > 4) {
                                    speed -= 1;
                                }
                            } else if (tagetCenter - startAngle > 60) {
                                if (speed > 2) {
                                    speed -= 1;
                                }
                            } else {
                                speed -= 1;
                            }
                            //尚未到达目标角度时，保持最低速度继续转动
                            if (startAngle < tagetCenter && speed < 2) {
                                speed = 1;
                            }
                        }
                        // Ending returns before postInvalidate and posts nothing more, then calls
                        // the listener given to sTop.
                        if (speed <= 0) {
                            speed = 0;
                            isStart = false;
                            if (mOnStopListener != null) {
                                mOnStopListener.onStop();
                            }
                            return isStart;
                        }
                        handler.sendEmptyMessageDelayed(2, 20);
                        break;
                }
                // Each tick that moves or re-posts asks for a redraw, which runs on the next
                // frame.
                postInvalidate();
            } catch (Exception e) {
                UtilsLog.e(e.getMessage());
            }
            return false;
        }
    });

    /**
     * 绘制扇形区域的大小。
     *
     * @param canvas
     */
    private void luckydraw(Canvas canvas) {
        try {
            //用于控制 绘制扇形的起始角度。
            int tempAngle = startAngle;
            UtilsLog.d("startAngle : " + startAngle);
            for (int i = 0; i < size; i++) {
                //根据当前位置，设置不同的颜色。
                mArcPaint.setColor(mArcColors[i % mArcColors.length]);
                //sweepAngle 扇形区域的角度，用360度被扇形个数size均分。
                canvas.drawArc(mRectf, tempAngle, sweepAngle + 0.1f, true, mArcPaint);
                // Labels and icons appear only once titles has content.
                if (UtilsApp.isListNotNull(titles)) {
                    drawText(canvas, titles.get(i).bonus, tempAngle);
                    drawIcon(canvas, bitmaps[i], tempAngle);
                }
                //每画完一个后，这里要转动一个扇形位置
                tempAngle += sweepAngle;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isStart;
    double speed = 0;

    /**
     * Resets to the top, since Android measures angles clockwise from three o'clock, restarts at
     * speed 1 and queues the first speed-up tick.
     */
    public void start() {
        try {
            isStart = true;
            speed = 1;
            startAngle = -90;
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch to slowdown waits 2.5 s, so the wheel keeps accelerating for that long after the
     * call.
     */
    public void sTop(int position, OnStopListener l) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isStart = false;
                    mOnStopListener = l;
                    // Example with six wedges: sweepAngle 60 and position 2 give 990 - 120 + 30 =
                    // 900; each higher position lowers the target by one wedge.
                    tagetCenter = 990 - sweepAngle * position + sweepAngle / 2;
                    UtilsLog.e(TAG, "start: 目标 " + tagetCenter);
                    handler.sendEmptyMessage(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2500);
    }

    /**
     * Set by sTop and called once, when the slowing loop reaches speed 0.
     */
    OnStopListener mOnStopListener;

    public interface OnStopListener {
        void onStop();
    }

    /**
     * 设置内容，按图片个数等分圆盘
     * 无需设置颜色
     */
    public void setData(List<GameBean> titles) {
        this.titles = titles;
        // Integer division by the icon count, not by titles.size(); six icons give 60 degrees.
        sweepAngle = 360 / size;
        invalidate();
    }

}
