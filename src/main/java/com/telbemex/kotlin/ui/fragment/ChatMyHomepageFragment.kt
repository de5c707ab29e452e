/*
 * Shows the logged-in user's own profile header and a paged photo album inside the chat area.
 * onStart fills the header views from the LoginManager.userInfo map each time the fragment starts,
 * and initView wires a three-column grid with load-more paging. initData and every load-more call
 * getUserPhoto, which appends each page to both the adapter and urls and advances mPageNum only
 * after a page with rows arrives. Because urls follows adapter order, tapping a grid cell opens
 * the Transferee viewer at that same index. Album subscriptions collect in photoDisposables and
 * are cleared in onDestroyView so late responses do not touch a destroyed view.
 */
package com.telbemex.kotlin.ui.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.kotlin.bean.UserPhotoBean
import com.telbemex.kotlin.ui.activity.UserEditActivity
import com.telbemex.kotlin.ui.adapter.UserPhotoAdapter
import com.telbemex.kotlin.ui.widget.GridSpaceItemDecoration
import com.telbemex.mvp.base.BaseFragment
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.LoginManager
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.utils.StringUtils
import com.telbemex.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.vansz.glideimageloader.GlideImageLoader
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.TreeMap
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 聊天页面我的主页
 */
class ChatMyHomepageFragment : BaseFragment<NullPresenter>() {

    /**
     * getUserPhoto appends each page's rows with addData, in the same order as it appends their
     * paths to urls.
     */
    lateinit var userPhotoAdapter: UserPhotoAdapter

    private lateinit var transfer: Transferee

    /**
     * Image paths in grid order, passed as the viewer's source list, so index i here must match
     * grid position i; page 1 resets it.
     */
    private var urls = arrayListOf<String>()

    /**
     * Next page to request, starting at 1; a failed or non-"0" response leaves it unchanged, so
     * the next load-more retries the same page.
     */
    private var mPageNum = 1//相册列表页码

    /**
     * clear() disposes the held subscriptions but keeps the container usable, so requests can be
     * added again if the view is recreated.
     */
    private val photoDisposables = CompositeDisposable()

    override fun onDestroyView() {
        photoDisposables.clear()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_chat_myhomepage
    }

    override fun isTitle(): Boolean {
        return false
    }

    override fun getTitleStr(): String {
        return ""
    }

    override fun getTitleId(): Int {
        return 0
    }

