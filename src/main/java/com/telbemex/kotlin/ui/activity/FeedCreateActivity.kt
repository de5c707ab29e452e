/*
 * Lets the user write a text post and attach up to nine images, uploads the picked images, then
 * posts everything to the server. Images picked in the system picker arrive in onActivityResult,
 * which rebuilds tempUrls for the grid adapter and starts one OSS upload per local path. Each
 * successful upload appends its remote URL to upLoadUrl, and any failure resets the selection. On
 * submit, createFeed sends the text and the finished uploads as JSON, and the screen closes when
 * the server returns code "0".
 */
package com.telbemex.kotlin.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dmcbig.mediapicker.PickerActivity
import com.dmcbig.mediapicker.entity.Media
import com.google.gson.Gson
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.IOssCallBack
import com.telbemex.NetWork.OSSManager
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.ImageBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.mvp.ui.adapter.FeedBackImageAdapter
import com.telbemex.utils.StringUtils
import com.telbemex.utils.ToastUtil
import com.vansz.glideimageloader.GlideImageLoader

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.ac_feed_create.*

class FeedCreateActivity : BaseActivity<NullPresenter>() {


    // RC_CHOOSE_PHOTO picks the case in checkPermission and is also the permission request code,
    // so onRequestPermissionsResult can reopen the picker; maxImageCount caps the picker and
    // decides whether the add placeholder stays.
    companion object {
        const val RC_CHOOSE_PHOTO = 2
        const val maxImageCount = 9
    }

    // Local paths from the latest picker result; null until the first result, and its size is the
    // number of uploads UpLoadSuccess waits for.
    var imgUrls: ArrayList<String>? = null

    // Backing list of the grid: index 0 holds "" as the add placeholder while fewer than
    // maxImageCount images are picked, followed by the paths, e.g. 3 picks give ["", a, b, c] and
    // 9 picks give nine paths with no placeholder.
    var tempUrls = ArrayList<String>()

