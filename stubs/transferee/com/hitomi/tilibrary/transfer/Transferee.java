/*
 * Stand-in for Transferee (com.hitomi.tilibrary.transfer), written for this project from its callers: a
 * full-screen Dialog with a ViewPager over the configured URLs, opened on the given index, loaded through
 * the configured ImageLoader; a tap closes it. The state listener hears onShow and onDismiss.
 */
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Transferee {
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;
    private OnTransfereeStateChangeListener stateListener;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void setOnTransfereeStateChangeListener(OnTransfereeStateChangeListener listener) {
        stateListener = listener;
    }

    public void show() {
        if (config == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        final TransferConfig cfg = config;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return cfg.sourceUrlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dismiss());
                String url = cfg.sourceUrlList.get(position);
                if (cfg.imageLoader != null) {
                    cfg.imageLoader.showImage(url, image, cfg.missPlaceHolder, cfg.errorPlaceHolder);
                } else if (cfg.errorPlaceHolder != 0) {
                    image.setImageResource(cfg.errorPlaceHolder);
                }
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int size = cfg.sourceUrlList.size();
        pager.setCurrentItem(Math.max(0, Math.min(cfg.nowThumbnailIndex, size - 1)), false);
        if (cfg.indexIndicator != null) {
            cfg.indexIndicator.attach(root);
            cfg.indexIndicator.onShow(pager);
        }
        // This stub opens and closes the viewer as a plain full-screen dialog with no transition,
        // unlike Transferee, which animates the picture out of its thumbnail on show and back into
        // it on close.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (stateListener != null) {
                stateListener.onDismiss();
            }
        });
        dialog.show();
        if (stateListener != null) {
            stateListener.onShow();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        dialog = null;
        config = null;
    }

    public interface OnTransfereeStateChangeListener {
        void onShow();

        void onDismiss();
    }
}
