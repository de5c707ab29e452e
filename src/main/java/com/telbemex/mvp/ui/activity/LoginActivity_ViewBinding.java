/*
 * Binds LoginActivity's iv_code_close field and routes clicks on the two agreement links to
 * onPrivacyClick and onUserClick; ButterKnife.bind in LoginActivity runs this binding. Clicks pass
 * through Butter Knife's DebouncingOnClickListener, which drops repeated clicks delivered before
 * it re-enables itself on the main thread. unbind clears the field, detaches both listeners and
 * may run only once.
 */
package com.telbemex.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbemex.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;


    /**
     * Kept so that unbind can remove the listeners set on them.
     */
    private View privacyProtocolView;
    private View userProtocolView;


    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.iv_code_close = Utils.findRequiredViewAsType(source, R.id.iv_code_close, "field 'iv_code_close'", ImageView.class);


        privacyProtocolView = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onPrivacyClick'");
        privacyProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPrivacyClick(view);
            }
        });

        userProtocolView = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onUserClick'");
        userProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUserClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_code_close = null;


        // Each anonymous listener holds target, so detaching them drops the views' reference to
        // the activity.
        privacyProtocolView.setOnClickListener(null);
        privacyProtocolView = null;

        userProtocolView.setOnClickListener(null);
        userProtocolView = null;

    }

}
