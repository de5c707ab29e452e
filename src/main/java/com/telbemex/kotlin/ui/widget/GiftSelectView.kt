/*
 * Implements a bottom panel for picking a gift and a recipient in a live room and paying for the
 * gift. At inflation it builds two gift lists from one server response: a paged grid and a
 * horizontal strip, which switchFull swaps. It also sets up a recipient strip, which setGiftUser
 * fills. Both gift lists and the APNG preview share selectGiftPosition, lastGiftRoot and
 * lastSelectImageView, and the send button is enabled only when the gift and recipient positions
 * are both non-negative. Sending checks the shown balance, posts the purchase, then broadcasts a
 * chat message over EventBus and reloads the balance.
 */
package com.telbemex.kotlin.ui.widget

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.loader.FileLoader
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.QianwaApplication
import com.telbemex.R
import com.telbemex.bean.LiveRoomUserBean
import com.telbemex.bean.WalletBalanceBean
import com.telbemex.constant.GiftConstant
import com.telbemex.event.OnSendGiftEvent
import com.telbemex.im.message.CustomMessage
import com.telbemex.kotlin.bean.GiftItem
import com.telbemex.kotlin.bean.GiftListBean
import com.telbemex.kotlin.bean.GiftMessage
import com.telbemex.kotlin.ui.adapter.GiftViewAdapter
import com.telbemex.kotlin.ui.adapter.VipGiftUserListAdapter
import com.telbemex.mvp.ui.activity.WalletActivity
import com.telbemex.utils.LoginManager
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.widget.CommonDialog
import com.telbemex.widget.LoadingDialog
import com.telbemex.widget.PageRecyclerView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.TreeMap

import kotlinx.android.synthetic.main.view_gift_select.view.*

import org.greenrobot.eventbus.EventBus

/**
 * Registers as a LifecycleObserver so that, once added to an owner's lifecycle, each resume
 * reloads the wallet balance.
 */
class GiftSelectView : FrameLayout, LifecycleObserver {
    private var mLoadingDialog: LoadingDialog? = null
    /**
     * Index into giftViewAdapter.data of the chosen gift, or -1 for none. Both gift lists hold the
     * same rows, so the paged grid maps its clicks back to this index.
     */
    private var selectGiftPosition = -1
    /**
     * Index of the chosen recipient in vipGiftUserListAdapter.data, or -1 while the recipient list
     * is empty.
     */
    private var selectGiftUserPosition = -1
    private var giftViewAdapter: GiftViewAdapter? = null
    var vipGiftUserListAdapter: VipGiftUserListAdapter? = null
    /**
     * Root view of the last clicked gift cell, whose highlight is cleared on the next click.
     * Together with lastSelectImageView it marks where the animated preview plays and where the
     * static image is later restored.
     */
    private var lastGiftRoot: View? = null
    private var lastSelectImageView: ImageView? = null

    /**
     * When the view is built in code there is no XML inflation pass, so onFinishInflate is called
     * by hand to build the layout. The XML constructor relies on the framework calling it.
     */
    constructor(context: Context) : super(context) {
        onFinishInflate()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        getWalletBalance()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attaches the layout to this view. The synthetic view references used below resolve only
        // after this call.
        LayoutInflater.from(context).inflate(R.layout.view_gift_select, this, true)
        // Starts hidden; show makes it visible.
        visibility = View.GONE
        initView()
        initData()
    }

