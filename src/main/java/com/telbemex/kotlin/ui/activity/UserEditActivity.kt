/*
 * Shows the signed-in user's stored profile and saves single-field edits. onResume reads
 * LoginManager.userInfo into the views. Clicks open the nickname or signature screens, the album,
 * a one-time sex chooser or a birthday picker. Each chosen value, or the uploaded avatar URL, goes
 * to updateUser. A successful reply replaces the stored user and refreshes the views.
 */
package com.telbemex.kotlin.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.UserConfigBean
import com.telbemex.mvp.base.BaseActivity
import com.telbemex.mvp.model.UserSetInfoModel
import com.telbemex.mvp.presenter.NullPresenter
import com.telbemex.utils.DateUtils
import com.telbemex.utils.FileUtils
import com.telbemex.utils.LoginManager
import com.telbemex.utils.StringUtils
import com.telbemex.utils.ToastUtil
import com.alibaba.sdk.android.oss.model.PutObjectResult
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TreeMap

/**
 * 编辑资料: the signed-in user's profile. Nickname and signature open their own screens; the avatar
 * (from the album), the sex (once, while unset) and the birthday (18 to 100 years ago) are changed here,
 * each saved at once through /user/updateUser.
 */
class UserEditActivity : BaseActivity<NullPresenter>() {
    /**
     * Assigned in initView; reading any of these before initView runs throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var iv_head: ImageView
    private lateinit var tv_nickname: TextView
    private lateinit var tv_autograph: TextView
    private lateinit var tv_sex: TextView
    private lateinit var tv_birthday: TextView

    override fun loadPresenter(): NullPresenter {
        return NullPresenter()
    }

    override fun getTitleId(): Int {
        return R.id.myAppTitleBar
    }

    override fun getLevel(): Int {
        return 2
    }

    override fun getTitleStr(): String {
        return "编辑资料"
    }

    override fun isTitle(): Boolean {
        return true
    }

    override fun isLeftButton(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.ac_user_edit
    }

    override fun initView() {
        iv_head = findViewById(R.id.iv_head)
        tv_nickname = findViewById(R.id.tv_nickname)
        tv_autograph = findViewById(R.id.tv_autograph)
        tv_sex = findViewById(R.id.tv_sex)
        tv_birthday = findViewById(R.id.tv_birthday)
    }

    override fun initListener() {
        iv_head.setOnClickListener(this)
        findViewById<View>(R.id.rl_nickname).setOnClickListener(this)
        findViewById<View>(R.id.rl_autograph).setOnClickListener(this)
        findViewById<View>(R.id.rl_sex).setOnClickListener(this)
        findViewById<View>(R.id.rl_birthday).setOnClickListener(this)
    }

    /**
     * Left empty because all data is loaded in onResume.
     */
    override fun initData() {
    }

    /** The profile is shown again on each return, so the sub-screens' changes appear. */
    override fun onResume() {
        super.onResume()
        showProfile()
    }

    /**
     * With no stored user nothing is shown. An empty avatar URL skips Glide, so the image view
     * keeps whatever it had before.
     */
    private fun showProfile() {
        val info = LoginManager.userInfo ?: return
        if (!StringUtils.isEmpty(info["avatarurl"])) {
            Glide.with(this).load(info["avatarurl"]).into(iv_head)
        }
        tv_nickname.text = info["nickname"]
        tv_autograph.text = info["autograph"]
        tv_sex.text = sexText(info["sex"])
        tv_birthday.text = info["birthday"]
    }

    /**
     * Both the decimal and the integer forms are accepted; any other value, including null or "0",
     * gives an empty label.
     */
    private fun sexText(sex: String?): String {
        // Stored as "1.0" for man and "2.0" for woman.
        return when (sex) {
            "1.0", "1" -> "男"
            "2.0", "2" -> "女"
            else -> ""
        }
    }

