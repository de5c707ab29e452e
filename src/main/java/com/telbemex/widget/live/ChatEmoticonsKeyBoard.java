/*
 * A chat input bar on AutoHeightLayout that switches between the soft keyboard and panels held in
 * a FuncLayout, each keyed by a negative constant. The constructor inflates the bar, looks up its
 * views and then builds the panels, and each step relies on views from the step before it. Button
 * clicks go to toggleFuncView. FuncLayout reports the active key to onFuncChange, which sets the
 * three button icons, and the keyboard pop and close callbacks resync that state. Back presses
 * close an open panel before the host sees them, and emoticon paging events pass between the page
 * view, indicator and toolbar.
 */
package com.telbemex.widget.live;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telbemex.R;
import com.telbemex.event.OnLiveOpenSelfMicEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

/**
 * Describe:键盘布局
 */
public class ChatEmoticonsKeyBoard extends AutoHeightLayout implements EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, FuncLayout.OnFuncChangeListener, View.OnClickListener, EmojiEditText.OnBackKeyClickListener {
    /**
     * The keys are negative. OnSoftPop uses Integer.MIN_VALUE to mean no panel, and since that
     * matches none of these keys, onFuncChange shows all three idle icons.
     */
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_EXTEND = -2;
    public static final int FUNC_TYPE_VOICE = -3;
    protected RelativeLayout mRlInput;
    protected ImageView mBtnFace;
    protected ImageView mBtnVoice;
    protected ImageView mBtnExtend;
    protected EmojiEditText mEtChat;

    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    protected FuncLayout mLyKvml;

    protected LinearLayout mEmojiDelView;
    protected TextView mEmojiSendView;
    /**
     * Set by onBackKeyClick so that dispatchKeyEvent swallows exactly one following back event.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;
    /**
     * Never changed in this class; the btn_mic click posts its inverse as the requested mic state.
     */
    protected boolean isMicOpen = false;

    protected LayoutInflater mInflater;

    public interface OnEmojiSendListener {

        void onEmojiSend();
    }

    private OnEmojiSendListener mOnEmojiSendListener;

