/*
 * Shows one live-room participant as a tile with a video area, avatar, name, mute and block
 * badges, or an invite image when the seat is empty. The view inflates view_user_camera in
 * onFinishInflate and then resizes the avatar, invite image, camera card and name to one of five
 * presets chosen by sizeType, which the XML constructor reads from the UserCameraView styleable.
 * Callers then pass LiveRoomUserBean values to updateUser, which attaches AGUtils local or remote
 * video to rl_camera_container when the user changes and sets the badges from the bean's flags.
 * userBean holds the last bean: getUser returns it and the next updateUser compares against it.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.github.siyamed.shapeimageview.RoundedImageView
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.liveutil.AGUtils
import com.telbemex.utils.LoginManager
import me.jessyan.autosize.utils.AutoSizeUtils

class UserCameraView : FrameLayout {
    /**
     * Size preset, one of the companion constants. It is read only in onFinishInflate, so it has
     * to be set before inflation finishes to have any effect. A value outside the five constants
     * matches no branch and leaves the layout's own dimensions in place.
     */
    var sizeType = SMALL

    /**
     * Last bean passed to updateUser. Its userId decides whether the next call sets up video
     * again.
     */
    var userBean: LiveRoomUserBean? = LiveRoomUserBean()
    /**
     * Read only in updateUser, where it is compared with isFullScreenType. Video is attached only
     * while the two are equal.
     */
    var isFullScreen: Boolean = false
    var isFullScreenType: Boolean = false

    // Not created from XML, so the layout is built here directly
    constructor(context: Context) : super(context) {
        // sizeType still holds its SMALL default at this point, so a view built in code always
        // gets the SMALL preset.
        onFinishInflate()
    }

    fun getUser(): LiveRoomUserBean? {
        return userBean
    }

    fun updateUser(bean: LiveRoomUserBean) {
        // Video is rebound only for a non-empty id that differs from the stored user, and only
        // while isFullScreen equals isFullScreenType. Example: showing user 42 twice skips setup
        // on the second call. If the flags differ, setup is skipped but userBean still becomes 42
        // below, so a later call for 42 will not bind video either.
        if (bean.userId?.isNotEmpty() == true && bean.userId != userBean?.userId && isFullScreen == isFullScreenType) {
            // The signed-in uid from LoginManager.userInfo selects the local preview. Any other id
            // is taken as a remote stream and must parse as an Int, because toInt throws
            // NumberFormatException otherwise.
            if (bean.userId != LoginManager.userInfo["uid"] as String?)
                AGUtils.getInstance().setupRemoteVideo(bean.userId!!.toInt(), findViewById<RelativeLayout>(R.id.rl_camera_container))
            else
                AGUtils.getInstance().setupLocalVideo(findViewById<RelativeLayout>(R.id.rl_camera_container))
        }
        // Stored after the comparison above, so that check always sees the previous user.
        userBean = bean
        // A null or empty id marks an empty seat. Every user element is hidden and only the invite
        // image stays visible.
        if (bean.userId.isNullOrEmpty()) {
            findViewById<CardView>(R.id.rl_camera).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_block).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_mute).visibility = View.GONE
            findViewById<TextView>(R.id.tv_name).visibility = View.GONE
            findViewById<RoundedImageView>(R.id.iv_head).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_invite).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_invite).visibility = View.GONE
            // isCloseMic drives the mute badge, isMuted drives the block badge, and isCloseCamera
            // hides the whole camera card. Each branch sets both states, so a reused tile drops
            // the flags of its previous user.
            if (bean.isCloseMic) {
                findViewById<ImageView>(R.id.iv_mute).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_mute).visibility = View.GONE
            }
            if (bean.isMuted) {
                findViewById<ImageView>(R.id.iv_block).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_block).visibility = View.GONE
            }
            if (bean.isCloseCamera) {
                findViewById<CardView>(R.id.rl_camera).visibility = View.GONE
            } else {
                findViewById<CardView>(R.id.rl_camera).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_name).text = bean.nickname
            findViewById<RoundedImageView>(R.id.iv_head).visibility = View.VISIBLE
            // Avatar loading is skipped when ActivityUtils reports the host activity as not alive,
            // and iv_head then keeps whatever image it already had.
            ActivityUtils.isActivityAlive(context).let { isActivityAlive ->
                if (isActivityAlive) {
                    Glide.with(this)
                        .load(bean.avatarurl)
                        .into(findViewById<RoundedImageView>(R.id.iv_head))
                }
            }
        }
    }


    /**
     * Returns the rl_camera card. Video surfaces are placed in rl_camera_container, which has a
     * different id.
     */
    fun getCameraContainer(): CardView {
        return findViewById<CardView>(R.id.rl_camera)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        // Index 0 is the first attribute of the UserCameraView styleable, and a missing attribute
        // falls back to SMALL. The framework calls onFinishInflate after this constructor, so the
        // preset is known before sizing.
        var typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserCameraView)
        sizeType = typedArray.getInt(0, SMALL)
        // Recycled right away, since the Int has already been read into sizeType.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaches the layout's children to this view. Every findViewById below depends on this
        // running first.
        LayoutInflater.from(context).inflate(R.layout.view_user_camera, this, true)
        // Each preset sets square avatar and invite images, a slightly taller camera card with a
        // smaller bottom margin, the top margin of the name, and its text size. The casts require
        // the parent of these children in view_user_camera to be a ConstraintLayout.
        when (sizeType) {
            BIG -> {
                // BIG uses 130 dp images with a 40 dp bottom margin and a 10 dp corner radius. The
                // card is 130x132 dp with a 38 dp margin, so height plus margin comes to 170 dp
                // for both the head and the card. Reassigning layoutParams makes the view request
                // a layout with the new values.
                var params = findViewById<RoundedImageView>(R.id.iv_head).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 130F)
                // AutoSizeUtils.dp2px converts each dp value into a pixel Int for this context.
                params.height = AutoSizeUtils.dp2px(context, 130F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 40F)
                findViewById<RoundedImageView>(R.id.iv_head).layoutParams = params
                findViewById<RoundedImageView>(R.id.iv_head).radius = AutoSizeUtils.dp2px(context, 10F)
                params = findViewById<ImageView>(R.id.iv_invite).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 130F)
                params.height = AutoSizeUtils.dp2px(context, 130F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 40F)
                findViewById<ImageView>(R.id.iv_invite).layoutParams = params
                params = findViewById<CardView>(R.id.rl_camera).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 130F)
                params.height = AutoSizeUtils.dp2px(context, 132F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 38F)
                findViewById<CardView>(R.id.rl_camera).layoutParams = params
                params = findViewById<TextView>(R.id.tv_name).layoutParams
                (params as ConstraintLayout.LayoutParams).topMargin = AutoSizeUtils.dp2px(context, 10F)
                findViewById<TextView>(R.id.tv_name).layoutParams = params
                // textSize is in scaled pixels, so the name is 14 sp here and 11 sp in every other
                // preset.
                findViewById<TextView>(R.id.tv_name).textSize = 14F
            }
            NORMAL -> {
                // NORMAL uses 117 dp images with an 8 dp radius, a 117x119 dp card with a 17 dp
                // margin, and a 5 dp gap above the name.
                var params = findViewById<RoundedImageView>(R.id.iv_head).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 117F)
                params.height = AutoSizeUtils.dp2px(context, 117F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 20F)
                findViewById<RoundedImageView>(R.id.iv_head).layoutParams = params
                findViewById<RoundedImageView>(R.id.iv_head).radius = AutoSizeUtils.dp2px(context, 8F)
                params = findViewById<ImageView>(R.id.iv_invite).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 117F)
                params.height = AutoSizeUtils.dp2px(context, 117F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 20F)
                findViewById<ImageView>(R.id.iv_invite).layoutParams = params
                params = findViewById<CardView>(R.id.rl_camera).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 117F)
                params.height = AutoSizeUtils.dp2px(context, 119F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 17F)
                findViewById<CardView>(R.id.rl_camera).layoutParams = params
                params = findViewById<TextView>(R.id.tv_name).layoutParams
                (params as ConstraintLayout.LayoutParams).topMargin = AutoSizeUtils.dp2px(context, 5F)
                findViewById<TextView>(R.id.tv_name).layoutParams = params
                findViewById<TextView>(R.id.tv_name).textSize = 11F
            }
            NORMALSMALL -> {
                // NORMALSMALL uses the same 130 dp images as BIG, but with the 20 dp margins, 8 dp
                // radius, 5 dp name gap and 11 sp text of the smaller presets.
                var params = findViewById<RoundedImageView>(R.id.iv_head).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 130F)
                params.height = AutoSizeUtils.dp2px(context, 130F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 20F)
                findViewById<RoundedImageView>(R.id.iv_head).layoutParams = params
                findViewById<RoundedImageView>(R.id.iv_head).radius = AutoSizeUtils.dp2px(context, 8F)
                params = findViewById<ImageView>(R.id.iv_invite).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 130F)
                params.height = AutoSizeUtils.dp2px(context, 130F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 20F)
                findViewById<ImageView>(R.id.iv_invite).layoutParams = params
                params = findViewById<CardView>(R.id.rl_camera).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 130F)
                params.height = AutoSizeUtils.dp2px(context, 132F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 18F)
                findViewById<CardView>(R.id.rl_camera).layoutParams = params
                params = findViewById<TextView>(R.id.tv_name).layoutParams
                (params as ConstraintLayout.LayoutParams).topMargin = AutoSizeUtils.dp2px(context, 5F)
                findViewById<TextView>(R.id.tv_name).layoutParams = params
                findViewById<TextView>(R.id.tv_name).textSize = 11F
            }
            SMALLSMALL -> {
                // SMALLSMALL is the smallest preset: 60 dp images, a 60x62 dp card and a 2.5 dp
                // name gap, since dp2px accepts fractional dp.
                var params = findViewById<RoundedImageView>(R.id.iv_head).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 60F)
                params.height = AutoSizeUtils.dp2px(context, 60F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 20F)
                findViewById<RoundedImageView>(R.id.iv_head).layoutParams = params
                findViewById<RoundedImageView>(R.id.iv_head).radius = AutoSizeUtils.dp2px(context, 8F)
                params = findViewById<ImageView>(R.id.iv_invite).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 60F)
                params.height = AutoSizeUtils.dp2px(context, 60F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 20F)
                findViewById<ImageView>(R.id.iv_invite).layoutParams = params
                params = findViewById<CardView>(R.id.rl_camera).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 60F)
                params.height = AutoSizeUtils.dp2px(context, 62F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 18F)
                findViewById<CardView>(R.id.rl_camera).layoutParams = params
                params = findViewById<TextView>(R.id.tv_name).layoutParams
                (params as ConstraintLayout.LayoutParams).topMargin = AutoSizeUtils.dp2px(context, 2.5F)
                findViewById<TextView>(R.id.tv_name).layoutParams = params
                findViewById<TextView>(R.id.tv_name).textSize = 11F
            }
            SMALL -> {
                // SMALL is the default preset, used for views built in code and for XML without
                // the attribute: 80 dp images and an 80x82 dp card with an 18 dp margin.
                var params = findViewById<RoundedImageView>(R.id.iv_head).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 80F)
                params.height = AutoSizeUtils.dp2px(context, 80F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 20F)
                findViewById<RoundedImageView>(R.id.iv_head).layoutParams = params
                findViewById<RoundedImageView>(R.id.iv_head).radius = AutoSizeUtils.dp2px(context, 8F)
                params = findViewById<ImageView>(R.id.iv_invite).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 80F)
                params.height = AutoSizeUtils.dp2px(context, 80F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 20F)
                findViewById<ImageView>(R.id.iv_invite).layoutParams = params
                params = findViewById<CardView>(R.id.rl_camera).layoutParams
                (params as ConstraintLayout.LayoutParams).width = AutoSizeUtils.dp2px(context, 80F)
                params.height = AutoSizeUtils.dp2px(context, 82F)
                params.bottomMargin = AutoSizeUtils.dp2px(context, 18F)
                findViewById<CardView>(R.id.rl_camera).layoutParams = params
                params = findViewById<TextView>(R.id.tv_name).layoutParams
                (params as ConstraintLayout.LayoutParams).topMargin = AutoSizeUtils.dp2px(context, 2.5F)
                findViewById<TextView>(R.id.tv_name).layoutParams = params
                findViewById<TextView>(R.id.tv_name).textSize = 11F
            }
        }
    }

    /**
     * Values stored in sizeType and expected from the styleable attribute. SMALL is -1 and the
     * others run from 0 to 3, so the numbering does not follow tile size.
     */
    companion object {
        const val SMALL = -1
        const val BIG = 0
        const val NORMAL = 1
        const val NORMALSMALL = 2
        const val SMALLSMALL = 3
    }
}
