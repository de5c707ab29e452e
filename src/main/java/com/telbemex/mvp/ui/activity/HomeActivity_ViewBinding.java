/*
 * Connects HomeActivity's view fields to the views in its layout and later releases them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. It looks up thirteen ids and writes each result straight into the activity's
 * package-visible fields. Butter Knife's findRequiredViewAsType throws an exception naming the
 * field when an id is absent or the view has another type, so a layout change shows up at bind
 * time instead of as a later null. unbind is the only other method and must run at most once per
 * binding.
 */
package com.telbemex.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telbemex.R;
import com.telbemex.widget.CreateLayout;
import com.telbemex.widget.CreateLayoutBg;
import com.telbemex.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as spent.
     */
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The assignments run in order, so if one id is missing, the fields after it stay unset when
     * the exception propagates.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.mLlTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLlTab'", LinearLayout.class);
        target.mLlTabHome = Utils.findRequiredViewAsType(source, R.id.ll_tab_home, "field 'mLlTabHome'", LinearLayout.class);
        target.mLlTabPersonal = Utils.findRequiredViewAsType(source, R.id.ll_tab_personal, "field 'mLlTabPersonal'", LinearLayout.class);
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", NoScrollViewPager.class);
        target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
        target.ll_create = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'll_create'", RelativeLayout.class);
        target.iv_create = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'iv_create'", ImageView.class);
        target.mIvPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'mIvPersonal'", ImageView.class);

        target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
        target.rl_vp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rl_vp'", RelativeLayout.class);
        target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", TextView.class);

        target.cl_create_bg = Utils.findRequiredViewAsType(source, R.id.cl_create_bg, "field 'cl_create_bg'", CreateLayoutBg.class);
        target.cl_create = Utils.findRequiredViewAsType(source, R.id.cl_create, "field 'cl_create'", CreateLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the fields below be cleared after this.target is already
        // null; a second unbind call finds null and throws.
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is cleared here, so a newly bound field needs a
        // matching line in both places.
        target.mLlTab = null;
        target.mLlTabHome = null;
        target.mLlTabPersonal = null;
        target.mVpHome = null;
        target.mIvHome = null;
        target.ll_create = null;
        target.iv_create = null;
        target.mIvPersonal = null;
        target.tv_home = null;
        target.rl_vp = null;
        target.tv_personal = null;

        target.cl_create_bg = null;
        target.cl_create = null;
    }
}
