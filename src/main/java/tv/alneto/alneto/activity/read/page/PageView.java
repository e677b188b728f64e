/*
 * Android view that draws reader pages and routes touches between the page animation, the chapter
 * loader and the host callback. setPageSize records the size and tap areas and marks the view
 * ready. setPageMode then builds the animation for that size, and initLoader creates or reuses a
 * NetPageLoader. Drawing fills the background and lets the animation paint its bitmaps, which the
 * loader renders into through drawNextPage and drawCurrentPage. Taps are tested for retry, unlock
 * and page-turn areas before the animation sees them, and drags reach the animation only once they
 * pass the touch slop.
 */
package tv.alneto.alneto.activity.read.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import animation.CoverAnimation;
import animation.DirectionalAnimation;
import animation.NoneAnimation;
import animation.PageAnimation;
import animation.ScrollAnimation;
import animation.SimulationAnimation;
import animation.SlideAnimation;
import app.chapter.ChapterManager;

import tv.alneto.alneto.R;
import tv.alneto.alneto.activity.read.ReadActivity;
import tv.alneto.alneto.base.utils.CheckNetwork;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.Book;

/**
 * 页面显示View
 * 1、负责与 Activity 之间的交互
 * 2、负责管理 PageAnimation
 * 3、负责进行整体的调度
 * 比如什么时候切换页面、什么时候绘制页面等等
 */

public class PageView extends View {
  //动画类
  public PageAnimation pageAnimation;
  /**
   * Linked into the animation by initLoader when both exist. It is dropped by setPageSize with
   * resetLoader true.
   */
  public ReadPageView pageLoader;
  String logPrefix = "PageView : ";
  /*******************公有属性******************************/
  //当前的状态
  private boolean pageReady;
  /*******************参数**********************************/
  //初始化参数
  private ReadActivity readActivity;
  /**
   * Set by setReaderCallback. Several paths call it without a null check, so it must be set before
   * the view can be touched or animated.
   */
  private PageCallback pageCallback;
  //绘制参数
  private int viewWidth = 0;
  private int viewHeight = 0;

  /**
   * Press position from the last ACTION_DOWN; the unlock hit tests use this point, not the release
   * point.
   */
  private int downX = 0;
  private int downY = 0;
  /**
   * Latches true once a drag passes the touch slop and is reset on each press, so a release after
   * a drag is never treated as a tap.
   */
  private boolean moved = false;

  private int bgColor = 0xFFCEC29C;

  /**
   * Refreshed from the callback on each press. While false, every event except ACTION_DOWN is
   * consumed without handling.
   */
  private boolean pageTurnEnabled = true;
  private PageMode pageMode = PageMode.SIMULATION;
  /**
   * Null until setPageSize runs, and handleClick dereferences both, so sizing must happen before
   * the first tap.
   */
  private RectF centerClickArea = null;
  private RectF viewArea = null;

  /**
   * Answers the animation's page questions through checkPrevPage and checkNextPage, which ask the
   * loader.
   */
  private PageAnimation.AnimationCallback animationCallback = new PageAnimation.AnimationCallback() {
    @Override
    public boolean hasPrevPage(boolean preRect) {
      return checkPrevPage(preRect);
    }

    @Override
    public synchronized boolean hasNextPage(boolean nextRect) {
      return checkNextPage(nextRect);
    }

    @Override
    public void cancelPage(boolean nextRect) {
      //没有下一页的时候，或者上一页的时候，取消翻页
      pageCallback.cancel(nextRect);
      // The callback is told first, then the loader reverts its page for the abandoned turn.
      pageLoader.revertPage(nextRect);
    }
  };
  /**
   * Ignores the results; it gives every onTouchEvent call a listener to pass.
   */
  PageAnimation.AnimationTouchListener animationTouchListener = new PageAnimation.AnimationTouchListener() {
    @Override
    public void onTouchResult(boolean animationRunning, boolean noAnimation) {
    }
  };


  /**
   * Horizontal inset for the unlock bands: a press must lie more than this far from both side
   * edges.
   */
  private int sideMargin = UtilsApp.dp2px(54);
  /**
   * Each Near/Far pair bounds a band measured upward from the bottom edge. A press counts only if
   * it is strictly more than Near and less than Far above the reference bottom.
   */
  int unlockNear = UtilsApp.dp2px(204);
  int unlockFar = UtilsApp.dp2px(254);
  int rewardNear = UtilsApp.dp2px(134);
  int rewardFar = UtilsApp.dp2px(184);

  int autoUnlockNear = UtilsApp.dp2px(88);
  int autoUnlockFar = UtilsApp.dp2px(126);
  /*******************构造函数******************************/
  public PageView(Context context) {
    this(context, null);
  }

  public PageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /*******************公有方法******************************/

