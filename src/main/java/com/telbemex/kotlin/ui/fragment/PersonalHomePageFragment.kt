/*
 * Shows a user profile page with a header, a side drawer of account links and a paged feed list,
 * either for the signed-in user or for another user whose uid arrives in the host activity's
 * "followedUserId" intent extra. initView decides isOtherPage from that extra, then shows the
 * matching buttons, and initListener links the collapsing header and click targets to
 * otherViewClick. Each onStart resolves userId from isOtherPage, then requests the profile, the
 * follow status (other user only) and page 1 of the feed. Every request is an HttpClient
 * Observable observed on the main thread; all but follow are kept in disposables and cleared when
 * the view is destroyed. mPageNum is shared by onStart, the load-more listener and getDynamicList,
 * and only a successful non-empty page advances it.
 */
package com.telbemex.kotlin.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.jaeger.library.StatusBarUtil
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.UserByIdBean
import com.telbemex.kotlin.bean.FeedBean
import com.telbemex.kotlin.ui.activity.CallActivity
import com.telbemex.kotlin.ui.activity.ChatInfoSet
import com.telbemex.kotlin.ui.activity.ChatPersonalListActivity
import com.telbemex.kotlin.ui.activity.CoverSetActivity
import com.telbemex.kotlin.ui.activity.FeedCreateActivity
import com.telbemex.kotlin.ui.activity.PartnerActivity
import com.telbemex.kotlin.ui.activity.order.WatchOrderListActivity
import com.telbemex.kotlin.ui.activity.PurseActivity
import com.telbemex.kotlin.ui.activity.UserEditActivity
import com.telbemex.kotlin.ui.adapter.FeedAdapter
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.mvp.ui.activity.OrderActivitiy
import com.telbemex.mvp.ui.activity.SetActivity
import com.telbemex.mvp.ui.activity.UserFeedbackActivity
import com.telbemex.mvp.ui.activity.WatchRecordActivity
import com.telbemex.utils.DateUtils
import com.telbemex.utils.LoginManager
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.rong.imkit.RongIM
import io.rong.imkit.userInfoCache.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Runs without a real presenter: NullPresenter is supplied, and every request is made directly
 * from this fragment through HttpClient.
 */
class PersonalHomePageFragment:BaseFragment<NullPresenter>() {
    override fun getLayoutId(): Int {
        return R.layout.fg_personal_home_page
    }

    /**
     * Left empty because loading happens in onStart, so profile and feed are fetched again each
     * time the fragment becomes visible.
     */
    override fun initData() {
    }

