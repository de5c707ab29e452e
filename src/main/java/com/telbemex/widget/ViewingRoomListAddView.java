/*
 * Provides a panel for naming a new viewing room and confirming it. Inflation binds the views,
 * wires the enter button, adds filters and a text watcher to the name field, and sets touch
 * handling so the rl panel swallows touches while rl1 closes it. show styles the enter button and
 * hint for a logged-in user and reveals rl; hide clears the name and hides rl. Tapping enter
 * passes "0", "5" and the typed name, or a nickname-based default, to the EnterRoomOnClick set
 * through setOnItemViewClick.
 */
package com.telbemex.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbemex.R;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.StringUtils;

/**
 * 影厅添加页
 */
public class ViewingRoomListAddView extends FrameLayout {
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.tv_enter)
    TextView tv_enter;
    @BindView(R.id.et_room_name)
    EditText et_room_name;

    public EnterRoomOnClick menterRoomOnClick;

    public ViewingRoomListAddView(Context context) {
        super(context);
        // Instances created in code call onFinishInflate themselves, since only XML inflation
        // triggers it.
        onFinishInflate();
    }

    public ViewingRoomListAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewingRoomListAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.viewing_room_list_add_view, this, true);
        ButterKnife.bind(this);
        OnClick();
        editEvent();

        // Returning true consumes every touch on rl, so none of them is passed on to its parent.
        rl.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Any touch on rl1, including the first down event, hides the panel at once.
        rl1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hide();
                return true;
            }
        });
    }

    public void show() {
        // Skipped when rl is already shown, so the hint is not reset while the panel is open.
        if (rl.getVisibility() != VISIBLE) {
            if (LoginManager.userIsLogin) {
                tv_enter.setBackground(getResources().getDrawable(R.drawable.bg_round5_green_start19bcaf_end27e2b0));
                tv_enter.setTextColor(Color.parseColor("#ffffff"));
                // The hint is the user's nickname followed by "的影厅", with two leading spaces.
                et_room_name.setHint("  " + (String) LoginManager.userInfo.get("nickname") + "的影厅");
            }
            rl.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        et_room_name.setText(null);
        // Only rl is hidden; the view itself keeps its own visibility.
        rl.setVisibility(GONE);
    }

    public void OnClick() {
        tv_enter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name falls back to the nickname-based default, but only for a logged-in
                // user; otherwise the tap does nothing.
                if (StringUtils.isEmpty(getRoomName())) {
                    if (LoginManager.userIsLogin) {
                        // menterRoomOnClick is called without a null check, so setOnItemViewClick
                        // must run before the first tap.
                        menterRoomOnClick.enterRoomClickListener("0", "5", (String) LoginManager.userInfo.get("nickname") + "的影厅");
                    }
                } else {
                    menterRoomOnClick.enterRoomClickListener("0", "5", getRoomName());
                }
            }
        });
    }

    public void editEvent() {
        // Both filters apply to every edit: the text is capped at 15 characters, and only
        // characters that fliters accepts can be entered.
        et_room_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), fliters});
        et_room_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text switches the button to the green active style.
                if (s.length() > 0) {
                    tv_enter.setBackground(getResources().getDrawable(R.drawable.bg_round5_green_start19bcaf_end27e2b0));
                    tv_enter.setTextColor(Color.parseColor("#ffffff"));
                } else if (s.length() == 0) {
                    if (LoginManager.userIsLogin) {
                        et_room_name.setHint("请输入影厅名称");
                    }
                    tv_enter.setBackground(getResources().getDrawable(R.drawable.bg_round5_grayfff6f7f9));
                    tv_enter.setTextColor(Color.parseColor("#00c2af"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //限制影厅名称只能输入字母、数字、下划线和短横线
    public InputFilter fliters = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks only the inserted range of source from start to end. A single bad character
            // rejects the whole insertion by returning "", so pasting "ab c" adds nothing, while
            // returning null keeps the input unchanged.
            for (int i = start; i < end; i++) {
                // Character.isLetterOrDigit accepts any Unicode letter or digit, so Chinese
                // characters pass as well as ASCII ones.
                if (!Character.isLetterOrDigit(source.charAt(i)) && //字符是否是数字或者是字母
                        !Character.toString(source.charAt(i)).equals("_") &&
                        !Character.toString(source.charAt(i)).equals("-")) {
                    return "";
                }
            }
            return null;
        }
    };

    public String getRoomName() {
        et_room_name.getText().toString();
        // Returns the field's current text as typed.
        return et_room_name.getText().toString();
    }

    /**
     * Replaces any earlier listener; the enter button reads this field at the moment it is tapped.
     */
    public void setOnItemViewClick(EnterRoomOnClick enterRoomOnClick) {
        this.menterRoomOnClick = enterRoomOnClick;
    }

    public interface EnterRoomOnClick {
        /**
         * Receives the values passed by the enter button: "0", "5" and the room name.
         */
        void enterRoomClickListener(String members, String channels, String RoomName);
    }
}