  /**
   * 获取下一页的页面
   */
  public Bitmap getNextBitmap() {
    // Null before setPageMode has built an animation, for example while the size was still zero.
    if (null == pageAnimation) return null;

    return pageAnimation.getNextBitmap();
  }

  /**
   * 获取背景的 Bitmap
   */
  public Bitmap getBgBitmap() {
    if (null == pageAnimation) return null;

    return pageAnimation.getBgBitmap();
  }

  /**
   * 绘制下一页
   */
  public void drawNextPage() {
    UtilsLog.d("TAG_READ", logPrefix + "drawNextPage : ");
    // Ignored until setPageSize has run. A directional animation changes page first, then the
    // loader draws into its next bitmap.
    if (!pageReady) return;

    if (pageAnimation instanceof DirectionalAnimation) {
      ((DirectionalAnimation) pageAnimation).changePage();
    }

    pageLoader.drawPage(getNextBitmap(), false);
  }

  /**
   * 绘制当前页
   */
  public synchronized void drawCurrentPage(boolean isUpdate) {

    UtilsLog.d("TAG_READ", logPrefix + "drawCurPage isUpdate : " + isUpdate);
    if (!pageReady) return;

    // A full redraw resets the scroll animation's bitmaps, while an update draws over the existing
    // ones.
    if (!isUpdate) {
      if (pageAnimation instanceof ScrollAnimation) {
        ((ScrollAnimation) pageAnimation).resetBitmap();
      }
    }
    if (pageLoader != null) {
      pageLoader.drawPage(getNextBitmap(), isUpdate);
    }
  }

  public ReadPageView initLoader(ReadActivity readActivity, Book book, String firstChapterIndex) {
    UtilsLog.d("TAG_READ", logPrefix + "initScreenSize");
    // An existing loader is re-prepared for the new book instead of replaced, so any reference the
    // animation holds stays valid.
    if (this.pageLoader != null) {
      this.pageLoader.prepareLoader(readActivity, this, book, firstChapterIndex);
      return this.pageLoader;
    }
    //创建具体实施者
    this.pageLoader = new NetPageLoader(readActivity, this, book, firstChapterIndex);
    // Links the new loader into the animation only when an animation already exists.
    if (pageAnimation != null) {
      pageAnimation.pageLoader = this.pageLoader;
    }
    return this.pageLoader;
  }


  public void setPageSize(int w, int h, boolean resetLoader) {
    UtilsLog.d("TAG_READ", logPrefix + "initScreenSize");
    if (w != 0) viewWidth = w;
    // A zero keeps the previous value. The tap area built next uses integer division: for
    // 1080x1920 it spans x 216..864 and y from 50dp down to 1280.
    if (h != 0) viewHeight = h;

    //设置中心触浮按钮点击区域
    centerClickArea = new RectF(viewWidth / 5,
        UtilsApp.dp2px(50),
        viewWidth * 4 / 5,
        viewHeight * 2 / 3);
    viewArea = new RectF(0, 0, viewWidth, viewHeight);

    // Set true even if both sizes are still zero.
    pageReady = true;

    // Dropping the loader makes the next initLoader build a new NetPageLoader rather than
    // re-prepare the old one.
    if (resetLoader) {
      pageLoader = null;
    }

    if (pageLoader != null && !resetLoader) {
      // A kept loader lays out its pages again for the new size.
      pageLoader.prepareDisplay(viewWidth, viewHeight);
    }
  }

  public boolean isPageReady() {
    return pageReady;
  }

  public void setReaderCallback(ReadActivity readActivity,
                                PageCallback callback) {
    this.readActivity = readActivity;
    this.pageCallback = callback;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    try {
      pageAnimation.abortAnimation();
      pageAnimation.clear();
      pageLoader = null;
      pageAnimation = null;
    } catch (Exception e) {
      e.printStackTrace();
      UtilsLog.e("TAG_READ", logPrefix + "onDetachedFromWindow" + e.getMessage());
    }
  }

  /*******************重写父类方法******************************/
  @Override
  public void computeScroll() {
    if (pageAnimation != null) {
      // Forwards the framework's scroll tick so the animation can advance its own scrolling.
      pageAnimation.computeScroll();
    }
    super.computeScroll();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The background is painted first so the animation's bitmaps cover it.
    canvas.drawColor(bgColor);

    if (pageAnimation != null) {
      pageAnimation.draw(canvas);
    }
    return;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // A size change keeps the current loader and only lays it out again.
    super.onSizeChanged(w, h, oldw, oldh);
    //初始化参数
    setPageSize(w, h, false);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    //不允许翻页时，只处理按下事件
    if (!pageTurnEnabled && event.getAction() != MotionEvent.ACTION_DOWN) return true;

    // handleTouch returns null unless a tap was handled, and both paths consume the event, so this
    // view always returns true.
    Boolean result = handleTouch(event);
    if (result != null) {
      return result.booleanValue();
    }

    return true;
  }