    fun initView() {
        giftViewAdapter = GiftViewAdapter()
        rv_gift_horizontal.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_gift_horizontal.adapter = giftViewAdapter
        // indicator_view is handed to the paged grid. switchFull later shows it only when its
        // pageSize exceeds 1.
        rv_gift.setIndicator(indicator_view)
        rv_gift.setPageSize(2,4)
        rv_gift.setPageMargin(10)
        v_background.setOnClickListener {
            hide()
        }
        // Click handler for the horizontal strip. It first undoes the previous selection by
        // clearing its highlight and reloading its static image over any running animation. It
        // then records the new cell's views, which onGiftItemClick reads.
        giftViewAdapter?.setOnItemClickListener { adapter, view, position ->
            // item点击
            if (lastGiftRoot != null) {
                lastGiftRoot!!.setBackgroundResource(R.color.colorTrans)
            }
            if (lastSelectImageView != null && giftViewAdapter != null && selectGiftPosition >= 0) {
                if (giftViewAdapter!!.data[selectGiftPosition] != null) {
                    Glide.with(context).load(giftViewAdapter!!.data[selectGiftPosition].url).into(lastSelectImageView!!)
                }
            }
            lastGiftRoot = view.findViewById(R.id.ll_gift_root)
            lastSelectImageView = view.findViewById(R.id.iv_gift)
            onGiftItemClick(position)
        }

        tv_wa_balance.setOnClickListener {
            // 钱包余额
            val intent = Intent(context, WalletActivity::class.java)
            // Opens the wallet screen with the string extra pay_amount set to "100". The recharge
            // button and the low-balance dialog do the same.
            intent.putExtra("pay_amount", "100")
            context.startActivity(intent)
        }
        tv_wa_recharge.setOnClickListener {
            // 充值
            val intent = Intent(context, WalletActivity::class.java)
            intent.putExtra("pay_amount", "100")
            context.startActivity(intent)
        }
        rv_gift_user.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        vipGiftUserListAdapter = VipGiftUserListAdapter()
        rv_gift_user.adapter = vipGiftUserListAdapter
        // Selecting a recipient marks only that item, refreshes the whole list, and enables
        // sending if a gift is already chosen. It never disables the button.
        vipGiftUserListAdapter?.setOnItemClickListener { adapter, view, position ->
            selectGiftUserPosition = position
            if (selectGiftPosition >= 0 && selectGiftUserPosition >= 0) {
                tv_gift_send.setBackgroundResource(R.mipmap.ic_gift_send_enable)
                tv_gift_send.isEnabled = true
            }
            for (item in vipGiftUserListAdapter!!.data) {
                item.giftSelect = false
            }
            vipGiftUserListAdapter?.getItem(position)?.giftSelect = true
            vipGiftUserListAdapter?.notifyDataSetChanged()
        }
        // Compares the gift price with the balance text shown in tv_wa_balance, so the check uses
        // the last loaded balance. Example: a price of 52 against a shown 50.0 opens the recharge
        // dialog, while a price of 50 sends. If either string does not parse as a number, the
        // catch branch sends without the check.
        tv_gift_send.setOnClickListener {
            // 送礼
            try {
                val needPrice = giftViewAdapter!!.data[selectGiftPosition].price.toDouble()
                val myPrice = tv_wa_balance.text.toString().toDouble()
                if (needPrice > myPrice) {
                    CommonDialog(context)
                            .setContent("蛙币余额不足，是否充值")
                            .setOkString("去充值")
                            .setCancelString("取消")
                            .setCallBack(object : CommonDialog.ClickCallBack {
                                override fun onOk(dialog: CommonDialog?) {
                                    val intent = Intent(context, WalletActivity::class.java)
                                    intent.putExtra("pay_amount", "100")
                                    context.startActivity(intent)
                                    dialog?.dismiss()
                                }
                    
                                override fun onCancel(dialog: CommonDialog?) {
                                    dialog?.dismiss()
                                }
                            })
                            .show()
                } else {
                    // 送礼
                    sendGift()
                }
            } catch (e: Exception) {
                // 送礼
                sendGift()
            }
        }
    }

    /**
     * Starts the gift list request once, at inflation.
     */
    fun initData() {
        getGift()
    }

    private var giftItemList: ArrayList<GiftItem>? = null