    override fun otherViewClick(view: View?) {
        when (view?.id) {
            R.id.iv_head -> {
                // Opens the image picker limited to images in external storage; the result comes
                // back in onActivityResult under RC_CHOOSE_PHOTO.
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, RC_CHOOSE_PHOTO)
            }
            R.id.rl_nickname -> startActivity(Intent(this, NickName::class.java))
            R.id.rl_autograph -> startActivity(Intent(this, Autograph::class.java))
            // An empty label means the sex is unset, so the chooser appears only then; once a sex
            // is stored the tap does nothing.
            R.id.rl_sex -> {
                // As on the first profile screen, a sex once set stays; "0" is none.
                if (sexText(LoginManager.userInfo?.get("sex")).isEmpty()) {
                    // The item index maps to the stored code: index 0 (男) sends "1" and index 1
                    // (女) sends "2".
                    AlertDialog.Builder(this).setItems(arrayOf("男", "女")) { _, which ->
                        updateUser("sex", (which + 1).toString())
                    }.show()
                }
            }
            // The allowed range runs from 100 years ago to 18 years ago, both on today's month and
            // day, so a date within the last 18 years cannot be chosen. The picked date is sent as
            // yyyy-MM-dd.
            R.id.rl_birthday -> {
                val end = Calendar.getInstance()
                end.add(Calendar.YEAR, -18)
                val start = Calendar.getInstance()
                start.add(Calendar.YEAR, -100)
                val picker = TimePickerBuilder(this) { date, _ ->
                    updateUser("birthday", SimpleDateFormat("yyyy-MM-dd").format(date))
                }.setRangDate(start, end).build()
                // A stored birthday preselects the picker; with none, the picker opens at its
                // default date.
                val birthday = LoginManager.userInfo?.get("birthday")
                if (!StringUtils.isEmpty(birthday)) {
                    val calendar = Calendar.getInstance()
                    calendar.time = DateUtils.parseDate(birthday, "yyyy-MM-dd")
                    picker.setDate(calendar)
                }
                picker.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the album request with a returned intent goes on; resultCode is not checked.
        if (requestCode != RC_CHOOSE_PHOTO || data == null) {
            return
        }
        // If the URI cannot be turned into a file path, the method returns before the loader is
        // shown.
        val filePath = FileUtils.getFilePathByUri(this, data.data) ?: return
        showLoading()
        // The upload callbacks are moved onto the UI thread because they touch views and toasts.
        // On success the loader stays up and updateUser takes over; an empty URL is sent when none
        // came back.
        UserSetInfoModel().uploadBitmap(this, filePath, object : UserSetInfoModel.IUpload {
            override fun UploadSuccess(result: PutObjectResult?, url: String?) {
                runOnUiThread { updateUser("avatarurl", url ?: "") }
            }

            override fun UploadFial(str: String?) {
                runOnUiThread {
                    hideLoading()
                    ToastUtil.setToast("头像上传失败，请稍后重试")
                }
            }
        })
    }

    /** Saves one profile field and keeps the returned user, as the nickname screen does. */
    private fun updateUser(key: String, value: String) {
        showLoading()
        // The request carries just one key, so each save changes only that field on the server.
        val params = TreeMap<String, String>()
        params[key] = value
        com.telbemex.NetWork.HttpClient.getInstance().doPost("/user/updateUser", params)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe(object : Observer<ResponseData<*>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(responseDate: ResponseData<*>) {
                        // The server's message is shown for every reply, whether it succeeded or
                        // not.
                        ToastUtil.setToast(responseDate.msg.toString())
                        // Only code "0" replaces the stored user; any other code leaves the stored
                        // profile and the views as they were.
                        if ("0" == responseDate.code) {
                            val gson = Gson()
                            // The old stored user is deleted before the new one is saved, so the
                            // stored data reflects only the server's reply.
                            LoginManager.deleteUserInfoChat(this@UserEditActivity)
                            // The untyped data is turned back into JSON and parsed as
                            // UserConfigBean, to get a typed object from the generic response.
                            val bean = gson.fromJson(gson.toJson(responseDate.data), UserConfigBean::class.java)
                            LoginManager.saveUserInfo(this@UserEditActivity, bean)
                            showProfile()
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                    }

                    override fun onComplete() {}
                })
    }

    companion object {
        /**
         * Request code that links the album pick to its result in onActivityResult.
         */
        private const val RC_CHOOSE_PHOTO = 2
    }
}