  /*******************公有方法******************************/
  public void setBgColor(int color) {
    bgColor = color;
  }
  /*******************翻页模式******************************/
  void setPageMode(PageMode pageMode) {
    try {
      // The mode is stored even before sizing, but the animation is built only once width and
      // height are known. Each call replaces the previous animation with a new one.
      UtilsLog.d("TAG_READ", logPrefix + "setPageMode mViewWidth : " + viewWidth + " mViewHeight : " + viewHeight);
      //设置翻页的模式
      this.pageMode = pageMode;
      //视图未初始化的时候，禁止调用
      if (viewWidth == 0 || viewHeight == 0) return;

      //初始化动画
      switch (this.pageMode) {
        case SIMULATION://仿真翻页
          pageAnimation = new SimulationAnimation(viewWidth, viewHeight, this, animationCallback);
          break;
        case COVER://覆盖翻页
          pageAnimation = new CoverAnimation(viewWidth, viewHeight, this, animationCallback);
          break;
        case SLIDE://滑动翻页
          pageAnimation = new SlideAnimation(viewWidth, viewHeight, this, animationCallback);
          break;
        case NONE://无动画
          pageAnimation = new NoneAnimation(viewWidth, viewHeight, this, animationCallback);
          break;
        case SCROLL:
          pageAnimation = new ScrollAnimation(viewWidth, viewHeight, 0, 0, this, animationCallback);
          break;
        default:
          // 仿真
          pageAnimation = new SimulationAnimation(viewWidth, viewHeight, this, animationCallback);
      }
    } catch (Exception e) {
      e.printStackTrace();
      UtilsLog.e("TAG_READ", logPrefix + "setPageMode" + e.getMessage());
    }
  }
  /*******************私有方法******************************/


