/*
 * Shows a two-column grid of cover images and lets the user pick one as their background. Pages of
 * 20 covers are fetched with getCoverList, and the footer's load-more triggers the next page. Any
 * cover whose url equals the stored backgroundImg is pre-marked as selected. Tapping a cover makes
 * it the only selected one. The enter button posts its url through updateUser, saves the returned
 * user config and closes the screen.
 */
package com.telbemex.kotlin.ui.activity

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.UserConfigBean
import com.telbemex.kotlin.bean.CoverBean
import com.telbemex.kotlin.ui.adapter.CoverAdapter
import com.telbemex.kotlin.ui.widget.GridSpaceItemDecoration
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.LoginManager
import com.telbemex.utils.MapUrlParamsUtils
import com.telbemex.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

import me.jessyan.autosize.utils.AutoSizeUtils

class CoverSetActivity : BaseActivity<NullPresenter?>() {
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var coverAdapter: CoverAdapter
    /**
     * Next page to request; it advances only after a page with rows arrives, so a failed request
     * is retried with the same number.
     */
    private var mPageNum: Int=1
    /**
     * Every url loaded so far, used only to count against the server's total to decide when paging
     * stops.
     */
    private var urls: ArrayList<String> = ArrayList()
    /**
     * Adapter position of the tapped cover, or -1 if none has been tapped. A cover pre-marked from
     * the stored background does not set this, so enter still asks for a choice until an item is
     * tapped.
     */
    var selectPosition=-1
    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    /**
     * Starts paging from page 1, which also clears the url count in getCoverList.
     */
    override fun initData() {
        mPageNum=1
        getCoverList(mPageNum)
    }

    override fun initListener() {
        // Single selection: every item's flag is cleared before the tapped one is set, so at most
        // one cover shows as selected.
        coverAdapter.setOnItemClickListener{ adapter, view, position ->
            for (i in coverAdapter.data) {
                i.isSelect =false
            }
            selectPosition=position
            coverAdapter.getItem(position).isSelect=true
            // A full refresh is used because both the previously selected row and the new one must
            // redraw.
            coverAdapter.notifyDataSetChanged()
        }
        // Clicks on tv_enter are routed through the base class to otherViewClick. It uses
        // coverAdapter, so it must run after initView assigns it.
        findViewById<TextView>(R.id.tv_enter).setOnClickListener(this)
    }

    override fun initView() {
        gridLayoutManager= GridLayoutManager(this,2)
        coverAdapter= CoverAdapter()
        findViewById<RecyclerView>(R.id.rv_cover).addItemDecoration(GridSpaceItemDecoration(2,
            AutoSizeUtils.dp2px(this, 10f),AutoSizeUtils.dp2px(this, 15f)))
        findViewById<RecyclerView>(R.id.rv_cover).layoutManager=gridLayoutManager
        findViewById<RecyclerView>(R.id.rv_cover).adapter=coverAdapter
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableFooterFollowWhenNoMoreData(true) //开启 没有更多数据的时候 自动跟随
        // Pull-to-refresh is off, so load-more is the only path that fetches pages after the
        // first.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener {

            getCoverList(mPageNum)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_cover_set
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getTitleStr(): String {
        return "更换封面"
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun otherViewClick(v: View?) {
        when(v?.id){
            R.id.tv_enter->{
                if (selectPosition>=0){
                    updateUser(coverAdapter.getItem(selectPosition).url)
                }else{
                    ToastUtil.setToast("请选择要设置的封面")
                }
            }
        }
    }
    /**
     * pageNum is passed explicitly so the callback can tell the first page apart even though
     * mPageNum changes afterwards.
     */
    private fun getCoverList(pageNum: Int) {
        val map: MutableMap<String, String> = TreeMap()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "20"
        // The TreeMap sorts the keys, so the query is always encoded as pageNum then pageSize.
        HttpClient.getInstance().doGet("/user/background/client/getBgImgList?"+MapUrlParamsUtils.urlEncodeUTF8(map)).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object :
            Observer<ResponseData<*>?> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(responseData: ResponseData<*>) {
                if (responseData.code == "0") {
                    val activityBean =
                        Gson().fromJson(Gson().toJson(responseData.data), CoverBean::class.java)
                    if (pageNum == 1){
                        urls.clear()
                    }
                    // An empty first page disables load-more entirely instead of reporting a
                    // finished load.
                    if (pageNum == 1 && (activityBean.rows == null || activityBean.rows.isEmpty())) {
                        findViewById<SmartRefreshLayout>(com.telbemex.R.id.refreshLayout).setEnableLoadMore(
                            false
                        )
                    } else {
                        findViewById<SmartRefreshLayout>(com.telbemex.R.id.refreshLayout).setEnableLoadMore(
                            true
                        )
                        mPageNum++
                        for (dataBean in activityBean.rows) {
                            urls.add(dataBean.url)
                            var url=dataBean.url
                            // Pre-selects the cover whose url equals the user's saved
                            // backgroundImg.
                            dataBean.isSelect = url==LoginManager.userInfo.get("backgroundImg") as String?
                        }
                        coverAdapter.addData(activityBean.rows)
                        findViewById<SmartRefreshLayout>(com.telbemex.R.id.refreshLayout).finishLoadMore(
                            true
                        )
                    }
                    // Paging stops once the loaded count reaches the total. For example, with
                    // total 45: 20 after page 1, 40 after page 2, 45 after page 3, so no more
                    // data.
                    if (urls.size >= activityBean.total) {
                        findViewById<SmartRefreshLayout>(com.telbemex.R.id.refreshLayout).setNoMoreData(
                            true
                        )
                    }
                } else {
                    // A non-"0" code or a network error ends the footer's loading as failed and
                    // leaves mPageNum unchanged.
                    findViewById<SmartRefreshLayout>(com.telbemex.R.id.refreshLayout).finishLoadMore(
                        false
                    )
                }
            }

            override fun onError(e: Throwable) {
                findViewById<SmartRefreshLayout>(com.telbemex.R.id.refreshLayout).finishLoadMore(
                    false
                )
            }

            override fun onComplete() {}
        })
    }
    fun updateUser(backgroundImg: String) {
        val map: MutableMap<String, String> = TreeMap()
        map["backgroundImg"] = backgroundImg
        HttpClient.getInstance().doPost("/user/updateUser", map).observeOn(
            AndroidSchedulers.mainThread()).subscribe(object :
            Observer<ResponseData<*>?> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(responseDate: ResponseData<*>) {
                if (responseDate.code == "0") {
                    ToastUtil.setToast("设置封面成功")
                    var gson = Gson()
                    // The response carries the updated user config. It is parsed the same way as
                    // the cover list and stored so the new background is kept locally.
                    val userConfigBean: UserConfigBean = gson.fromJson(gson.toJson(responseDate.data), UserConfigBean::class.java)
                    LoginManager.saveUserInfo(this@CoverSetActivity, userConfigBean)
                    // The screen closes only on success; failures show the server's message or a
                    // network toast and stay open.
                    finish()
                } else {
                    ToastUtil.setToast(responseDate.msg)
                }
            }

            override fun onError(e: Throwable) {
                ToastUtil.setToast("网络遇到问题啦，请稍后重试")
            }

            override fun onComplete() {}
        })
    }
}