    override fun loadPresenter(): NullPresenter? {
        return NullPresenter()
    }


    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getTitleStr(): String {
        return "发布动态"
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getLevel(): Int {
        return 3
    }

    override fun initData() {
    }

    override fun initListener() {
        // The activity itself is the click listener; the submit check lives in otherViewClick.
        bt_submit.setOnClickListener(this)
        ed_proposal.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Shows the current length against 100, e.g. 42 characters gives "42/100"; nothing
                // here limits the length.
                tv_text_num.text = String.format("%s%s", ed_proposal.text?.length, "/100")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Relies on initView having assigned the adapter already, otherwise the !! throws.
        feedBackImageAdapter!!.setDeleteListener(object : FeedBackImageAdapter.OnImageDelete {
            override fun onImageDelete(position: Int) {
                // Removes the upload at the index the adapter reports and ignores out-of-range
                // positions; tempUrls is not changed here.
                if (position >= 0 && position < upLoadUrl.size) {
                    upLoadUrl.removeAt(position)
                }
            }
        })
        feedBackImageAdapter?.setOnItemClickListener { adapter, view, position ->
            // the first slot is the empty "add image" placeholder
            if (position == 0 && StringUtils.isEmpty(tempUrls[0])) {
                // The chooser dialog is built once on first tap and reused afterwards.
                if (dialog == null) {
                    dialog = DialogPlus.newDialog(this)
                            .setContentHolder(ViewHolder(R.layout.dialog_choose_img))
                            .setOnClickListener { dialog, view ->
                                when (view.id) {
                                    R.id.bt_album -> {
                                        // When permission is missing, checkPermission requests it
                                        // and returns false, so the picker opens later from
                                        // onRequestPermissionsResult; the dialog is dismissed
                                        // either way.
                                        if (checkPermission(RC_CHOOSE_PHOTO))
                                            openImgChoose()
                                        dialog.dismiss()
                                    }
                                    R.id.bt_cancel -> {
                                        dialog.dismiss()
                                    }
                                }
                            }
                            .setGravity(Gravity.BOTTOM)
                            .create()
                }
                dialog!!.show()
            } else {
                // Any other cell, including position 0 when nine images leave no placeholder,
                // opens a full-screen preview bound to that cell's image view and the path at the
                // same index in tempUrls.
                val transferee = Transferee.getDefault(this)
                val config = TransferConfig.build()
                        .setMissPlaceHolder(R.mipmap.bitmap_three_seizeaseat)
                        .setErrorPlaceHolder(R.mipmap.bitmap_three_seizeaseat)
                        .setImageLoader(GlideImageLoader.with(this))
                        .bindImageView(view.findViewById(R.id.iv_addto), tempUrls[position])
                transferee.apply(config).show()
            }
        }
    }

    override fun initView() {
        rv_image.layoutManager = GridLayoutManager(this, 3)
        // Seeds the placeholder before the adapter is created; the click handler and
        // getNoEmptyString read tempUrls[0], so this list must never be empty.
        tempUrls.add("")
        feedBackImageAdapter = FeedBackImageAdapter(tempUrls)
        rv_image.adapter = feedBackImageAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_feed_create
    }

    override fun otherViewClick(v: View) {
        if (v.id == R.id.bt_submit) {
            when {
                // Rejected only when both text and finished uploads are empty; images still
                // uploading are not yet in upLoadUrl and so are not sent.
                getProposal().isEmpty() && getUrls().isEmpty() -> ToastUtil.setToast("请输入动态或者选择要上传的图片")
                else -> createFeed(getProposal(), getUrls())
            }
        }
    }

    fun getProposal(): String {
        return ed_proposal.text.toString()
    }

    // Remote image URLs in the order their uploads finish, sent as imgList; getUrls hands out this
    // live list, not a copy.
    private val upLoadUrl = mutableListOf<ImageBean>()
    fun getUrls(): MutableList<ImageBean> {
        return upLoadUrl
    }

    var dialog: DialogPlus? = null
    var feedBackImageAdapter: FeedBackImageAdapter? = null

    // Builds the bean on the calling thread and adds it on the UI thread; loading ends once the
    // count reaches the number picked, e.g. with 3 picks the third success shows the toast.
    fun UpLoadSuccess(result: PutObjectResult, url: String) {
        var imgBean = ImageBean()
        imgBean.imgUrl = url
        runOnUiThread {
            upLoadUrl.add(imgBean)
            if (upLoadUrl.size >= imgUrls!!.size) {
                toast("上传成功")
                hideLoading()
            }
        }
    }

    // A single failed upload discards the whole selection and every finished upload, leaving only
    // the placeholder so the user must pick again.
    fun UpLoadFail(url: String) {
        runOnUiThread {
            imgUrls!!.clear()
            tempUrls.clear()
            tempUrls.add("")
            upLoadUrl.clear()
            hideLoading()
            feedBackImageAdapter!!.notifyDataSetChanged()
            toast("上传图片失败")
        }
    }

    // Always shows the server message, but closes the screen only for code "0".
    fun submitSuccess(data: ResponseData<*>) {
        toast(data.msg)
        if ("0" == data.code) finish()
    }

    fun submitFail(msg: String?) {
        // The error text is dropped and a fixed message is shown.
        toast("服务器开小差啦，请稍后重试")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 19901026: media picker result code, 888: picker request code
        if (resultCode == 19901026 && requestCode == 888) {
            val resultList = data!!.getParcelableArrayListExtra<Media>("select_result")
            if (resultList != null) {
                // Each picker result replaces the previous selection: upLoadUrl is cleared and
                // every returned path is uploaded again.
                imgUrls = ArrayList()
                for (m in resultList) {
                    imgUrls!!.add(m.path)
                }
                if (imgUrls != null && imgUrls!!.size > 0) {
                    showLoading()
                    upLoadUrl.clear()
                    uploadBitmap(this, imgUrls!!)
                    tempUrls.clear()
                    // The placeholder stays only below nine images, so a full grid has no add
                    // slot.
                    if (imgUrls!!.size < maxImageCount) {
                        tempUrls.add("")
                    }
                    tempUrls.addAll(imgUrls!!)
                    feedBackImageAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    fun checkPermission(requestCode: Int): Boolean {
        // Only RC_CHOOSE_PHOTO is handled; any other code returns false without requesting
        // anything.
        when (requestCode) {
            RC_CHOOSE_PHOTO -> {
                if (ContextCompat.checkSelfPermission(this@FeedCreateActivity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    return true
                }
                ActivityCompat.requestPermissions(this@FeedCreateActivity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), RC_CHOOSE_PHOTO)
                return false
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            RC_CHOOSE_PHOTO -> {
                // Only the first result is checked, matching the single permission requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImgChoose()
                }
            }
        }
    }

    fun openImgChoose() {
        // Passes the cap and the current paths without the placeholder; request code 888 is
        // matched in onActivityResult.
        var intent1 = Intent(this, PickerActivity::class.java)
        intent1.putExtra("select_mode", 100);
        intent1.putExtra("default_list", getNoEmptyString());
        intent1.putExtra("show_camera", false);
        intent1.putExtra("max_select_count", maxImageCount);
        startActivityForResult(intent1, 888)
    }

    fun getNoEmptyString(): ArrayList<String> {
        // Works on a copy, so dropping the placeholder does not touch the adapter's list; needs
        // tempUrls to be non-empty.
        var list = tempUrls
        var temp = ArrayList<String>()
        temp.addAll(list)
        if (StringUtils.isEmpty(temp[0])) {
            temp.removeAt(0)
        }
        return temp
    }


    fun uploadBitmap(act: Activity?, url: List<String>) {
        val REQUEST_CODE_CONTACT = 1
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Requests write permission on every call with code 1, which onRequestPermissionsResult
        // does not handle, and starts the upload without waiting for the answer.
        ActivityCompat.requestPermissions(act!!, permissions, REQUEST_CODE_CONTACT)
        //上传图片
        OSSManager.getInstance(act).uploadByPath(act, url, object : IOssCallBack {
            // Forwards each upload result to the activity; progress updates are not used.
            override fun success(result: PutObjectResult, url: String) {
                UpLoadSuccess(result, url)
            }

            override fun failure(url: String) {
                UpLoadFail("")
            }

            override fun progress(progress: Int) {
            }

        })
    }

    fun createFeed(content: String, imgUrl: List<ImageBean>) {
        showLoading()
        // Gson turns this map into a body shaped like {"title": text, "imgList": [beans]}.
        val m = HashMap<String, Any>()
        m["title"] = content
        m["imgList"] = imgUrl
        val path = "/user/dynamic/client/insert"
        val js = Gson().toJson(m)
        HttpClient.getInstance().doPost(path, js)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(object : Action {
                    override fun run() {
                        hideLoading()
                    }
                })
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // Each server response goes to submitSuccess, which decides whether to close.
                    override fun onNext(t: ResponseData<*>) {
                        submitSuccess(t)
                    }

                    override fun onError(e: Throwable) {
                        submitFail(e.message)
                    }

                    override fun onComplete() {
                    }

                })
    }
}