    /**
     * The order matters: initView finds views that inflateKeyboardBar attached, and initFuncView
     * registers listeners on views that initView found.
     */
    public ChatEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        inflateKeyboardBar();
        initView();
        initFuncView();
    }

    /**
     * Describe:初始化输入框布局，重写此方法，达到自定义输入框
     */
    protected void inflateKeyboardBar() {
        mInflater.inflate(R.layout.view_chat_emoticon_keyboard, this);
    }

    /**
     * Describe:获取替换的layout id 重写此方法，达到替换功能界面的目的
     */
    protected View inflateFunc() {
        // Inflated with no parent, so the result is not attached here; initEmoticonFuncView passes
        // it to FuncLayout under the emotion key.
        return mInflater.inflate(R.layout.view_func_emoticon, (ViewGroup) null);
    }

    /**
     * Describe:实例化相关控件，重写此方法，达到自定义布局的目的
     */
    protected void initView() {
        // These lookups search the bar inflated just before. A missing id returns null, and the
        // listener calls below then throw.
        mEtChat = (EmojiEditText) findViewById(R.id.et_chat);
        mBtnFace = (ImageView) findViewById(R.id.btn_face);
        mBtnVoice = (ImageView) findViewById(R.id.btn_voice);
        mBtnExtend = (ImageView) findViewById(R.id.btn_extend);
        mRlInput = (RelativeLayout) findViewById(R.id.rl_input);
        mLyKvml = (FuncLayout) findViewById(R.id.ly_kvml);
        mBtnVoice.setOnClickListener(this);
        mBtnFace.setOnClickListener(this);
        mBtnExtend.setOnClickListener(this);
        mEtChat.setOnBackKeyClickListener(this);
        // Lets text wrap instead of scrolling sideways, so the field can grow to three lines.
        mEtChat.setHorizontallyScrolling(false);
        mEtChat.setMaxLines(3);
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses one background while the text fits on one line and switches to another once
                // it wraps.
                if (mEtChat.getLineCount() > 1) {
                    mEtChat.setBackgroundResource(R.drawable.bg_round8_gray1a1a1a);
                } else {
                    mEtChat.setBackgroundResource(R.drawable.bg_round100_gray1a1a1a);
                }
            }
        });

    }

    /**
     * Describe:初始化表情布局，重写此方法，达到自定义布局的目的
     */
    protected void initFuncView() {
        initEmoticonFuncView();
        initEditView();
    }

    /**
     * Describe:重写此方法，达到自定义布局的目
     */
    protected void initEmoticonFuncView() {
        View view = inflateFunc();
        //表情添加
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, view);
        mEmoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);
        mEmojiDelView = (LinearLayout) findViewById(R.id.ll_emoji_del);
        mEmojiSendView = (TextView) findViewById(R.id.tv_emoji_send);
        mEmojiDelView.setOnClickListener(this);
        mEmojiSendView.setOnClickListener(this);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        mLyKvml.setOnFuncChangeListener(this);
    }

    /**
     * Describe:初始化editview
     */
    protected void initEditView() {
        // Returning false leaves normal touch handling to the edit text. The listener only turns
        // focusability back on when the field is not focused.
        mEtChat.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //未获得焦点时重新允许获取焦点
                if (!mEtChat.isFocused()) {
                    mEtChat.setFocusable(true);
                    mEtChat.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
    }

    /**
     * Describe:设置表情数据
     */
    public void setAdapter(PageSetAdapter pageSetAdapter) {
        // Adds one toolbar item per page set, in list order. A null adapter is still passed on to
        // the page view.
        if (pageSetAdapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = pageSetAdapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(pageSetAdapter);
    }

    /**
     * 添加显示功能区域图标按钮
     *
     * @param view
     */
    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_EXTEND, view);
    }

    public void addVoiceFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_VOICE, view);
    }

    /**
     * 重置底部功能区图标状态恢复初始
     */
    public void reset() {
        // Puts everything back to the plain state: the keyboard is closed, all panels are hidden
        // and the three buttons show their idle icons.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        mLyKvml.hideAllFuncView();
        mBtnFace.setImageResource(R.mipmap.ic_keyboard_emoji);
        mBtnVoice.setImageResource(R.mipmap.ic_keyboard_voice);
        mBtnExtend.setImageResource(R.mipmap.ic_keyboard_extend_open);
    }

    /**
     * 功能区按钮切换事件
     *
     * @param key : 对应功能区的唯一标识
     */
    protected void toggleFuncView(int key) {
        // Gives FuncLayout the panel key, whether the soft keyboard is currently up, and the edit
        // text.
        mLyKvml.toggleFuncView(key, isSoftKeyboardPop(), mEtChat);
    }

    /**
     * Each button shows its alternate icon only when its own key is the active one. Any other
     * value, such as Integer.MIN_VALUE, leaves all three icons idle.
     */
    @Override
    public void onFuncChange(int key) {
        if (FUNC_TYPE_EMOTION == key) {
            mBtnFace.setImageResource(R.mipmap.ic_emoji_pop_bottom);
        } else {
            mBtnFace.setImageResource(R.mipmap.ic_keyboard_emoji);
        }
        if (FUNC_TYPE_VOICE == key) {
            mBtnVoice.setImageResource(R.mipmap.ic_emoji_pop_bottom);
        } else {
            mBtnVoice.setImageResource(R.mipmap.ic_keyboard_voice);
        }

        if (FUNC_TYPE_EXTEND == key) {
            mBtnExtend.setImageResource(R.mipmap.ic_keyboard_extend_close);
        } else {
            mBtnExtend.setImageResource(R.mipmap.ic_keyboard_extend_open);
        }
    }

    protected void setFuncViewHeight(int height) {
        // The cast assumes mLyKvml sits in a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLyKvml.getLayoutParams();
        params.height = height;
        mLyKvml.setLayoutParams(params);
    }

    /**
     * 获取功能区域布局
     */
    public FuncLayout getFuncViewLayout() {
        return mLyKvml;
    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        mLyKvml.updateHeight(height);
    }

    @Override
    public void OnSoftPop(int height) {
        // When the keyboard appears, no panel stays active. The private mCurrentFuncKey field of
        // FuncLayout is found by name and set to Integer.MIN_VALUE. If no field has that name,
        // nothing is set, but the icons are still reset.
        super.OnSoftPop(height);
        mLyKvml.setVisibility(true);
        // 通过反射将当前功能区标识重置为无
        Field[] fields = mLyKvml.getClass().getDeclaredFields();
        for (Field field : fields) {
            // Prints every declared field name to standard output and makes each field accessible,
            // not only the one that matches.
            System.out.println(field.getName());
            field.setAccessible(true);
            if ("mCurrentFuncKey".equals(field.getName())) {
                try {
                    field.set(mLyKvml, Integer.MIN_VALUE);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }

        }
        onFuncChange(Integer.MIN_VALUE);
    }

    @Override
    public void OnSoftClose() {
        // If only the keyboard was up, closing it resets everything. Otherwise a panel has taken
        // its place, and the icons follow that panel's key.
        super.OnSoftClose();
        if (mLyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(mLyKvml.getCurrentFuncKey());
        }
    }

    /**
     * 键盘或者功能区域的回调
     *
     * @param l
     */
    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener l) {
        mLyKvml.addOnKeyBoardListener(l);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());
    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_face:
                toggleFuncView(FUNC_TYPE_EMOTION);
                break;
            case R.id.btn_mic:
                EventBus.getDefault().post(new OnLiveOpenSelfMicEvent(!isMicOpen));
                break;
            case R.id.btn_voice:
                toggleFuncView(FUNC_TYPE_VOICE);
                break;
            case R.id.btn_extend:
                toggleFuncView(FUNC_TYPE_EXTEND);
                break;
            case R.id.ll_emoji_del:
                // Sends a synthetic DEL key-down to the edit text, so the emoji delete button
                // removes text just as a backspace would.
                final KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
                break;
            case R.id.tv_emoji_send:
                // Sending only notifies the listener, if one is set; reading or clearing the text
                // is left to it.
                if (mOnEmojiSendListener != null)
                    mOnEmojiSendListener.onEmojiSend();
                break;
            default:
                break;
        }
    }

    /**
     * ToolBtn点击事件
     */
    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    /**
     * 输入框返回事件
     */
    @Override
    public void onBackKeyClick() {
        // With a panel open, the edit text's back key resets the bar and arms the lock. The back
        // event then dispatched here is swallowed instead of also leaving the screen.
        if (mLyKvml.isShown()) {
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    public void setOnEmojiSendListener(OnEmojiSendListener onEmojiSendListener) {
        mOnEmojiSendListener = onEmojiSendListener;
    }

    /**
     * 拦截Back按键事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only back keys are intercepted, and both their down and up events pass through here. A
        // pending lock is used up by the first one; after that, an open panel is closed and the
        // event consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }

            if (mLyKvml.isShown()) {
                reset();
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public EmojiEditText getEtChat() {
        return mEtChat;
    }

    public RelativeLayout getRlInput() {
        return mRlInput;
    }

    public EmoticonsFuncView getEmoticonsFuncView() {
        return mEmoticonsFuncView;
    }

    public EmoticonsIndicatorView getEmoticonsIndicatorView() {
        return mEmoticonsIndicatorView;
    }

    public EmoticonsToolBarView getEmoticonsToolBarView() {
        return mEmoticonsToolBarView;
    }
}
