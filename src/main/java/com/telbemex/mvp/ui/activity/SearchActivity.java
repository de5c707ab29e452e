/*
 * A search screen with a text box and a two-tab pager holding the room-search and user-search
 * fragments. ButterKnife binds the views in initView, and initTabLayout runs right after.
 * initListener uses those bound fields, so it needs initView to have run first. Typing shows or
 * hides a clear button, and input is limited to 20 letters, digits, underscores or hyphens.
 * Pressing the keyboard search action posts a MainSearchRoomAndUser event on the default EventBus
 * with the selected tab index and the trimmed key. It also reveals the tab bar, which stays hidden
 * until the first search.
 */
package com.telbemex.mvp.ui.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telbemex.R;
import com.telbemex.bean.MainFragmentBean;
import com.telbemex.bean.ViewingRoomListRows;
import com.telbemex.event.MainSearchRoomAndUser;
import com.telbemex.mvp.base.BaseActivity;
import com.telbemex.mvp.base.BasePresenter;
import com.telbemex.mvp.ui.adapter.ViewPagerMainAdapter;
import com.telbemex.mvp.ui.adapter.ViewingRoomListAdapter;
import com.telbemex.mvp.ui.fragment.MainSearchRoom;
import com.telbemex.mvp.ui.fragment.MainSearchUser;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity  {

    @Override
    protected boolean isTitle() {
        return false;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected String getTitleStr() {
        return null;
    }

    @Override
    protected boolean isLeftButton() {
        return false;
    }

    @Override
    protected int getLevel() {
        return 0;
    }

    @Override
    protected void otherViewClick(View v) {
        // Only the cancel text closes the screen. Other clicks that reach this handler are
        // ignored.
        if(v.getId() == R.id.tv_cancl)
        finish();
    }

    @Override
    protected BasePresenter loadPresenter() {
        // This screen runs without a presenter. Searching goes through EventBus to the pager
        // fragments.
        return null;
    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.im_close)
    ImageView im_close;

    @BindView(R.id.ed_search)
    AppCompatEditText ed_search;

    @Override
    protected void initListener() {
        // The activity itself is passed as listener, so the cancel check lives in otherViewClick.
        tv_cancl.setOnClickListener(this);
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also triggers afterTextChanged, which hides the button as
                // well.
                ed_search.setText("");
                im_close.setVisibility(View.GONE);
            }
        });
        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible exactly while the box holds at least one character.
                if (editable.length() != 0){
                    im_close.setVisibility(View.VISIBLE);
                }else {
                    im_close.setVisibility(View.GONE);
                }
            }
        });
        // Length is checked first, capping the text at 20 characters, then fliters checks each
        // inserted character.
        ed_search.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), fliters});
        ed_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. An empty or all-whitespace key does
                // nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = ed_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKey)) {
                        ed_search.clearFocus();
                        KeyboardUtils.hideSoftInput(SearchActivity.this);
                        tabLayout.setVisibility(View.VISIBLE);
                        // The event carries the index of the currently selected tab (0 rooms, 1
                        // users) together with the key just read.
                        EventBus.getDefault().post(new MainSearchRoomAndUser(tabLayout.getSelectedTabPosition(),searchKey));
                    }
                }
                // Returning false reports the action as not consumed, so the framework's default
                // handling of the key still runs.
                return false;
            }
        });
    }

    ViewingRoomListAdapter adapter;

    private List<ViewingRoomListRows> rows;
    private List<ViewingRoomListRows> rowsAll;
    /**
     * Rejects the whole inserted chunk if any character is not a letter, digit, '_' or '-'.
     * Returning "" drops it and null keeps it unchanged. Pasting "ab c" is refused entirely
     * because of the space. isLetterOrDigit accepts non-Latin letters too, such as CJK characters.
     */
    public InputFilter fliters = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                    return "";
                }
            }
            return null;
        }
    };

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.tv_cancl)
    TextView tv_cancl;

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void initView() {
        // Binding must come before initTabLayout, which reads viewPager and tabLayout.
        ButterKnife.bind(this);
        initTabLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search;
    }

    String searchKey;
    private boolean isFirstLoad = true;

    int pageNum = 1;

    @Override
    protected void onResume() {
        super.onResume();
        // Opens an Umeng page-view span that onPause closes with the same page name.
        MobclickAgent.onPageStart("Android_cinemalistpage_search_pv");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Android_cinemalistpage_search_pv");
    }

    private int vPos;

    public void initTabLayout() {
        ViewPagerMainAdapter viewPagerMainAdapter = new ViewPagerMainAdapter(getSupportFragmentManager(), initFragments());
        // Setting the offscreen limit to the page count, two here, keeps both search fragments
        // alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(viewPagerMainAdapter.getCount());
        viewPager.setAdapter(viewPagerMainAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Stores the selected page index. The search action reads the tab layout's
                // selected position instead.
                vPos = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // INVISIBLE keeps the tab bar's space in the layout, so the pager does not shift when a
        // search reveals it.
        tabLayout.setVisibility(View.INVISIBLE);
    }

    private List<MainFragmentBean> initFragments() {
        List<MainFragmentBean> mainFragmentBeanList = new ArrayList<>();
        // List order sets the tab indices: 0 is the room fragment and 1 is the user fragment,
        // matching the position posted with each search.
        mainFragmentBeanList.add(new MainFragmentBean("房间", new MainSearchRoom()));
        mainFragmentBeanList.add(new MainFragmentBean("用户", new MainSearchUser()));
        return mainFragmentBeanList;
    }
}
