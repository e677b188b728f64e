/*
 * Runs an AI chat screen that can sit inside MainActivity or fill AIActivity. When the user types
 * text or taps a topic, a local user bubble and a loading placeholder are appended, and a
 * view-model request then swaps the placeholder for the server reply or an error tip. Every entry
 * lives in the messages list, which is mirrored into the adapter and saved per user after each
 * append. A server code of 60001 sets a pay flag, shows an inline tip and opens a product dialog,
 * and closing that dialog may lead to a retain dialog. EventBus events drive reloads on login or
 * page refresh, payment success, and retries of failed messages.
 */
package tv.alneto.alneto.activity.ai;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.popup.RetainDialog;

import tv.alneto.alneto.R;
import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.activity.main.MainActivity;
import tv.alneto.alneto.activity.main.MainViewModel;
import tv.alneto.alneto.base.BaseActivity;
import tv.alneto.alneto.base.BaseFragment;
import tv.alneto.alneto.base.cache.UtilsCache;
import tv.alneto.alneto.base.http.CusObserver;
import tv.alneto.alneto.base.utils.KeyBoardListenerHelper;
import tv.alneto.alneto.base.utils.ToastUtils;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.base.utils.UtilsThread;
import tv.alneto.alneto.base.utils.UtilsUser;
import tv.alneto.alneto.base.utils.click.UtilsAntiShake;
import tv.alneto.alneto.bean.AIBean;
import tv.alneto.alneto.bean.AIBeanCache;
import tv.alneto.alneto.bean.AIMessageBean;
import tv.alneto.alneto.bean.AIMessageTipsBean;
import tv.alneto.alneto.bean.BaseForm;
import tv.alneto.alneto.bean.BaseResultBean;
import tv.alneto.alneto.bean.ProductListBean;
import tv.alneto.alneto.bean.ProductRetainBean;
import tv.alneto.alneto.bean.event.EventAIFailedClick;
import tv.alneto.alneto.bean.event.EventAIHelp;
import tv.alneto.alneto.bean.event.EventAIRetryClick;
import tv.alneto.alneto.bean.event.EventAiPageRefresh;
import tv.alneto.alneto.bean.event.EventLoginInSuccess;
import tv.alneto.alneto.bean.event.EventPayGoogleTopUpSuccess;
import tv.alneto.alneto.bean.event.EventShowAIPayDialog;
import tv.alneto.alneto.databinding.FragmentAiBinding;
import tv.alneto.alneto.dialog.pay.PayListAIDialog;

import adapter.AIItemCallback;

public class AIFragment extends BaseFragment<MainViewModel, FragmentAiBinding> implements View.OnClickListener {

    /**
     * Kept in step with messages: every append or removal below is applied to both the list and
     * the adapter.
     */
    AIMultiAdapter adapter;
    /**
     * The ordered chat history that is cached and saved; canSendMessage inspects its last entry.
     */
    List<AIBean> messages = new ArrayList<>();
    /**
     * Prefix for the cache key, set in init. The current user's uid is appended so each user has a
     * separate history, and saveCache writes nothing while this is empty.
     */
    String cacheKey = "";

    /**
     * The most recent user bubble added by addUserMessage. showErrorTip marks it failed, so a
     * request may only report errors after a bubble has been added.
     */
    public AIBean pendingUserMessage;
    /**
     * Last applied keyboard height with the nav bar already subtracted. It starts at -100 so that
     * the first callback, even one reporting 0, differs from it and sets the input margin.
     */
    int keyboardHeight = -100;
    /**
     * Set when a send returns 60001, so the next visible loadProductList fetches the product list
     * again before showing the dialog; cleared after a successful fetch.
     */
    boolean payRequired = false;
    /**
     * Most recent product list. While it is non-null and payRequired is false,
     * loadProductList(true) shows the dialog with no new request.
     */
    ProductListBean productList;
    /**
     * Created on first use and reused on later openings.
     */
    PayListAIDialog payDialog;
    /**
     * Set once a payment success event arrives; from then on canShowProductRetain returns false.
     */
    boolean payCompleted = false;
    RetainDialog retainDialog;
    /**
     * Latest retain offer from loadProductRetain; its startTime decides whether the retain dialog
     * may appear.
     */
    public ProductRetainBean productRetain;
    FirebaseAuth auth;