  //是否拦截
  private Boolean handleTouch(MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    int action = event.getAction();

    switch (action) {
      // The tap test runs first, and when it succeeds the animation never sees the release. An
      // exception from it is swallowed, and the release still goes to the animation.
      case MotionEvent.ACTION_UP:
        try {
          boolean handled = handleClick(x, y);
          if (handled) {
            return Boolean.TRUE;
          }
        } catch (Throwable ignore) {
          //ignore it
        }

        if (pageAnimation != null && animationTouchListener != null) {
          pageAnimation.onTouchEvent(event, animationTouchListener);
        }

        break;
      case MotionEvent.ACTION_DOWN:
        // Each press resets drag tracking. It also refreshes whether turning is allowed, but only
        // when a callback and an animation exist.
        downX = x;
        downY = y;
        moved = false;

        if (pageCallback != null && pageAnimation != null) {
          pageTurnEnabled = pageCallback.isPageTurnEnabled();
          pageAnimation.onTouchEvent(event, animationTouchListener);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        int slop = configuration.getScaledTouchSlop();
        // With a slop of 24 px, a 10 px drift still counts as a tap. Once passed, moved stays true
        // until the next press, and only then do move events reach the animation.
        if (!moved) {
          moved = (Math.abs(downX - event.getX()) > slop || Math.abs(downY - event.getY()) > slop);
        }

        if (moved && pageAnimation != null && animationTouchListener != null) {
          pageAnimation.onTouchEvent(event, animationTouchListener);
        }
        break;
    }
    // Other actions, such as cancel, pass through untouched.
    return null;
  }

  private boolean handleClick(int x, int y) {

    // A release counts as a tap only if no drag happened. Retry, unlock and page-turn areas are
    // checked in that order, and a true result keeps the release from the animation.
    UtilsLog.d("TAG_READ", logPrefix + "ClickHander mPageLoader.mStatus ： " + pageLoader.status);

    // 点击重试区域 (先判断状态，再判断是否滑动)
    if (!moved) {
      UtilsLog.d("TAG_READ", logPrefix + "ClickHander X ： " + x + "  Y: " + y);
      // In status 4, a tap inside the loader's purchaseRect reopens the current chapter when a
      // network is connected, or else shows a toast. Either way the tap is consumed.
      if (pageLoader.status == 4 && pageLoader.purchaseRect != null
          && pageLoader.purchaseRect.contains(x, y)) {
        //  重试
        UtilsLog.d("TAG_READ", logPrefix + "ClickHander RoundRectAgain 点击重试");
        if (CheckNetwork.isNetworkConnected(readActivity)) ChapterManager.getInstance().openChapter(false, pageLoader.currentChapter, pageLoader);
        else ToastUtils.showCenter(readActivity.getString(R.string.network_connection_failed));
        return true;
      } else {
        // Scroll mode checks purchaseChapter for the lock and turns the page on a tap anywhere in
        // the view. Other modes check currentChapter and turn only on a tap in the central area.
        if (pageMode == PageMode.SCROLL) {
          // Unlock bands are tested only while the last page of curPages is shown.
          if (pageLoader.currentPage != null && pageLoader.currentPage.index == pageLoader.curPages.size() - 1) {
            //          未解锁时检查解锁按钮点击
            if (pageLoader.purchaseChapter != null && !pageLoader.purchaseChapter.unlockFlag) if (tryUnlockClick()) return true;
          }
          if (viewArea.contains(x, y)) {
            pageCallback.turnPage(pageTurnEnabled);
            return true;
          }
        } else {
          //            未解锁时检查解锁按钮点击
          if (pageLoader.currentChapter != null && !pageLoader.currentChapter.unlockFlag) if (pageLoader.currentPage != null && pageLoader.currentPage.index == pageLoader.curPages.size() - 1) {
            if (tryUnlockClick()) return true;
          }
          // A tap outside the central area returns false, so the release goes on to the animation.
          if (centerClickArea.contains(x, y)) {
            pageCallback.turnPage(pageTurnEnabled);
            return true;
          }
        }
      }
    }
    return false;
  }

  private synchronized boolean tryUnlockClick() {
    try {
      if (pageLoader != null) {
        UtilsLog.d("TAG_SCROLL", logPrefix + "clickView() curBookChapter : " + pageLoader.currentChapter);
        UtilsLog.d("TAG_SCROLL", logPrefix + "clickView() newestBookChapterPay : " + pageLoader.purchaseChapter);
      }
      int _viewHeight = viewHeight;
      // In scroll mode, the animation's offset shifts the bottom reference that all three bands
      // are measured from.
      if (pageAnimation instanceof ScrollAnimation) _viewHeight += pageAnimation.offset;
      // If dp2px maps 204 and 254 to 612 and 762 px on a 2000 px tall view, a press with y
      // strictly between 1238 and 1388, inside the side margins, sends type 1.
      if (downY < _viewHeight - unlockNear && downY > _viewHeight - unlockFar && downX > sideMargin && downX < viewWidth - sideMargin) {
        UtilsLog.d("TAG_READ", logPrefix + "containerUnLockNow true");
        UtilsLog.d("TAG_SCROLL", logPrefix + "containerUnLockNow true");
        pageCallback.unlockChapter(1);
        return true;
      } else if (downY < _viewHeight - rewardNear && downY > _viewHeight - rewardFar && downX > sideMargin && downX < viewWidth - sideMargin) {
        UtilsLog.d("TAG_READ", logPrefix + "containerRewards true");
        UtilsLog.d("TAG_SCROLL", logPrefix + "containerRewards true");
        pageCallback.unlockChapter(2);
        return true;
      } else if (downY < _viewHeight - autoUnlockNear && downY > _viewHeight - autoUnlockFar && downX > sideMargin && downX < viewWidth - sideMargin) {
        UtilsLog.d("TAG_READ", logPrefix + "tvAutoUnLock true");
        UtilsLog.d("TAG_SCROLL", logPrefix + "tvAutoUnLock true");
        pageCallback.unlockChapter(3);
        return true;
      }
    } catch (Exception e) {
      // Any exception during the test is logged and treated as no hit.
      UtilsLog.d("TAG_SCROLL", logPrefix + "clickView() : " + e.getMessage());
      e.printStackTrace();
    }
    return false;
  }

  private synchronized boolean checkNextPage(boolean next) {
    // The callback hears about this check only when the loader's status afterwards is 2. It
    // receives the result and the animation's flag unchanged.
    boolean hasNext = pageLoader.nextPage();
    UtilsLog.d("TAG_READ", logPrefix + "判断是否下一页存在 hasNextPage ： " + hasNext);
    if (pageLoader.status == 2) {
      pageCallback.onNextPageChecked(hasNext, next);
      UtilsLog.d("TAG_READ", logPrefix + "hasNextPage STATUS_FINISH");
    }

    return hasNext;
  }

  private boolean checkPrevPage(boolean prev) {
    // Same pattern as checkNextPage, but the callback receives no arguments.
    boolean hasPrev = pageLoader.moveToPreviousPage();
    UtilsLog.d("TAG_READ", logPrefix + "判断是否存在上一页 hasPrevPage : " + hasPrev);
    if (pageLoader.status == 2) pageCallback.onPrevPageChecked();
    return hasPrev;
  }

  /*******************公有内部接口******************************/
  public interface PageCallback {
    //判断是否能够滚动
    boolean isPageTurnEnabled();

    void turnPage(boolean pageTurnEnabled);

    void onNextPageChecked(boolean success, boolean next);

    void onPrevPageChecked();

    void cancel(boolean hasNextPage);

    // 1 立即解锁，2 奖励解锁，3 自动解锁
    void unlockChapter(int type);
  }

}
