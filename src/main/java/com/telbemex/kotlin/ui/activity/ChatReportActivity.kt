/*
 * Shows a fixed list of report categories about a chat target, lets the user pick exactly one, and
 * posts that choice to the server. initData depends on initView having bound mRvReport and
 * mTvSubmit first. It then builds the beans from reportString and hooks a click listener that
 * records selectPosition, the state that report() later reads. A tap on submit goes through
 * otherViewClick to report(), which sends the parameters and closes the screen on success.
 */
package com.telbemex.kotlin.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.LiveReportBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.ToastUtil
import com.telbemex.widget.adapter.LiveReportAdapter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.TreeMap

class ChatReportActivity : BaseActivity<NullPresenter>() {
    var liveReportAdapter: LiveReportAdapter? = null
    lateinit var mRvReport: RecyclerView
    private lateinit var mTargetId: String
    lateinit var mTvSubmit: TextView
    private var liveReportBeans: ArrayList<LiveReportBean> = ArrayList()
    /**
     * Each label's index becomes its reportType, so reordering this array changes the type values
     * sent to the server.
     */
    var reportString = arrayOf("政治", "诈骗", "广告", "色情", "侮辱诋毁")

    /**
     * -1 means nothing is chosen yet; report() does nothing while this is negative.
     */
    private var selectPosition = -1
    override fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }

    override fun initData() {
        // The !! throws if the launching intent carries no "targetId" extra.
        mTargetId = intent.getStringExtra("targetId")!!
        // Submit text starts grey and turns white once an item is clicked, but it stays clickable;
        // report() guards against an empty choice.
        mTvSubmit.setTextColor(Color.parseColor("#999999"))
        initReportList()
        liveReportAdapter = LiveReportAdapter()
        mRvReport.layoutManager = LinearLayoutManager(this)
        mRvReport.adapter = liveReportAdapter
        liveReportAdapter!!.setList(liveReportBeans)
        liveReportAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                selectPosition = i
                // Clearing every bean before checking the clicked one keeps at most one checked,
                // e.g. tapping 0 then 2 leaves only index 2 checked.
                for (bean in liveReportBeans) {
                    bean.isCheck = false
                }
                liveReportBeans[i].isCheck = true
                liveReportAdapter?.notifyDataSetChanged()
                mTvSubmit.setTextColor(Color.parseColor("#ffffff"))
            }
        })
    }

    override fun initListener() {
        mTvSubmit.setOnClickListener(this)
    }

    override fun initView() {
        mRvReport = findViewById(R.id.rv_report)
        mTvSubmit = findViewById(R.id.tv_submit)
    }

    override fun otherViewClick(view: View?) {
        when (view?.id) {
            R.id.tv_submit -> {
                report()
            }
        }
    }

    override fun getLevel(): Int {
        return 3
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getTitleStr(): String? {
        return "举报"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat_report
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun isTitle(): Boolean {
        return true
    }

    /**
     * 类型初始化
     */
    private fun initReportList() {
        // Resetting the selection and clearing the list first keeps repeated calls from
        // duplicating entries.
        selectPosition = -1
        liveReportBeans.clear()
        for (i in reportString.indices) {
            val bean = LiveReportBean()
            bean.reportDescription = reportString[i]
            // The position is the type, so the third label gets type 2.
            bean.reportType = i
            liveReportBeans.add(bean)
        }
    }

    private fun report() {
        if (selectPosition < 0) return
        val params: TreeMap<String, String> =
            TreeMap<String, String>()

        // A missing chatRoomId is sent as an empty string, and a missing category defaults to "2".
        params["chatRoomId"] = intent.getStringExtra("chatRoomId") ?: ""
        params["beingReportedUid"] = mTargetId
        params["category"] = intent.getStringExtra("category") ?: "2"

        params["name"] = liveReportBeans[selectPosition].reportDescription
        params["type"] = liveReportBeans[selectPosition].reportType.toString()
        // Results are observed on the main thread so the toast and finish() run on the UI thread.
        HttpClient.getInstance().doPost("/rongcloud/report", params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>?> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(myDataResponseData: ResponseData<*>) {
                    // Only code "0" counts as success and closes the screen; any other code shows
                    // the server's msg and keeps the selection for another try.
                    if ("0" == myDataResponseData.code) {
                        ToastUtil.setToast("举报成功")
                        finish()
                    } else {
                        ToastUtil.setToast(myDataResponseData.msg)
                    }
                }

                // Any failure shows a generic network toast and leaves the screen open.
                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络异常，请稍后重试")
                }

                override fun onComplete() {}
            })
    }
}