    /**
     * Requests the retain offer for the given entry name. A successful result replaces
     * productRetain, and a failed one leaves the previous value in place; the loading dialog is
     * closed either way.
     */
    private void loadProductRetain(String entry) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("entry", entry);
        viewModel.loadBackDialogData(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<ProductRetainBean>>(){
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                closeLoadDialog();
            }

            @Override
            public void onNext(BaseResultBean<ProductRetainBean> baseResultBean) {
                closeLoadDialog();
                if (baseResultBean.isSuccess()) {
                    productRetain = baseResultBean.data;
                }
            }
        });
    }

    /**
     * Has three paths. If payRequired and toShow are both set, it fetches the list, clears
     * payRequired and calls itself again with true. For example, after a 60001 reply, the fetch
     * succeeds, payRequired becomes false and productList is set, so the second call takes the
     * middle path and opens the dialog. If toShow is set and a list is cached, it shows at once.
     * Otherwise it fetches, silently when toShow is false, and calls itself again only when toShow
     * is set.
     */
    private void loadProductList(boolean toShow) {
        if (payRequired && toShow) {
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("entry", "AI Chat");
            viewModel.loadProductList(getActivity(), toShow, baseForm.toJson(), new CusObserver<BaseResultBean<ProductListBean>>(){
                @Override
                public void onNext(BaseResultBean<ProductListBean> baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        productList = baseResultBean.data;
                        payRequired = false;
                        loadProductList(true);
                    } else if (toShow) {
                        ToastUtils.showCenterLong(baseResultBean.msg);
                    }
                }});
        } else if (toShow && productList != null) {
            showPayDialog();
        } else {
            // Reached for silent prefetches (toShow false) or when no list has been cached yet.
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("entry", "AI Chat");
            viewModel.loadProductList(getActivity(), toShow, baseForm.toJson(), new CusObserver<BaseResultBean<ProductListBean>>(){
                @Override
                public void onNext(BaseResultBean<ProductListBean> baseResultBean) {
                    if (baseResultBean.isSuccess()) {
                        productList = baseResultBean.data;
                        if (toShow) {
                            loadProductList(true);
                        }
                    } else if (toShow) {
                        ToastUtils.showCenterLong(baseResultBean.msg);
                    }
                }});
        }
    }

    /**
     * Rebuilds messages from the current user's cached history and then asks for the welcome
     * entry, which is appended after the history. Only the list is changed here; callers push it
     * to the adapter. Any exception is printed and leaves messages as far as it got.
     */
    private void loadCache() {
        try {
            messages.clear();
            AIBeanCache aiBeanCache = UtilsCache.getCache(cacheKey + UtilsUser.getUserInfo().uid, AIBeanCache.class);
            if (aiBeanCache!=null && UtilsApp.isListNotNull(aiBeanCache.data)) {
                messages.addAll(aiBeanCache.data);
            }
            requestWelcomeSpeech();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupKeyboardListener() {
        // Each height the helper reports goes straight to onKeyboardHeightChanged.
        new KeyBoardListenerHelper(getActivity()).setOnKeyBoardChangeListener(keyBoardHeight -> onKeyboardHeightChanged(keyBoardHeight));
    }

    /**
     * Loads the history before the adapter exists, then hands the same list to the adapter through
     * setList. It scrolls to the newest entry only when there is something to show.
     */
    private void setupRecyclerView() {
        messages.clear();
        loadCache();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setHasFixedSize(true);
        bindingView.recyclerView.setFocusable(false);
        adapter = new AIMultiAdapter((BaseActivity<?, ?>) getActivity(), new AIItemCallback());
        bindingView.recyclerView.setAdapter(adapter);

        adapter.setList(messages);
        if (UtilsApp.isListNotNull(messages)) {
            scrollToBottom();
        }
    }

    private void setupViews() {
        setupKeyboardListener();
        bindingView.sendButton.setOnClickListener(this);
        // The back button is only shown when the fragment fills AIActivity; in MainActivity it is
        // hidden.
        bindingView.backButton.setVisibility(getActivity() instanceof AIActivity ? View.VISIBLE : View.GONE);
        bindingView.backButton.setOnClickListener(this);

        setupRecyclerView();

        bindingView.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // The send button is hidden whenever the input is empty and shown as soon as
                    // it holds any character.
                    bindingView.sendButton.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Moves the input bar above the keyboard. The height less the nav bar is compared with the
     * last applied value, so repeated reports are ignored, and a positive result counts as open.
     * Example: a report of 900 with a nav bar of 120 and dp2px(20) of 60, outside AIActivity,
     * gives a margin of 900 - 120 - 60 = 720 px on older APIs. When closed, the margin falls back
     * to 10dp.
     */
    private void onKeyboardHeightChanged(int keyBoardHeight) {
        try {
            int realKeyBoardHeight = keyBoardHeight - UtilsApp.getNavBarHeight();
            if (keyboardHeight == realKeyBoardHeight) {
                return;
            }
            UtilsLog.d("devlog", " keyBoardHeight:" + keyBoardHeight + " getNavBarHeight : " + UtilsApp.getNavBarHeight() + " getStatusBarHeight: " + UtilsApp.getStatusBarHeight());
            keyboardHeight = realKeyBoardHeight;
            boolean isOpen = keyboardHeight > 0;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindingView.inputLayout.getLayoutParams();
            if (isOpen) {
                // the standalone AI page needs extra room below the input
                int adjustReview =  getActivity() instanceof AIActivity ? UtilsApp.dp2px(56.0F) : 0;
                // On API 35 and above, the host activity's baseBottom inset is added and only 8dp
                // is taken off instead of 20dp.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    layoutParams.bottomMargin = keyBoardHeight - UtilsApp.getNavBarHeight() - UtilsApp.dp2px(8.0F) +  ((BaseActivity<?, ?>) getActivity()).baseBottom + adjustReview;
                } else {
                    layoutParams.bottomMargin = keyBoardHeight - UtilsApp.getNavBarHeight() - UtilsApp.dp2px(20.0F) + adjustReview;
                }
                scrollToBottom();
            } else {
                layoutParams.bottomMargin = UtilsApp.dp2px(10.0F);
            }
            UtilsLog.d("devlog", "layoutParams.bottomMargin: " + layoutParams.bottomMargin);
            bindingView.inputLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCache() {
        try {
            // Nothing is written when the history is empty or no cache key has been set.
            if (UtilsApp.isListNotNull(messages) && UtilsApp.isNotNullString(cacheKey)) {
                AIBeanCache aiBeanCache = new AIBeanCache();
                // Only the last 200 entries are written, so the newest part of the conversation
                // survives and anything older is dropped. For example, 250 messages store indices
                // 50 to 249 and discard the first 50. The sublist is a view of the live list, not a
                // copy.
                if (messages.size() > 200) {
                    aiBeanCache.data = messages.subList(messages.size() - 200, messages.size());
                } else {
                    aiBeanCache.data = messages;
                }
                // The key is built the same way as in loadCache, so each user reads back only
                // their own history.
                UtilsCache.setCache(cacheKey + UtilsUser.getUserInfo().uid, aiBeanCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the welcome entry. On either outcome, loading placeholders are removed
     * first. On success, a trailing entry whose messageType parses to 100 is removed from the list
     * and the adapter before the new entry is appended, so that entry is replaced rather than
     * stacked.
     */
    private void requestWelcomeSpeech() {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("welcomeSpeech", "");
        viewModel.loadChatTopics(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<AIBean>>(){
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                removeLoadingMessages();
            }

            @Override
            public void onNext(BaseResultBean<AIBean> baseResultBean) {
                removeLoadingMessages();
                if (baseResultBean.isSuccess()) {
                    if(UtilsApp.isListNotNull(messages)){
                        int position = messages.size() - 1;
                        AIBean item =  messages.get(position);
                        if(null!=item && 100 == UtilsApp.getIntByString(item.messageType)) {
                            messages.remove(position);
                            adapter.remove(item);
                        }
                    }
                    List<AIBean> data = new ArrayList<>();
                    AIBean aiBean = baseResultBean.data;
                    // The server's text is always replaced by a local string resource; this
                    // assumes both data and data.message are non-null.
                    aiBean.message.message = getString(R.string.str_ai_topic_tips);
                    data.add(aiBean);
                    addMessages(data);
                }
            }});
    }

    public static AIFragment newInstance() {
       return new AIFragment();
    }

    /**
     * Removes every entry of type 101 whose jumpType is 3 and whose jumpUrl is msg_failed. The
     * iterator's remove keeps the loop valid while the list shrinks. Tips that showErrorTip
     * creates carry no_free_tips and so stay.
     */
    private void removeFailedMessages() {
        try {
            Iterator<AIBean> iterator = messages.iterator();
            while (iterator.hasNext()) {
                AIBean next = iterator.next();
                if (101 == UtilsApp.getIntByString(next.messageType) && "3".equalsIgnoreCase(next.message.jumpType) && "msg_failed".equalsIgnoreCase(next.message.jumpUrl)) {
                    iterator.remove();
                    adapter.remove(next);
                }
            }
            scrollToBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every entry whose messageType is empty or parses to -1, meaning the placeholders
     * added with user bubbles. Each response callback calls this first, so the reply takes the
     * placeholder's place.
     */
    private void removeLoadingMessages() {
        try {
            Iterator<AIBean> iterator = messages.iterator();
            while (iterator.hasNext()) {
                AIBean next = iterator.next();
                if (-1 == UtilsApp.getIntByString(next.messageType) || UtilsApp.isNullString(next.messageType)) {
                    iterator.remove();
                    adapter.remove(next);
                }
            }
            scrollToBottom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCacheInBackground() {
        // Keeps the cache write off the main thread; it runs after each append.
        UtilsThread.runOnSubThread(() -> saveCache());
    }

    /**
     * The scroll is posted so it runs after pending layout, and the last index is read when the
     * runnable runs rather than when it is posted.
     */
    private void scrollToBottom() {
        if (UtilsApp.isListNotNull(messages)) {
            bindingView.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindingView.recyclerView.scrollToPosition(messages.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Appends a user bubble of type 1 and a loading placeholder of type -1 together. The bubble's
     * creation time is what a retry later matches on. idAppLocal is empty for typed text and holds
     * the topic id for topic taps, and retries use it to choose the endpoint.
     */
    private synchronized void addUserMessage(String msg, String idAppLocal) {
        UtilsApp.closeKeybord(getActivity());
        List<AIBean> data = new ArrayList<>();
        pendingUserMessage = new AIBean();
        pendingUserMessage.message = new AIMessageBean();
        pendingUserMessage.message.message = msg;
        pendingUserMessage.idAppLocal = idAppLocal;
        pendingUserMessage.messageType = "1";
        pendingUserMessage.time = System.currentTimeMillis();
        data.add(pendingUserMessage);

        AIBean loadingBean = new AIBean();
        loadingBean.message = new AIMessageBean();
        loadingBean.messageType = "-1";
        data.add(loadingBean);
        addMessages(data);
    }

    private void showRetainDialog(Activity activity) {
        try {
            // Reads the offer cached through UtilsUser, which showPayDialog stores just before
            // calling this, rather than the productRetain field.
            ProductRetainBean cachedRetain = UtilsUser.getProductRetain();
            UtilsLog.d("devlog", "\u633d\u7559\u5f39\u6846\u6570\u636e\u7f13\u5b58 \uff1a " + cachedRetain);
            if (cachedRetain != null) {
                if (retainDialog == null) {
                    retainDialog = new RetainDialog(activity);
                }
                retainDialog.showWithData(cachedRetain, false);
                // After the dialog closes, the host's countdown or retain float is refreshed and a
                // fresh retain offer is requested.
                retainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        try {
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).updateFloatCountdown();
                            }
                            if (getActivity() instanceof AIActivity) {
                                ((AIActivity) getActivity()).refreshRetainFloat();
                            }
                            loadProductRetain("AI Chat");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the latest product list each time the dialog opens. A fresh retain offer is requested
     * on every opening, and on dismissal productRetain, whatever it then holds, is checked and, if
     * allowed, stored through UtilsUser and shown as a retain dialog.
     */
    private void showPayDialog() {
        try {
            if (payDialog == null) {
                payDialog = new PayListAIDialog(getActivity());
            }
            payDialog.bindProducts(productList);
            payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    try {
                        if (canShowProductRetain()) {
                            UtilsUser.setProductRetain(productRetain);
                            showRetainDialog(getActivity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            loadProductRetain("AI Chat");
        } catch (Exception e) {
            UtilsLog.e("devlog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * The parameter shadows the field: this.messages is the fragment's history and messages is the
     * new batch. Each call appends, refreshes the whole adapter, scrolls and saves, even for an
     * empty batch.
     */
    private synchronized void addMessages(List<AIBean> messages) {
        try {
            this.messages.addAll(messages);
            adapter.addData(messages);
            adapter.notifyDataSetChanged();
            scrollToBottom();
            saveCacheInBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks the pending user bubble as failed, so it must be non-null. Code 60001 appends an
     * inline no-coin tip of type 101, 60002 shows a network toast, and any other code shows a
     * server-error toast. addMessages still runs with an empty batch, which refreshes the list and
     * saves the failed flag.
     */
    private void showErrorTip(String failedType) {
        try {
            List<AIBean> data = new ArrayList<>();
            AIBean failedMessage = new AIBean();
            pendingUserMessage.isFailed = true;
            if ("60001".equals(failedType)) {
                failedMessage.message = new AIMessageBean();
                failedMessage.message.jumpType = "3";
                failedMessage.message.jumpUrl = "no_free_tips";
                failedMessage.message.promptWw = getString(R.string.str_ai_no_coin);
                failedMessage.messageType = "101";
                data.add(failedMessage);
            } else if ("60002".equals(failedType)) {
                ToastUtils.showCenterLong(getString(R.string.str_ai_no_net));
            } else {
                ToastUtils.showCenterLong(getString(R.string.str_ai_error_server));
            }
            addMessages(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the typed text. A transport error is reported as 60002. A success appends the reply. A
     * 60001 result starts the pay flow, and any other failure code is shown as 60003.
     */
    private void sendUserMessage(String userMessage) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("userMessage", userMessage);
        viewModel.sendChat(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<AIBean>>(){
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    removeLoadingMessages();
                    showErrorTip("60002");
                }

                @Override
                public void onNext(BaseResultBean<AIBean> baseResultBean) {
                    removeLoadingMessages();
                    if (baseResultBean.isSuccess()) {
                        List<AIBean> data = new ArrayList<>();
                        data.add(baseResultBean.data);
                        addMessages(data);
                    } else {
                        if ("60001".equals(baseResultBean.code) ) {
                            // The flag has to be set before loadProductList(true) so that it
                            // fetches the list again rather than reusing a cached one.
                            payRequired = true;
                            showErrorTip("60001");
                            loadProductList(true);
                        } else {
                            showErrorTip("60003");
                        }
                    }
                }});
    }

    /**
     * Requests the answer for a topic id. Unlike sendUserMessage it has no pay branch, so any
     * unsuccessful result is shown as a server error (60003).
     */
    private void fetchAnswerById(String id) {
        BaseForm baseForm = new BaseForm();
        baseForm.addParam("id", id);
        viewModel.clickChatTopic(getActivity(), baseForm.toJson(), new CusObserver<BaseResultBean<AIBean>>(){
                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    removeLoadingMessages();
                    showErrorTip("60002");
                }

                @Override
                public void onNext(BaseResultBean<AIBean> baseResultBean) {
                    removeLoadingMessages();
                    if (baseResultBean.isSuccess()) {
                        List<AIBean> data = new ArrayList<>();
                        data.add(baseResultBean.data);
                        addMessages(data);
                    } else {
                        showErrorTip("60003");
                    }
                }});
    }

    /**
     * Blocks a new request while the last entry is a loading placeholder, closing the keyboard and
     * showing a replying toast. An empty history always allows sending, and only the last entry is
     * checked.
     */
    private boolean canSendMessage() {
        if (UtilsApp.isListNotNull(messages)) {
            if (-1 == UtilsApp.getIntByString(messages.get(messages.size() - 1).messageType)) {
                UtilsApp.closeKeybord(getActivity());
                ToastUtils.showCenterLong(getString(R.string.str_ai_replying));
                return false;
            }
        }
        return true;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_ai;
    }


    /**
     * Returns false after a payment, when no offer is loaded, or while MainActivity's overlay is
     * visible. Otherwise it returns true only once startTime is positive and has passed; for
     * example, a startTime of 0 gives false. Unless payment is complete, the host's float is
     * refreshed first. Any exception gives false.
     */
    private boolean canShowProductRetain() {
        try {
            if (payCompleted) {
                return false;
            }
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).updateFloatCountdown();
            }
            if (getActivity() instanceof AIActivity) {
                ((AIActivity) getActivity()).refreshRetainFloat();
            }
            if (productRetain == null) {
                return false;
            }
            if (getActivity() instanceof MainActivity && ((MainActivity)getActivity()).bindingView.overlayView.getVisibility() == View.VISIBLE) {
                return false;
            }
            return productRetain.startTime > 0 && System.currentTimeMillis() >= productRetain.startTime;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isAIPageShowing() {
        try {
            // True when the current activity is AIActivity, or is MainActivity with a fragment of
            // this type as its current fragment.
            if (RootAPP.currentActivityRef.get() instanceof MainActivity && ((MainActivity)RootAPP.currentActivityRef.get()).getCurrentFragment() instanceof AIFragment
                    || RootAPP.currentActivityRef.get() instanceof AIActivity) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    @Override
    public void init() {
        // Checks registration first because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        auth = FirebaseAuth.getInstance();
        // Must be set before setupViews, because loadCache builds its key from this prefix.
        cacheKey = "conversationId";

        setupViews();

        // Prefetches the product list without showing it, so a later pay prompt can open at once.
        loadProductList(false);
    }

    @Override
    public void onClick(View v) {
        try {
            // Clicks repeated too quickly on the same view id are ignored.
            if (UtilsAntiShake.check(v.getId())) {
                return;
            }
            int vId = v.getId();
            if (vId == R.id.backImageView) {
                // The back id does nothing while the fragment is inside MainActivity.
                if (getActivity() instanceof MainActivity) {
                    return;
                }
                getActivity().finish();
                // Tells a MainActivity-hosted instance to reload from the cache this page has been
                // saving.
                EventBus.getDefault().post(new EventAiPageRefresh());
            } else if (vId == R.id.btn_send) {
                if (canSendMessage()) {
                    // The text is read before the input is cleared, because both the bubble and
                    // the request need it.
                    String userMessage = bindingView.inputEdit.getText().toString();
                    addUserMessage(userMessage, "");

                    sendUserMessage(userMessage);
                    bindingView.inputEdit.setText("");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a tapped topic. Its nameWw is shown as the user's text, and its id, as a string,
     * becomes both the bubble's idAppLocal and the id of the answer request. Topics with an empty
     * nameWw, or taps made while a reply is pending, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AIMessageTipsBean event) {
        try {
            if (canSendMessage() && UtilsApp.isNotNullString(event.nameWw)) {
                String idAppLocal = UtilsApp.getStrShowText(event.id);
                addUserMessage(event.nameWw, idAppLocal);

                fetchAnswerById(idAppLocal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Posts an EventAIHelp with stop set when the fragment is hidden and with stop cleared
            // when it is shown again; on showing, the product list is also refreshed silently.
            EventBus.getDefault().post(new EventAIHelp().setStop(true));
        } else {
            loadProductList(false);
            EventBus.getDefault().post(new EventAIHelp().setStop(false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts only when an AI page is in front, so resuming behind another screen does not clear
        // stop.
        if (isAIPageShowing()) {
            EventBus.getDefault().post(new EventAIHelp().setStop(false));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            UtilsLog.d(className + " isVisibleToUser : " + isVisibleToUser);
        }
    }

    /**
     * After login the uid changes, so the history is reloaded under the new key and pushed to the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventLoginInSuccess event) {
        try {
            loadCache();
            adapter.setList(messages);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventAiPageRefresh event) {
        try {
            // Only the instance inside MainActivity reloads; AIActivity posts this event when it
            // closes.
            if (getActivity() instanceof MainActivity) {
                loadCache();
                adapter.setList(messages);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShowAIPayDialog event) {
        try {
            loadProductList(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventPayGoogleTopUpSuccess event) {
        try {
            // payCompleted is set first so that neither dialog's dismiss handler can lead on to a
            // retain dialog.
            payCompleted = true;
            loadProductList(false);
            if (payDialog!=null && payDialog.isShowing()) {
                payDialog.closeDialog();
            }
            if (retainDialog!=null) {
                retainDialog.closeDialog();
            }
        } catch (Exception e) {
            UtilsLog.e("devlog", "Exception ： " + e.getMessage());
        }
    }

    /**
     * Removes the first entry whose time equals the failed bubble's time, then adds the bubble and
     * a placeholder again. The request is resent to the chat endpoint when idAppLocal is empty and
     * to the topic endpoint otherwise. break stops after one match, so the iteration does not go
     * on after a removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(EventAIRetryClick event) {
        try {
            if (canSendMessage()) {
                Iterator<AIBean> iterator = messages.iterator();
                while (iterator.hasNext())  {
                    AIBean next = iterator.next();
                    if (next.time == event.aIBeanFailed.time) {
                        iterator.remove();
                        adapter.remove(next);
                        break;
                    }
                }
                scrollToBottom();
                AIBean failedMessage = event.aIBeanFailed;
                String idAppLocal = failedMessage.idAppLocal;
                String msg = failedMessage.message.message;
                if (UtilsApp.isNullString(idAppLocal)) {
                    addUserMessage(msg, "");
                    sendUserMessage(msg);
                } else {
                    addUserMessage(msg, idAppLocal);
                    fetchAnswerById(idAppLocal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the failed-message tips, adds only a loading placeholder because the original user
     * bubble stays, and resends through the endpoint that idAppLocal selects.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEvent(EventAIFailedClick event) {
        try {
            if (canSendMessage()) {
                removeFailedMessages();
                List<AIBean> data = new ArrayList<>();
                UtilsApp.closeKeybord(getActivity());

                AIBean loadingBean = new AIBean();
                loadingBean.message = new AIMessageBean();
                loadingBean.messageType = "-1";
                data.add(loadingBean);
                addMessages(data);

                AIBean failedMessage = event.aIBeanFailed;
                String idAppLocal = failedMessage.idAppLocal;
                if (UtilsApp.isNullString(idAppLocal)) {
                    sendUserMessage(failedMessage.message.message);
                } else {
                    fetchAnswerById(idAppLocal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