    override fun isLeftButton(): Boolean {
        return false
    }


    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so the header is rebuilt from the current userInfo map
        // after returning from UserEditActivity or any other screen.
        if (LoginManager.userIsLogin && LoginManager.userInfo != null) {
            if (!StringUtils.isEmpty(LoginManager.userInfo.get("nickname"))) {
                tv_name.setText(LoginManager.userInfo.get("nickname") as String)
            }
            tv_id.setText("ID:" +  LoginManager.userInfo.get("uid") as String?)
            // Age may be held as text such as "25.0", which splits to "25"; a non-String value
            // makes the cast throw, and the catch goes through toString instead, so a Double 25.0
            // also shows "25".
            try {
                tv_age.setText((LoginManager.userInfo.get("age") as String?)?.split(".")?.get(0))
            } catch (e: Exception) {
                tv_age.setText(LoginManager.userInfo.get("age")?.toString()?.split(".")?.get(0))
            }
            if (!StringUtils.isEmpty(LoginManager.userInfo.get("avatarurl"))) {
                Glide.with(this.requireActivity()).load(LoginManager.userInfo.get("avatarurl") as String)
                    .into(iv_head)
                // The background only takes the avatar when it differs from this fixed default
                // URL, so the default picture is never stretched behind the header.
                if ("https://cdn.example/default-head.png" != LoginManager.userInfo.get("avatarurl")) {
                    Glide.with(this.requireActivity()).load(LoginManager.userInfo.get("avatarurl") as String)
                        .into(iv_bg)
                }
            }
            val sex = LoginManager.userInfo.get("sex") as String?
            tv_age.setText(LoginManager.userInfo.get("age")?.toString()?.split(".")?.get(0))
            if (!StringUtils.isEmpty(sex)) {
                // Sex is kept as a decimal string: "2.0" selects the red female style, and any
                // other non-empty value selects the blue male style.
                if ("2.0" == sex) {
                    //女
                    rl_sex.setBackgroundResource(R.drawable.bg_round10_redff6c84)
                    iv_sex.setBackgroundResource(R.mipmap.chat_woman)
                } else {
                    //男
                    rl_sex.setBackgroundResource(R.drawable.bg_round10_blue529cfa)
                    iv_sex.setBackgroundResource(R.mipmap.chat_man)
                }
            }
            // Only an exactly empty autograph hides the view.
            if ("" == LoginManager.userInfo.get("autograph")) {
                tv_autograph.visibility = View.GONE
            } else {
                tv_autograph.text = LoginManager.userInfo.get("autograph") as String?
                tv_autograph.text = LoginManager.userInfo.get("autograph") as String?
            }
        }
    }

    override fun initData() {
        // mPageNum is still 1 here, so the first request also resets urls.
        getUserPhoto(mPageNum)
    }

    override fun initListener() {
        // The fragment itself is the listener; otherViewClick switches on these two ids.
        iv_set.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_copy).setOnClickListener(this)
    }

    /**
     * Binds the lateinit view fields that onStart and the click handlers read; touching them
     * before this runs throws UninitializedPropertyAccessException.
     */
    override fun initView() {
        iv_set = findViewById(R.id.iv_set)
        tv_name = findViewById(R.id.tv_name)
        iv_sex = findViewById(R.id.iv_sex)
        tv_age = findViewById(R.id.tv_age)
        tv_autograph = findViewById(R.id.tv_autograph)
        tv_id = findViewById(R.id.tv_id)
        rl_sex = findViewById(R.id.rl_sex)
        iv_head = findViewById(R.id.iv_head)
        iv_bg = findViewById(R.id.iv_bg)
        //相册
        gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        userPhotoAdapter = UserPhotoAdapter()
        // Span count 3 matches the GridLayoutManager, with 1.5dp gaps converted to pixels.
        requireView().findViewById<RecyclerView>(R.id.rv_album).addItemDecoration(
            GridSpaceItemDecoration(
                3,
                AutoSizeUtils.dp2px(context, 1.5F),
                AutoSizeUtils.dp2px(context, 1.5F)
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rv_album).layoutManager = gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_album).adapter = userPhotoAdapter
        // Pull-to-refresh is off, so paging only moves forward; auto load-more fetches the next
        // page once the list is scrolled to its end.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableFooterFollowWhenNoMoreData(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Passes the current mPageNum, which getUserPhoto itself advances on success.
                getUserPhoto(mPageNum)
            }
        })

        //注册transferee
        transfer = Transferee.getDefault(requireActivity())
        // The tapped position becomes the viewer's starting index into urls, which holds every
        // page loaded so far.
        userPhotoAdapter.setOnItemClickListener { adapter, view, position ->
            val config = TransferConfig.build()
                .setMissPlaceHolder(R.mipmap.bitmap_three_seizeaseat)
                .setErrorPlaceHolder(R.mipmap.bitmap_three_seizeaseat)
                .setNowThumbnailIndex(position)
                .setSourceUrlList(urls)
                .setIndexIndicator(NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(requireActivity()))
                .bindRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_album), R.id.iv_user_photo)
            transfer.apply(config).show()
        }
    }
    lateinit var gridLayoutManager: GridLayoutManager

    override fun  otherViewClick(view: View?) {
        // A null view gives a null id, which matches no branch.
        when(view?.id) {
            R.id.iv_set -> {
                val intent = Intent(requireContext(), UserEditActivity::class.java)
                startActivity(intent)
            }
            R.id.iv_copy -> {
                // copyText puts the uid from userInfo on the clipboard.
                val cm = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                copyText(tv_id, cm as ClipboardManager)
            }
        }
    }

    lateinit var iv_set: ImageView

    lateinit var tv_name: TextView

    lateinit var iv_sex: ImageView

    lateinit var tv_age: TextView

    lateinit var tv_autograph: TextView

    lateinit var tv_id: TextView

    lateinit var rl_sex: RelativeLayout

    lateinit var iv_head: CircleImageView

    lateinit var iv_bg: ImageView

    lateinit var ll_chat: LinearLayout

    lateinit var ll_follow: LinearLayout

    //用户相册
    private fun getUserPhoto(pageNum: Int) {
        // TreeMap encodes the parameters in key order: otherUserId, pageNum, pageSize.
        val map: MutableMap<String, Any> = TreeMap()
        map["pageNum"] = pageNum.toString()
        // Nine photos fill three full rows of the three-column grid.
        map["pageSize"] = "9"
        if (LoginManager.userInfo != null && LoginManager.userInfo
                .get("uid") != null
        ) {
            // The logged-in user's own uid goes in as otherUserId, so the request asks for this
            // user's album.
            map["otherUserId"] = LoginManager.userInfo.get("uid")!!
        }
        HttpClient.getInstance()
            .doGet("/watch_user/get_water_user_photos?" + MapUrlParamsUtils.urlEncodeUTF8(map))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>?> {
                override fun onSubscribe(d: Disposable) {
                    photoDisposables.add(d)
                }

                override fun onNext(responseData: ResponseData<*>) {
                    if (responseData.code == "0") {
                        // data is untyped, so it is written back to JSON and parsed again as
                        // UserPhotoBean.
                        val userPhotoBean = Gson().fromJson(
                            Gson().toJson(responseData.data),
                            UserPhotoBean::class.java
                        )
                        if (pageNum == 1) {
                            urls.clear()
                        }
                        // An empty first page hides the album title and switches load-more off; on
                        // later pages, rows are appended and the footer finishes as a success.
                        if (pageNum == 1 && (userPhotoBean.rows == null || userPhotoBean.rows.isEmpty())) {
                            requireView().findViewById<TextView>(R.id.tv_album_title)
                                .visibility = View.GONE
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableLoadMore(false)
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_album_title)
                                .visibility = View.VISIBLE
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setEnableLoadMore(true)
                            // The page counter moves forward only here, after the rows are
                            // accepted.
                            mPageNum++
                            for (userPhotoBeanRow in userPhotoBean.rows) {
                                urls.add(userPhotoBeanRow.imgPath)
                            }
                            userPhotoAdapter.addData(userPhotoBean.rows)
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .finishLoadMore(true)
                        }
                        // Example: with total 20 and pages of 9, urls holds 9, then 18, then 20,
                        // and 20 >= 20 turns on the no-more-data footer; an empty album with total
                        // 0 also meets the check at 0 >= 0.
                        if (urls.size >= userPhotoBean.total) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                                .setNoMoreData(true)
                        }
                    } else {
                        // A non-"0" code ends the footer as failed.
                        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                            .finishLoadMore(false)
                    }
                }

                override fun onError(e: Throwable) {
                    // A network or parse error also ends the footer as failed, so the user can
                    // trigger the same page again.
                    requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        .finishLoadMore(false)
                }

                override fun onComplete() {
                }
            })
    }

    //复制文本
    private fun copyText(t: TextView, cm: ClipboardManager) {
        // The displayed ID text is only checked for content; the copied value is the raw uid from
        // userInfo, without the "ID:" prefix.
        val CharSequence = t.text
        if (CharSequence != null) {
            if (CharSequence.isNotEmpty()) {
                val data = ClipData.newPlainText(
                    "label",
                    LoginManager.userInfo.get("uid") as String?
                )
                if (data != null) {
                    cm.setPrimaryClip(data)
                    ToastUtil.setToast("复制成功")
                }
            }
        }

    }
}