    override fun getLevel(): Int {
        return 0
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun isLeftButton(): Boolean {
        return false
    }

    override fun isTitle(): Boolean {
        return false
    }

    // 是否是他人的个人主页
    var isOtherPage: Boolean = false

    // 是否首页
    var isHomeTab: Boolean = true

    /**
     * Header background image: Glide fills it in loadInfo, and on the user's own page a click
     * opens CoverSetActivity.
     */
    lateinit var bgZoomIv: ImageView

    lateinit var appBarLayout: AppBarLayout

    /**
     * initStatus moves this toolbar down by the status bar height so it sits below the transparent
     * status bar.
     */
    lateinit var toolBar: Toolbar

    lateinit var titleContainer: ViewGroup

    /**
     * Its alpha follows how far the app bar has collapsed, from 0 when expanded to 1 when fully
     * collapsed.
     */
    lateinit var titleCenterLayout: ViewGroup

    /**
     * Follow status text from getFollow; it is passed to ChatInfoSet and is null until that
     * request succeeds.
     */
    private var status: String? = null

    /**
     * Set in onStart: the other user's uid from the intent, the signed-in uid, or "0" for a guest
     * on the own page.
     */
    private var userId:String?=null

    /**
     * uid text before its first ".", filled by loadInfo; this value, not the visible "ID:" label,
     * is what copyText puts on the clipboard.
     */
    private var copyId:String?=null

    private lateinit var rongUserInfo: UserInfo

    /**
     * Feed header with today's date and the create-post icon; it is inflated only on the user's
     * own page, so it stays null on another user's page.
     */
    var headView: View? = null

    /**
     * Built once per fragment instance, not per view, so initView clears its headers before adding
     * one.
     */
    private var feedAdapter: FeedAdapter = FeedAdapter()

    /**
     * clear() disposes the current requests but leaves the container usable, so requests made
     * after the view is rebuilt can still be added.
     */
    private val disposables = CompositeDisposable()

    /**
     * Cancels the pending profile, feed and follow-status requests so their onNext does not reach
     * requireView() after the view is gone, where it would throw.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Next feed page to request: onStart resets it to 1, and getDynamicList increments it only
     * when a page arrives with rows.
     */
    private var mPageNum = 1

    var ivFeedCreateHeaderView: ImageView? = null

    var vTimeLineHeaderView: View? = null

    /**
     * Depends on isOtherPage, which initView has already set from the intent.
     */
    override fun onStart() {
        super.onStart()
        // On another user's page a missing extra leaves userId null; getDynamicList and getFollow
        // then return early, while loadInfo still runs.
        userId = if(isOtherPage){
            activity?.intent?.getStringExtra("followedUserId")    //他人uid
        } else {
            if(LoginManager.userIsLogin){
                LoginManager.userInfo["uid"]  //自己uid
            }else{
                "0"
            }
        }
        // A guest on their own page gets no requests, and the drawer's partner label stays at its
        // layout text.
        if (!isOtherPage && "0" == userId) {
            return
        }
        // Uses the same role test as the ll_partner click, so the label matches the screen that
        // click opens.
        requireView().findViewById<TextView>(R.id.tv_partner).text = if ("1.0" == LoginManager.userInfo["role"]) "陪看订单" else "合伙人中心"
        if(isOtherPage){

            // Follow status matters only when viewing someone else, because it decides between the
            // follow bar and the chat button.
            getFollow()
        }
        loadInfo()
        // Restarting at page 1 makes getDynamicList clear the adapter when the reply arrives,
        // instead of appending to the old list.
        mPageNum = 1
        getDynamicList(mPageNum)
    }

    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun initView() {
        // isOtherPage becomes true only when the extra is present and differs from the signed-in
        // uid, so opening one's own uid shows the own-page layout.
        if (activity?.intent?.getStringExtra("followedUserId") != null && activity?.intent?.getStringExtra("followedUserId") != LoginManager.userInfo["uid"]) {
            isOtherPage = true
        }
        bgZoomIv = findViewById(R.id.personal_bg_zoomiv)
        toolBar = findViewById(R.id.toolbar)
        titleContainer = findViewById(R.id.title_layout)
        appBarLayout = findViewById(R.id.appbar_layout)
        titleCenterLayout = findViewById(R.id.title_center_layout)

        initStatus()
        if(isOtherPage){  //是否是别人的个人页
            requireView().findViewById<ImageView>(R.id.iv_self_set).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_other_set).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_head_edit).visibility = View.GONE
            // Adds a 50dp bottom margin to the scrolling container on another user's page; on the
            // own page the bottom bar and large chat button are hidden instead.
            val params = requireView().findViewById<CoordinatorLayout>(R.id.container).layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = AutoSizeUtils.dp2px(context, 50f)
            requireView().findViewById<CoordinatorLayout>(R.id.container).layoutParams = params
        }else{
            requireView().findViewById<ImageView>(R.id.iv_self_set).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_other_set).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.iv_head_edit).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_chat_big).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_bottom_button).visibility = View.GONE
        }

        // Pull-to-refresh is off; the layout is used only for load-more paging, and onStart
        // handles reloading.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setEnableRefresh(false)
        requireView().findViewById<RecyclerView>(R.id.rv_dynamic).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_dynamic).adapter = feedAdapter
        // Clearing first means a repeated initView cannot stack a second header on the shared
        // adapter.
        feedAdapter.removeAllHeaderView()
        if (!isOtherPage) {
            // Inflated with a null parent, so the root's layout params come from the adapter when
            // it is added as a header.
            headView = LayoutInflater.from(requireContext()).inflate(R.layout.adapter_feed_head, null)
            val tvDay: TextView? = headView?.findViewById(R.id.tv_day)
            val tvRightNow: TextView? = headView?.findViewById(R.id.tv_right_now)
            ivFeedCreateHeaderView = headView?.findViewById(R.id.iv_feed_create)
            vTimeLineHeaderView = headView?.findViewById(R.id.v_time_line)
            val c: Calendar = Calendar.getInstance()
            val date: Date = c.time
            // Both formats use the default locale; for example, 5 March gives day "05" and month
            // "03", shown as "05" above "03月".
            val sf = SimpleDateFormat("MM")
            val sf2 = SimpleDateFormat("dd")
            val month = sf.format(date)
            val day = sf2.format(date)
            tvDay?.text = day + "\n" + month + "月"
            tvRightNow?.text = DateUtils.getWeekOfDate(date)
            feedAdapter.addHeaderView(headView!!)
        }
        // Each load-more asks for mPageNum, which already points one past the last page that
        // arrived.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(it: RefreshLayout) {
                getDynamicList(mPageNum)
            }
        })
    }

    override fun initListener() {
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset runs from 0 (expanded) down to -totalScrollRange (collapsed); for
                // example, an offset of -150 with a range of 300 gives 0.5.
                val percentage = Math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                titleCenterLayout?.apply {
                    titleCenterLayout.alpha = percentage //设置透明度
                    // Status bar tint alpha scales with the collapse, for example 255 × 0.5
                    // truncates to 127.
                    StatusBarUtil.setTranslucentForImageView(
                        requireActivity(),
                        (255 * percentage).toInt(),
                        null
                    )  //设置状态栏透明度
                    // Only at full collapse does the content switch to flat colors; at any other
                    // point it uses the rounded drawables so its corners show over the header.
                    if (percentage == 1f) {
                        requireView().findViewById<LinearLayout>(R.id.ll_content).setBackgroundColor(Color.parseColor("#000000"))
                        requireView().findViewById<TextView>(R.id.content_title).setBackgroundColor(Color.parseColor("#101010"))
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_content).setBackgroundResource(R.drawable.bg_round10_black000000)
                        requireView().findViewById<TextView>(R.id.content_title).setBackgroundResource(R.drawable.bg_round10_black101010)
                    }
                    val params = requireView().findViewById<LinearLayout>(R.id.ll_content).layoutParams as CoordinatorLayout.LayoutParams
                    // At percentage 0 the content is pulled up by 15dp to overlap the header, and
                    // the overlap shrinks to 0 at full collapse; with 15dp = 45px, 0.5 gives
                    // -22.5, truncated to -22.
                    params.topMargin = (-AutoSizeUtils.dp2px(context, 15f) * (1 - percentage)).toInt()
                    requireView().findViewById<LinearLayout>(R.id.ll_content).layoutParams = params
                }
            }

        })
        // The fragment itself listens to each of these views, and otherViewClick tells them apart
        // by id.
        requireView().findViewById<ImageView>(R.id.iv_self_set).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_setup).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_help).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_record).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_wallet).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_call).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_order_watch).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_partner).setOnClickListener(this)
        bgZoomIv.setOnClickListener(this)
        headView?.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_head_edit).setOnClickListener(this)
        requireView().findViewById<CircleImageView>(R.id.iv_head).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_copy_id).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_followed).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_following).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_chat_big).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_folow).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_chat).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_other_set).setOnClickListener(this)
        // On another user's page the avatar gets no listener, so tapping it cannot open the
        // profile editor.
        if(isOtherPage){
            requireView().findViewById<CircleImageView>(R.id.iv_head).setOnClickListener(null)
        }else{
            requireView().findViewById<CircleImageView>(R.id.iv_head).setOnClickListener(this)
        }
    }

    override fun otherViewClick(v: View?) {
        when (v?.id) {
            // Opens the drawer from the end edge; the drawer items below close it before starting
            // their activity.
            R.id.iv_self_set -> {    //  打开侧边菜单
                requireView().findViewById<DrawerLayout>(R.id.dl_home).openDrawer(GravityCompat.END)
            }
            R.id.personal_bg_zoomiv -> {   //  选择背景图
                // Only the user's own cover can be changed.
                if(isOtherPage){
                    return
                }
                startActivity(Intent(context, CoverSetActivity::class.java))
            }
            R.id.ll_setup -> {   //  设置
                // Drawers are closed before navigating so that returning to this page shows no
                // open drawer.
                requireView().findViewById<DrawerLayout>(R.id.dl_home).closeDrawers()
                startActivity(Intent(context,SetActivity::class.java))
            }
            R.id.ll_help -> {   //  帮助与反馈
                requireView().findViewById<DrawerLayout>(R.id.dl_home).closeDrawers()
                startActivity(Intent(context,UserFeedbackActivity::class.java))
            }
            R.id.ll_record -> {   //  观看记录
                requireView().findViewById<DrawerLayout>(R.id.dl_home).closeDrawers()
                startActivity(Intent(context,WatchRecordActivity::class.java))
            }
            R.id.ll_wallet -> {   //  钱包
                requireView().findViewById<DrawerLayout>(R.id.dl_home).closeDrawers()
                startActivity(Intent(context,PurseActivity::class.java))
            }
            R.id.ll_order_watch -> {   //  订单
                requireView().findViewById<DrawerLayout>(R.id.dl_home).closeDrawers()
                startActivity(Intent(context,OrderActivitiy::class.java))
            }
            R.id.ll_partner -> {   //  陪看订单 / 合伙人中心
                requireView().findViewById<DrawerLayout>(R.id.dl_home).closeDrawers()
                // The same role check as the label in onStart: role "1.0" opens the watch order
                // list with type "0", any other role opens PartnerActivity.
                if ("1.0" == LoginManager.userInfo["role"]) {
                    startActivity(Intent(context, WatchOrderListActivity::class.java).putExtra("type", "0"))
                } else {
                    startActivity(Intent(context, PartnerActivity::class.java))
                }
            }
            R.id.ll_call -> {   //  联系我们
                requireView().findViewById<DrawerLayout>(R.id.dl_home).closeDrawers()
                val intent = Intent(context, CallActivity::class.java)
                intent.putExtra("title", "联系我们")
                startActivity(intent)
            }
            R.id.iv_head, R.id.iv_head_edit -> {   //  编辑资料
                startActivity(Intent(context, UserEditActivity::class.java))
            }
            R.id.ll_chat_big,R.id.rl_chat->{    //  点击聊天
                // rongUserInfo is lateinit and is only assigned when loadInfo succeeds. Before that
                // the conversation opens with an empty title.
                RongIM.getInstance().startConversation(requireContext(), Conversation.ConversationType.PRIVATE, userId, if (::rongUserInfo.isInitialized) rongUserInfo.name else "")
            }
            R.id.ll_copy_id->{   //复制id
                // The system clipboard is fetched at click time and handed to copyText together
                // with the ID label.
                val cm = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                copyText(requireView().findViewById(R.id.tv_id), cm)
            }
            R.id.rl_folow->{   //关注
                follow()
            }
            R.id.ll_followed->{   //  关注/粉丝列表
                // Follower and following lists open only from the user's own page; the same check
                // guards ll_following below.
                if(isOtherPage){
                    return
                }
                val intent = Intent(context, ChatPersonalListActivity::class.java)
                startActivity(intent)
            }
            R.id.ll_following->{   //  关注/粉丝列表
                if(isOtherPage){
                    return
                }
                val intent = Intent(context, ChatPersonalListActivity::class.java)
                startActivity(intent)
            }
            R.id.iv_other_set-> {
                // status is whatever getFollow last stored, or null if that request has not
                // returned or failed.
                val intent = Intent(requireContext(), ChatInfoSet::class.java)
                intent.putExtra("targetId",userId)
                intent.putExtra("status",status)
                startActivity(intent)
            }
            R.id.cl_feed_head->{  //  增加动态
                startActivity(Intent(context, FeedCreateActivity::class.java))
            }
        }
    }

    /**
     * 透明状态栏，标题栏与工具栏下移状态栏高度
     */
    private fun initStatus() {
        // The transparent status bar setup applies only from KitKat on; below that the title and
        // toolbar keep their layout margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setTransparentForImageView(requireActivity(), null)
            val statusBarHeight = getStatusBarHeight(requireContext())
            val layoutParams = titleContainer.layoutParams as CollapsingToolbarLayout.LayoutParams
            layoutParams.topMargin = statusBarHeight
            titleContainer.layoutParams = layoutParams
            val toolbarLayoutParams = toolBar.layoutParams as CollapsingToolbarLayout.LayoutParams
            toolbarLayoutParams.topMargin = statusBarHeight
            toolBar.layoutParams = toolbarLayoutParams
        }
    }
    /**
     * Looks up the platform's "status_bar_height" dimension by name at runtime and returns it in
     * pixels.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val resourceId: Int =
            context.getResources().getIdentifier("status_bar_height", "dimen", "android")
        return context.getResources().getDimensionPixelSize(resourceId)
    }

    /**
     * 查看用户信息，获取基本信息
     */
    fun loadInfo(){
        // userId is concatenated straight into the query here, while getDynamicList and getFollow
        // build theirs through MapUrlParamsUtils.
        val url:String = "/user/getUserByUid?audienceUid=" + userId + "&edition=1"
        HttpClient.getInstance().doGet(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onNext(responseDate: ResponseData<*>) {
                    // Hides the loading indicator on any reply, success or not; onError does not
                    // call it.
                    hideLoading()
                    if ("0" == responseDate.code) {
                        // data is untyped, so it is serialized back to JSON and parsed again as
                        // UserByIdBean.
                        val record = Gson().fromJson<UserByIdBean>(Gson().toJson(responseDate.data), UserByIdBean::class.java)
                        rongUserInfo = UserInfo(record.uid, record.nickname, Uri.parse(record.avatarurl))
                        // Caches name and avatar in the IM user cache so the chat screen can show
                        // them for this uid.
                        RongUserInfoManager.getInstance().setUserInfo(rongUserInfo)
                        try {
                            // Keeps the part before the first ".", for example "12345.0" becomes
                            // "12345"; a null uid throws inside the try, and the catch falls back
                            // to the raw value.
                            val uidArr: List<String> = record.uid!!.split(".")
                            requireView().findViewById<TextView>(R.id.tv_id).text = "ID:" + uidArr[0]
                            copyId = uidArr[0]
                        }catch (e:Exception){
                            requireView().findViewById<TextView>(R.id.tv_id).text = "ID:" + record.uid
                            copyId = record.uid
                        }
                        requireView().findViewById<TextView>(R.id.tv_name).text = record.nickname
                        requireView().findViewById<TextView>(R.id.tv_title).text = record.nickname
                        // Fan count goes into tv_following_num and follow count into
                        // tv_followed_num.
                        requireView().findViewById<TextView>(R.id.tv_following_num).text = record.fansNumber.toString()
                        requireView().findViewById<TextView>(R.id.tv_followed_num).text = record.followNumber.toString()
                        // An empty signature hides the line; any other value, null included, shows
                        // it.
                        if ("" == record.autograph) {
                            requireView().findViewById<TextView>(R.id.tv_autograph).visibility = View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_autograph).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_autograph).text = record.autograph
                        }
                        requireView().findViewById<TextView>(R.id.tv_age).text = record.age
                        // Only "1.0" and "2.0" change the badge; any other sex value leaves the
                        // layout's default look.
                        if ("1.0" == record.sex) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_sex).setBackgroundResource(R.drawable.bg_round10_blue529cfa)
                            requireView().findViewById<ImageView>(R.id.iv_sex).setBackgroundResource(R.mipmap.chat_man)
                        } else if ("2.0" == record.sex) {
                            requireView().findViewById<RelativeLayout>(R.id.rl_sex).setBackgroundResource(R.drawable.bg_round10_redff6c84)
                            requireView().findViewById<ImageView>(R.id.iv_sex).setBackgroundResource(R.mipmap.chat_woman)
                        }
                        // Falls back to chat_homepage_bg if the image fails to load.
                        Glide.with(requireActivity()).load(LoginManager.userInfo.get("backgroundImg")).error(R.mipmap.chat_homepage_bg).into(bgZoomIv)
                        Glide.with(this@PersonalHomePageFragment).load(record.avatarurl).into(requireView().findViewById<CircleImageView>(R.id.iv_head))
                    } else {
                        // A nonzero code shows the server's message and leaves the previous
                        // profile on screen.
                        ToastUtil.setToast(responseDate.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 获取动态列表
     */
    private fun getDynamicList(pageNum: Int) {
        // Skips the request when there is no uid, such as a missing intent extra on another user's
        // page.
        if (userId.isNullOrEmpty()) {
            return
        }
        // A TreeMap sorts its keys, so the query always comes out as audienceUid, pageNum,
        // pageSize, in that order.
        val map: TreeMap<String, String> = TreeMap()
        map["pageNum"] = "" + pageNum
        // Fixed page size of 9, the step by which adapter data grows per successful page.
        map["pageSize"] = "9"
        map["audienceUid"] = userId!!
        HttpClient.getInstance()
            .doGet("/user/dynamic/client/audienceList?" + MapUrlParamsUtils.urlEncodeUTF8(map))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onNext(responseDate: ResponseData<*>) {
                    if (responseDate.code == "0") {
                        val feedBean = Gson().fromJson<FeedBean>(Gson().toJson(responseDate.data), FeedBean::class.java)
                        // Page 1 replaces the list: old items are removed before the new rows are
                        // added.
                        if (pageNum == 1) {
                            feedAdapter.data.clear()
                            feedAdapter.notifyDataSetChanged()
                        }
                        // An empty first page shows the empty state and turns load-more off;
                        // mPageNum stays 1, so the next onStart asks for page 1 again.
                        if (pageNum == 1 && (feedBean.rows == null || feedBean.rows.isEmpty())) {
                            requireView().findViewById<ConstraintLayout>(R.id.cl_empty).visibility = View.VISIBLE
                            if (isOtherPage) {
                                requireView().findViewById<TextView>(R.id.tv_empty).text = "ta还没有发布过动态"
                            } else {
                                // The own page gets the larger create icon and hides the timeline
                                // line, so the header stands alone above the empty message.
                                ivFeedCreateHeaderView?.setBackgroundResource(R.mipmap.ic_dynamic_create_new)
                                requireView().findViewById<TextView>(R.id.tv_empty).text =
                                    "发布你的第一条动态，让更多人认识你～"
                                vTimeLineHeaderView?.visibility = View.GONE
                            }
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableLoadMore(false)
                        } else {
                            // Restores the normal create icon and timeline that an earlier empty
                            // result may have changed.
                            ivFeedCreateHeaderView?.setBackgroundResource(R.mipmap.ic_dynamic_create)
                            vTimeLineHeaderView?.visibility = View.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.cl_empty).visibility = View.GONE
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableLoadMore(true)
                            // Advances the page only here, so a failed or empty reply repeats the
                            // same page on the next load-more.
                            mPageNum++
                            feedAdapter.addData(feedBean.rows)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(true)
                        }
                        // Stops paging once the list holds total items; for example, with total
                        // 20, pages of 9, 9 and 2 reach 20 and set no-more-data.
                        if (feedAdapter.data.size >= feedBean.total) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setNoMoreData(true)
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setNoMoreData(false)
                        }
                    } else {
                        // A nonzero code ends the load-more spinner as failed, and mPageNum keeps
                        // the same page for a retry.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                    }
                }

                override fun onError(e: Throwable) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore(false)
                }

                override fun onComplete() {
                }
            })
            }

    /**
     * 获取用户关注状态
     */
    private fun getFollow() {
        // Called only from onStart on another user's page.
        if (userId.isNullOrEmpty()) {
            return
        }
        val map: TreeMap<String, String> = TreeMap()
        // The uid travels in the query string, and the POST body is an empty JSON object.
        map["followedUserId"] = userId!!
        HttpClient.getInstance()
            .doPost(
                "/userFollow/getUserFollowStatus?" + MapUrlParamsUtils.urlEncodeUTF8(map),
                "{}"
            )
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ResponseData<*>> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onNext(responseDate: ResponseData<*>) {
                    if (responseDate.code == "0") {
                        // The raw data value is kept as text; the checks below compare it with the
                        // strings "1.0" and "3.0".
                        status = responseDate.data.toString()
                        // 状态为 1.0 或 3.0 时隐藏关注按钮，显示聊天按钮
                        if ("1.0" == status || "3.0" == status) {
                            requireView().findViewById<LinearLayout>(R.id.ll_bottom_button).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.rl_char_big).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.ll_bottom_button).visibility = View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.rl_char_big).visibility = View.GONE
                        }
                    }
                }

                // Errors are ignored, so the follow bar and chat button keep whatever visibility
                // they had.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 关注
     */
    fun follow() {
        // Reached from the rl_folow click; it sends nothing when no uid is known.
        if (userId.isNullOrEmpty()) {
            return
        }
        val url: String
        url = "/userFollow/saveUserFollow?followedUserId=" + userId
        val paramsMap = TreeMap<String, String>()
        // The parameter map is empty; the uid goes only in the URL.
        HttpClient.getInstance().doPost(url, paramsMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {
                // The follow is a write, so it is not disposed with the view; a reply that comes
                // after the view is gone only shows its message.
                override fun onSubscribe(d: Disposable) {}
                // Uses getView() with safe calls because this reply is not disposed and may arrive
                // after the view is destroyed.
                override fun onNext(responseDate: ResponseData<*>) {
                    hideLoading()
                    // On success the follow bar gives way to the chat button, the same switch
                    // getFollow makes for status "1.0" or "3.0".
                    if ("0" == responseDate.code) {
                            getView()?.findViewById<LinearLayout>(R.id.ll_bottom_button)?.visibility = View.GONE
                            getView()?.findViewById<RelativeLayout>(R.id.rl_char_big)?.visibility = View.VISIBLE
                        ToastUtil.setToast(responseDate.msg.toString())
                    } else {
                        ToastUtil.setToast(responseDate.msg.toString())
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 复制到粘贴板
     */
    private fun copyText(t: TextView, cm: ClipboardManager) {
        // Copies only when tv_id shows non-empty text, but the clipboard receives copyId; for
        // example, "ID:12345" copies "12345".
        val charSequence: CharSequence? = t.getText()
        if (charSequence != null) {
            var text: CharSequence = t.getText()
            if (text.length > 0) {
//                    第一个参数：label即复制文本的简短描述
//                    第二个参数：text即要复制到粘贴板的文本内容
                val clipData: ClipData? = ClipData.newPlainText("label", copyId)
                if (clipData != null) {
                    cm.setPrimaryClip(clipData)
                    ToastUtil.setToast("复制成功")
                }
            }
        }
    }
}