    /**
     * Loads up to 1000 gifts of typeId 1 in one request and fills both gift lists from the same
     * rows. Results are handled on the main thread. Errors and non-"0" codes are ignored, and an
     * empty row list leaves both lists as they were.
     */
    private fun getGift() {
        HttpClient.getInstance()
                .doGet("/gift/client/select/list?typeId=1&pageNum=1&pageSize=1000")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(value: ResponseData<*>) {
                        if ("0" == value.code) {
                            val gson = Gson()
                            // data arrives untyped, so it is serialized back to JSON and then
                            // parsed as GiftListBean.
                            val bean = gson.fromJson(gson.toJson(value.data), GiftListBean::class.java)
                            if (bean != null && bean.rows != null && bean.rows.isNotEmpty()) {
                                giftItemList = bean.rows
                                giftViewAdapter?.setList(bean.rows)
                                // The paged grid gets its own adapter, whose view holders are
                                // created and bound through this callback.
                                rv_gift.adapter = rv_gift.PageAdapter(bean.rows, object : PageRecyclerView.CallBack {
                                    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
                                        val itemView = LayoutInflater.from(context)
                                                .inflate(R.layout.adapter_gift_item, parent, false)
                                        return ViewHolder(itemView)
                                    }

                                    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
                                        // Reads the item from the adapter's dataList, which holds
                                        // the same bean.rows.
                                        val adapter = rv_gift.adapter as PageRecyclerView.PageAdapter<*>
                                        val giftItem = adapter.dataList[position] as GiftItem
                                        val giftHolder = holder as ViewHolder
                                        giftHolder.apply {
                                            tv_gift_name?.text = giftItem.name
                                            tv_gift_price?.text = giftItem.price + "蛙币"
                                            // Rebound cells start without the highlight; only a
                                            // click sets it.
                                            ll_gift_root?.setBackgroundResource(R.color.colorTrans)
                                            Glide.with(context)
                                                    .load(giftItem.url)
                                                    .into(iv_gift!!)
                                            // Mirrors the strip's click handler. A cell's position
                                            // inside the paged grid is not the row index, so the
                                            // gift is looked up by id instead.
                                            ll_gift_root?.setOnClickListener {
                                                if (lastGiftRoot != null) {
                                                    lastGiftRoot!!.setBackgroundResource(R.color.colorTrans)
                                                }
                                                if (lastSelectImageView != null && giftViewAdapter != null && selectGiftPosition >= 0) {
                                                    if (giftViewAdapter!!.data[selectGiftPosition] != null) {
                                                        Glide.with(context).load(giftViewAdapter!!.data[selectGiftPosition].url).into(lastSelectImageView!!)
                                                    }
                                                }
                                                lastGiftRoot = giftHolder.ll_gift_root
                                                lastSelectImageView = giftHolder.iv_gift
                                                // Linear search by id. With duplicate ids the last
                                                // match wins, and no match leaves -1, so the click
                                                // is ignored. Example: ids [7, 9, 12] and a tap on
                                                // gift 9 give index 1.
                                                var index = -1
                                                for (i in bean.rows.indices) {
                                                    val temp = bean.rows[i]
                                                    if (temp.id == giftItem.id) {
                                                        index = i
                                                    }
                                                }
                                                if (index < 0) {
                                                    return@setOnClickListener
                                                }
                                                onGiftItemClick(index)
                                            }
                                        }
                                    }

                                })
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    /**
     * Toggles the gift at position. Tapping the selected gift again clears the selection; any
     * other gift becomes selected and plays its animation once in lastSelectImageView. Callers
     * must first point lastGiftRoot and lastSelectImageView at the tapped cell. The method ends by
     * syncing the send button with both selections.
     */
    private fun onGiftItemClick(position: Int) {
        if (selectGiftPosition == position) {
            // Deselecting drops the cell references. The caller has already removed the highlight
            // and restored the static image.
            selectGiftPosition = -1
            lastGiftRoot = null
            lastSelectImageView = null
        } else {
            lastGiftRoot?.setBackgroundResource(R.mipmap.bg_gift_item_selected)
            selectGiftPosition = position
            // A gift whose name is a key in GiftConstant.gifts plays from a bundled asset. Any
            // other gift downloads its resourceUrl.
            val giftName = GiftConstant.gifts[giftViewAdapter!!.data[position].name]
            if (giftName == null) {
                // downloadOnly yields a cached File instead of a bitmap, and preload starts the
                // request without a view target, so all the display work happens in the listener.
                Glide.with(context)
                        .downloadOnly()
                        .load(giftViewAdapter!!.data[position].resourceUrl)
                        .addListener(object : RequestListener<File> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                                // A failed download leaves the static image in place. Returning
                                // false lets Glide continue its default handling.
                                return false
                            }

                            override fun onResourceReady(resource: File, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                val fileLoader = FileLoader(resource.toString())
                                val drawable = APNGDrawable(fileLoader)
                                // The animation is dropped if another gift has been selected since
                                // the click.
                                if (selectGiftPosition != position) {
                                    // The stale check uses the position captured at click time.
                                    // Example: tap gift 2, then gift 5 before the file arrives;
                                    // gift 2's file is discarded.
                                    return false
                                }
                                lastSelectImageView?.setImageDrawable(drawable)
                                // Plays once; the end callback then swaps in the static image.
                                drawable.setLoopLimit(1)
                                drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                    override fun onAnimationEnd(drawable2: Drawable?) {
                                        super.onAnimationEnd(drawable2)
                                        // At the end it loads the static image of whichever gift
                                        // is selected now, which may differ from the gift that
                                        // started the animation.
                                        if (lastSelectImageView != null && giftViewAdapter != null && selectGiftPosition >= 0) {
                                            if (giftViewAdapter!!.data[selectGiftPosition] != null) {
                                                Glide.with(context).load(giftViewAdapter!!.data[selectGiftPosition].url).into(lastSelectImageView!!)
                                            }
                                        }
                                        // Removes the callback so it runs only once for this
                                        // drawable.
                                        drawable.clearAnimationCallbacks()
                                    }
                                })
                                return false
                            }

                        }).preload()
            } else {
                // The mapped name is opened as an asset path from the app's assets, with no
                // network request.
                val fileLoader = AssetStreamLoader(context, giftName)
                val drawable = APNGDrawable(fileLoader)
                lastSelectImageView?.setImageDrawable(drawable)
                drawable.setLoopLimit(1)
                drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable2: Drawable?) {
                        super.onAnimationEnd(drawable2)
                        if (lastSelectImageView != null && giftViewAdapter != null && selectGiftPosition >= 0) {
                            if (giftViewAdapter!!.data[selectGiftPosition] != null) {
                                Glide.with(context).load(giftViewAdapter!!.data[selectGiftPosition].url).into(lastSelectImageView!!)
                            }
                        }
                        drawable.clearAnimationCallbacks()
                    }
                })
            }
        }
        // Example: gift 3 is chosen but the recipient list is empty (-1), so the button stays
        // disabled.
        if (selectGiftPosition >= 0 && selectGiftUserPosition >= 0) {
            tv_gift_send.setBackgroundResource(R.mipmap.ic_gift_send_enable)
            tv_gift_send.isEnabled = true
        } else {
            tv_gift_send.setBackgroundResource(R.mipmap.ic_gift_send_unable)
            tv_gift_send.isEnabled = false
        }
    }

    /**
     * Replaces the recipient list. An empty list hides the strip and disables sending. Otherwise
     * every flag is cleared and the first user is preselected, but the send button is left as it
     * was until a gift is chosen or a recipient is tapped.
     */
    fun setGiftUser(users: ArrayList<LiveRoomUserBean>) {
        if (users.isEmpty()) {
            ll_gift_user.visibility = View.GONE
            selectGiftUserPosition = -1
            tv_gift_send.setBackgroundResource(R.mipmap.ic_gift_send_unable)
            tv_gift_send.isEnabled = false
        } else {
            ll_gift_user.visibility = View.VISIBLE
            for (user in users) {
                user.giftSelect = false
            }
            selectGiftUserPosition = 0
            users[0].giftSelect = true
            vipGiftUserListAdapter?.setList(users)
        }
    }

    /**
     * Full screen uses the single-row strip; otherwise it uses the paged grid, with the indicator
     * shown only when pageSize exceeds 1. This branch never hides the indicator.
     */
    fun switchFull(isFullScreen: Boolean) {
        if (isFullScreen) {
            rv_gift.visibility = View.GONE
            rv_gift_horizontal.visibility = View.VISIBLE
            indicator_view.visibility = View.GONE
        } else {
            rv_gift.visibility = View.VISIBLE
            rv_gift_horizontal.visibility = View.GONE
            if (indicator_view.pageSize > 1) {
                indicator_view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Owner uid, compared with the logged-in uid to choose the role of the sent message. A null
     * owner differs from any non-null uid.
     */
    private var mOwnerId : String ?=null
    fun setOwnerId(ownerId : String?){
        mOwnerId = ownerId
    }

    fun hide() {
        setAnimOutFromTop()
    }

    /**
     * Opens the panel with no gift chosen. The old cell's highlight and animation are undone,
     * sending is disabled, the content slides up and the balance is reloaded. The recipient
     * selection is kept.
     */
    fun show() {
        if (lastGiftRoot != null) {
            lastGiftRoot!!.setBackgroundResource(R.color.colorTrans)
        }
        if (lastSelectImageView != null && giftViewAdapter != null && selectGiftPosition >= 0) {
            if (giftViewAdapter!!.data[selectGiftPosition] != null) {
                Glide.with(context).load(giftViewAdapter!!.data[selectGiftPosition].url).into(lastSelectImageView!!)
            }
        }
        // lastGiftRoot and lastSelectImageView still point at the old cell; the next click clears
        // and replaces them.
        selectGiftPosition = -1
        tv_gift_send.setBackgroundResource(R.mipmap.ic_gift_send_unable)
        tv_gift_send.isEnabled = false
        this.visibility = View.VISIBLE
        initAnim()
        getWalletBalance()
    }

    /**
     * Slides ll_content down by its own height over 400 ms. Only when the animation ends does the
     * whole view become GONE, so the background stays visible during the slide.
     */
    fun setAnimOutFromTop() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f)
        animation.duration = 400
        ll_content.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
    }

    /**
     * Reverse of setAnimOutFromTop: the content starts one height lower and slides into place over
     * 400 ms.
     */
    private fun initAnim() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f)
        animation.duration = 400
        ll_content.startAnimation(animation)
    }

    /**
     * Posts an empty JSON body to fetch the balance and writes the formatted value into
     * tv_wa_balance. doFinally hides the loading dialog on both success and error. An empty
     * balance is formatted as "0".
     */
    private fun getWalletBalance() {
        showLoading()
        val body = "{}"
        HttpClient.getInstance()
            .doPost("/payserver/order/queryBalance", body)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { hideLoading() }
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(value: ResponseData<*>) {
                    if ("0" == value.code) {
                        val gson = Gson()
                        val bean = gson.fromJson(gson.toJson(value.data), WalletBalanceBean::class.java)
                        if (StringUtils.isEmpty(bean.balance)) {
                            bean.balance = "0"
                        }
                        tv_wa_balance.text = com.telbemex.utils.StringUtils.getPrice(bean.balance)
                    }
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Buys one unit of the selected gift for the selected recipient. Both positions must be valid,
     * which the send button's enabled state tracks. The parameters go into the URL query, and the
     * body is an empty JSON object.
     */
    private fun sendGift() {
        showLoading()
        // TreeMap keeps the parameter keys sorted, so the query string is built in key order.
        val map = TreeMap<String, String>()
        val gift = giftViewAdapter!!.data[selectGiftPosition]
        val receiverUser = vipGiftUserListAdapter!!.data[selectGiftUserPosition]
        map["giftId"] = gift.id.toString()
        map["tagertUids"] = receiverUser.userId
        map["count"] = "1"
        map["chatroomId"] = QianwaApplication.chatRoomId
        val urlParam = MapUrlParamsUtils.urlEncodeUTF8(map)
        HttpClient.getInstance()
                .doPost("/payserver/order/client/presentGift?$urlParam", "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(value: ResponseData<*>) {
                        // Any other code is dropped without a message; only errors that reach
                        // onError show the toast. The sender fields must be present as strings in
                        // LoginManager.userInfo, or building the message throws.
                        if ("0" == value.code) {
                            // 发送成功，消息传递到聊天界面进行展示
                            val giftSuccessBean = GiftMessage(
                                    0,
                                    gift.id,
                                    gift.name,
                                    receiverUser.avatarurl,
                                    receiverUser.nickname,
                                    receiverUser.userId,
                                    gift.resourceUrl,
                                    LoginManager.userInfo["avatarurl"]!! as String,
                                    LoginManager.userInfo["nickname"]!! as String,
                                    LoginManager.userInfo["uid"]!! as String,
                                    gift.seq,
                                    gift.source,
                                    gift.spuId,
                                    gift.status,
                                    gift.typeId,
                                    0,
                                    gift.url
                            )
                            val customMessage = CustomMessage()
                            customMessage.type = 30
                            // Example: owner "u1" and logged-in uid "u2" give role 1, while
                            // matching uids give 0.
                            customMessage.role = if (mOwnerId != LoginManager.userInfo["uid"] as String?) 1 else 0 // 0是主播 1是嘉宾
                            customMessage.content = Gson().toJson(giftSuccessBean)
                            EventBus.getDefault().post(OnSendGiftEvent(customMessage))
                            // 余额刷新
                            // 调用余额接口
                            getWalletBalance()
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort("送礼失败")
                    }
                })
    }

    /**
     * The dialog is created on first use and then reused. The balance and send requests share it,
     * and each hide call closes it.
     */
    fun showLoading() {
        if(mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context)
        }
        mLoadingDialog?.showLoading()
    }

    fun hideLoading() {
        mLoadingDialog?.hideLoading()
    }

    /**
     * Holds a grid cell's views, looked up once per holder. Every field is nullable, and the bind
     * code reads them with safe calls except iv_gift.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_gift: ImageView? = itemView.findViewById(R.id.iv_gift)
        var tv_gift_name: TextView? = itemView.findViewById(R.id.tv_gift_name)
        var tv_gift_price: TextView? = itemView.findViewById(R.id.tv_gift_price)
        var ll_gift_root: View? = itemView.findViewById(R.id.ll_gift_root)
    }
}
