/*
 * Shows a bottom panel for creating a chat room and, on confirm, either resumes a room the user
 * already belongs to or creates a new one on the server and opens VipLivingRoomActivity. The click
 * and text listeners set in onFinishInflate keep isRoomType, isRoomName, isPassWord and roomPeople
 * current, and the same flags pick the enabled or disabled image for the enter button. Confirming
 * runs mainSelectChatroom, which asks the server for an existing room; if there is one, a dialog
 * leads to loadinfo or quitChatRoom, and otherwise goToCreate builds the arguments for createRoom.
 * All requests share one lazily created loading dialog, and results are handled on the main
 * thread.
 */
package com.telbemex.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.telbemex.NetWork.HttpClient
import com.telbemex.NetWork.ResponseData
import com.telbemex.R
import com.telbemex.bean.CreateRoomBean
import com.telbemex.bean.ViewingRoomInfoBean
import com.telbemex.bean.ViewingRoomListRows
import com.telbemex.event.HideCreateLayoutEvent
import com.telbemex.kotlin.ui.activity.VipLivingRoomActivity
import com.telbemex.utils.LoginManager
import com.telbemex.utils.StringUtils
import com.telbemex.utils.ToastUtil

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.rong.imlib.RongIMClient

import java.util.TreeMap

import kotlinx.android.synthetic.main.view_create_layout.view.*

import org.greenrobot.eventbus.EventBus

/**
 * The child views used here (iv_public, et_room_name and so on) are resolved through the synthetic
 * view accessors of view_create_layout, so they only work after onFinishInflate has inflated that
 * layout into this frame.
 */
class CreateLayout : FrameLayout {
    /**
     * Filled only by a successful createRoom response and then passed to VipLivingRoomActivity;
     * null until then.
     */
    var mViewingRoomInfoBean : ViewingRoomInfoBean?= null
    /**
     * True only while the password field holds exactly six characters, as set by the password
     * watcher in editEvent.
     */
    var isPassWord = false
    /**
     * Starts true so that an untouched, empty name field still allows confirming, with goToCreate
     * falling back to the nickname-based name. It becomes false only after the name field is
     * edited down to zero characters.
     */
    var isRoomName = true
    /**
     * 0 while the password and room-style rows are hidden, 1 while they are shown; it is also sent
     * to the server as openState.
     */
    var isRoomType = 0
    /**
     * Sent as userCount only when isRoomType is 1; the two people options switch it between 2 and
     * 5.
     */
    var roomPeople = 2
    lateinit var view: View

    /**
     * Created on the first showLoading call and reused by every later request.
     */
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * Built from code, so nothing inflates XML and onFinishInflate would not run on its own; it is
     * called here to build the layout and set up the listeners.
     */
    constructor(context:Context) :super(context) {
        onFinishInflate()
    }

    /**
     * When inflated from XML, the framework calls onFinishInflate after this constructor, and that
     * call does the setup.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context,attrs){
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates the panel into this frame and attaches it, so view is the root of the inflated
        // layout.
        view = LayoutInflater.from(context).inflate(R.layout.view_create_layout,this,true)

        // setSelectRoom flips the type whatever its current value, so tapping this button while
        // the type is already 0 switches it to 1. The enter image is then chosen from isRoomName
        // alone.
        iv_public.setOnClickListener {
            setSelectRoom()

            if(isRoomName){
                iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt)
            }else{
                iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt_no)
            }
        }

        // After the flip, the enter image is enabled only if both a six-character password and a
        // room name are present.
        iv_private.setOnClickListener {
            setSelectRoom()

            if(isPassWord && isRoomName){
                iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt)
            }else{
                iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt_no)
            }
        }

        // The chosen option is drawn in the highlight color and the other in white; 2 is also what
        // refreshUI restores.
        tv_2_people.setOnClickListener {
            tv_2_people.setTextColor(Color.parseColor("#95e6de"))
            tv_5_people.setTextColor(Color.parseColor("#ffffff"))
            roomPeople = 2
        }

        tv_5_people.setOnClickListener {
            tv_2_people.setTextColor(Color.parseColor("#ffffff"))
            tv_5_people.setTextColor(Color.parseColor("#95e6de"))
            roomPeople = 5
        }

        // userInfo is force-unwrapped only after the login check, and the hint shows the nickname
        // followed by a fixed suffix.
        if(LoginManager.userIsLogin){
            view.et_room_name.hint = LoginManager.userInfo!!.get("nickname") + "的房间"
        }

        // This applies the same conditions as the enter button's image: type 0 needs only
        // isRoomName, and type 1 also needs isPassWord. If they are not met, the tap does nothing.
        iv_enter.setOnClickListener {

            if(isRoomType == 0){
                if(isRoomName)
                mainSelectChatroom()
            }else{
                if(isPassWord && isRoomName){
                    mainSelectChatroom()
                }
            }
        }
        editEvent()
    }

    /**
     * Slides the panel up from one full height of its own below its resting place into place over
     * 400 ms.
     */
    fun setAnimInFromBottom(){
        initAnim()
    }

    /**
     * Slides the panel down by its own height over 400 ms. No fillAfter is set, so once the
     * animation ends the view is drawn back at its resting place unless it has been hidden.
     */
    fun setAnimOutFromTop(){
        var mHiddenAction =  TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        mHiddenAction.duration = 400;
        view.startAnimation(mHiddenAction)
    }

    private fun initAnim() {
        var mHiddenAction =  TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f);//从自身位置最下端往上滑动了自身的高度
        mHiddenAction.duration = 400;
        view.startAnimation(mHiddenAction)
    }

    /**
     * INVISIBLE keeps the panel's space in the layout. The keyboard is dismissed through this
     * view's window token, and refreshUI then restores the default choices.
     */
    fun setViewGone(){
        view.visibility = View.INVISIBLE
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0);
        refreshUI()
    }

    fun setViewVisible(){
        view.visibility = View.VISIBLE
    }

    /**
     * Swaps the images, row visibility and panel background between the two states; a value other
     * than 0 or 1 would be left unchanged.
     */
    fun setSelectRoom(){
        if(isRoomType == 0){
            isRoomType = 1
            iv_private.setBackgroundResource(R.mipmap.bg_main_private_sel)
            iv_public.setBackgroundResource(R.mipmap.bg_main_create_public)
            ll_room_style.visibility = View.VISIBLE
            ll_passWord.visibility = View.VISIBLE
            rl_create_ui.setBackgroundResource(R.mipmap.bg_main_create_view)
        }else if(isRoomType == 1){
            isRoomType = 0
            iv_private.setBackgroundResource(R.mipmap.bg_main_private)
            iv_public.setBackgroundResource(R.mipmap.bg_main_create_public_sel)

            ll_room_style.visibility = View.GONE
            ll_passWord.visibility = View.GONE
            rl_create_ui.setBackgroundResource(R.mipmap.bg_main_create_view_public)
        }
    }

    /**
     * Restores type 0, two people and an enabled enter image. The text already typed in both
     * fields and isPassWord are left as they are.
     */
    fun refreshUI(){
        isRoomType = 0
        roomPeople = 2
        isRoomName = true
        tv_2_people.setTextColor(Color.parseColor("#95e6de"))
        tv_5_people.setTextColor(Color.parseColor("#ffffff"))

        iv_private.setBackgroundResource(R.mipmap.bg_main_private)
        iv_public.setBackgroundResource(R.mipmap.bg_main_create_public_sel)

        ll_room_style.visibility = View.GONE
        ll_passWord.visibility = View.GONE
        rl_create_ui.setBackgroundResource(R.mipmap.bg_main_create_view_public)
        iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt)
        if(LoginManager.userIsLogin){
            view.et_room_name.hint = LoginManager.userInfo!!.get("nickname") + "的房间"
        }
    }

    /**
     * Posts the new room's settings and, on code "0", copies the response into
     * mViewingRoomInfoBean, hides the panel through EventBus and starts the room activity. Any
     * other code shows the server's msg as a toast.
     */
    fun createRoom(openState:String,count:String?,chatRoomName:String){
        showLoading()

        // A TreeMap sends the parameters ordered by key.
        val map = TreeMap<String,String>()
        map.put("openState",openState)
        // Kotlin's toString on a null String gives "null". goToCreate passes "" for type 0, so
        // userCount is "" there, and for a private five-person room the request carries openState
        // "1" and userCount "5".
        map.put("userCount",count.toString())
        map.put("playStatus","0")
        map.put("password",getRoomPassWord())
        map.put("chatRoomName",chatRoomName)

        // The loading dialog is hidden in doFinally, which runs on success and on error alike.
        HttpClient.getInstance().doPost("/rongcloud/create_chatroom",map)
            .doFinally {
                hideLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(data: ResponseData<*>) {
                    if ("0" == data.code) {
                        LogUtils.e("test===CreateRoomSuccess===ResponseData===" + data.toString())
                        // data is untyped, so it is serialized back to JSON and parsed as
                        // CreateRoomBean to read its fields.
                        val bean = Gson().fromJson(Gson().toJson(data.data), CreateRoomBean::class.java)

                        mViewingRoomInfoBean = ViewingRoomInfoBean()
                        mViewingRoomInfoBean!!.chatroomId = bean.chatRoomId
                        mViewingRoomInfoBean!!.chatRoomName = bean.chatRoomName
                        mViewingRoomInfoBean!!.userCount = bean.userCount
                        mViewingRoomInfoBean!!.userUid = bean.userUid
                        mViewingRoomInfoBean!!.userNickName = bean.userNickName
                        mViewingRoomInfoBean!!.openState = bean.openState
                        mViewingRoomInfoBean!!.robotRoom = bean.robotRoom
                        mViewingRoomInfoBean!!.numberText = bean.numberText

                        // HideCreateLayoutEvent is posted before the activity starts, and its
                        // handlers live elsewhere.
                        EventBus.getDefault().post(HideCreateLayoutEvent())

                        var intent = Intent(context,VipLivingRoomActivity::class.java)
                        var bundle = Bundle()
                        bundle.putSerializable("ViewingRoomInfo",mViewingRoomInfoBean)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }else {
                        ToastUtil.setToast(data.msg.toString())
                    }
                }

                // Network or parsing failures show a generic retry toast, and no room state
                // changes.
                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }
            })
    }

    fun getRoomName():String{
        return view.et_room_name.text.toString()
    }

    fun getRoomPassWord():String{
        return view.et_password.text.toString()
    }

    // Only letters, digits, '_' and '-' are accepted in the room name
    var fliters =
        InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                // Returning "" drops the whole inserted chunk if any one character fails, and null
                // keeps the input unchanged. Pasting "ab c", for example, inserts nothing because
                // of the space.
                if (!Character.isLetterOrDigit(source[i])
                    && Character.toString(source[i]) != "_" && Character.toString(
                        source[i]
                    ) != "-") {
                    return@InputFilter ""
                }
            }
            null
        }

    /**
     * An empty name field is replaced with the nickname plus the same suffix used for the hint.
     * userCount is left empty for type 0 and comes from roomPeople for type 1.
     */
    fun goToCreate(){
        if(isRoomType == 0){
            if(StringUtils.isEmpty(getRoomName())){
                createRoom(isRoomType.toString(),"","${LoginManager.userInfo!!.get("nickname")}的房间")
            }else{
                createRoom(isRoomType.toString(),"",getRoomName())
            }
        }else{
            if(StringUtils.isEmpty(getRoomName())){
                createRoom(isRoomType.toString(),roomPeople.toString(),"${LoginManager.userInfo!!.get("nickname")}的房间")
            }else{
                createRoom(isRoomType.toString(),roomPeople.toString(),getRoomName())
            }
        }
    }

    fun editEvent(){
        // The length filter runs first and cuts input at 20 characters, then fliters checks what
        // is left.
        view.et_room_name.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(20),fliters))
        view.et_password.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Typing "12345" keeps isPassWord false, and the sixth character sets it true. A
            // seventh character matches no branch, so the flags stay as they were.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.length == 6){
                    if(isRoomName)
                    iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt)
                    isPassWord = true
                }else if(s.length == 0){
                    if(LoginManager.userIsLogin){
                        view.et_password.hint = "请输入暗号"
                    }
                    iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt_no)
                    isPassWord = false
                }else if(s.length < 6){
                    iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt_no)
                    isPassWord = false
                }
            }
        })

        view.et_room_name.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // A non-empty name enables the enter image right away for type 0, but for type 1 only
            // when a valid password is present. isRoomName is set true either way.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.length > 0 ){
                    if(isRoomType == 0){
                        iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt)
                    }else{
                        if(isPassWord)
                        iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt)
                    }
                    isRoomName = true
                }else if(s.length == 0){
                    if(LoginManager.userIsLogin){
                        view.et_room_name.hint = "请输入房名"
                    }
                    iv_enter.setBackgroundResource(R.mipmap.bg_main_create_bt_no)
                    isRoomName = false
                }
            }
        })
    }

    /**
     * The first step of confirming: it asks the server whether the user is already tied to a room.
     * A null data field means there is none, so a new room is created through goToCreate.
     */
    fun mainSelectChatroom(){
        showLoading()
        HttpClient.getInstance().doGet("/rongcloud/checkUserBeforeChatRoom")
            .doFinally {
                hideLoading()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseData<*>> {

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    // data is read again from responseDate below; this local copy is not used
                    // afterwards.
                    val data = responseDate.data
                    if (responseDate.data != null) {
                        var rows = Gson().fromJson(
                            Gson().toJson(responseDate.data),
                            ViewingRoomListRows::class.java
                        )
                        val bean = ViewingRoomInfoBean()
                        bean.chatroomId = rows.chatRoomId.toString() + ""
                        bean.chatRoomName = rows.chatRoomName
                        bean.userCount = rows.userCount.toString() + ""
                        bean.userUid = rows.userUid
                        bean.userNickName = rows.userNickName
                        // Comparing the room owner's uid with the logged-in user's uid only picks
                        // the dialog text. Both dialogs have the same actions.
                        if (rows.userUid.equals(LoginManager.userInfo!!.get("uid"))) {
                            CommonDialog(context).setContent("监测到您已有创建的房间，是否继续加入")
                                    .setCancelString("取消并退出").setOkString("继续加入")
                                    .setCallBack(object : CommonDialog.ClickCallBack {
                                        // Continuing hides the panel and checks through loadinfo
                                        // that the room can still be entered before opening it.
                                        override fun onOk(dialog: CommonDialog) {
                                            EventBus.getDefault().post(HideCreateLayoutEvent())
                                            loadinfo(bean.chatroomId)
                                            dialog.dismiss()
                                        }

                                        // Declining leaves the existing room through quitChatRoom
                                        // and does not go on to create a new one.
                                        override fun onCancel(dialog: CommonDialog) {
                                            dialog.dismiss()
                                            quitChatRoom(bean.chatroomId)
                                        }
                                    }).show()
                        } else {
                            CommonDialog(context).setContent("检测到您已有加入的房间,是否继续加入")
                                    .setCancelString("取消并退出").setOkString("继续加入")
                                    .setCallBack(object : CommonDialog.ClickCallBack {
                                        override fun onOk(dialog: CommonDialog) {
                                            EventBus.getDefault().post(HideCreateLayoutEvent())
                                            loadinfo(bean.chatroomId)
                                            dialog.dismiss()
                                        }

                                        override fun onCancel(dialog: CommonDialog) {
                                            dialog.dismiss()
                                            quitChatRoom(bean.chatroomId)
                                        }
                                    }).show()
                        }
                    } else {
                        goToCreate()
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }
            })
    }

    /**
     * Tells the server the user is leaving the room, and once a response arrives, also leaves it
     * in the RongIM client.
     */
    fun quitChatRoom(chatRoomId: String) {
        showLoading()

        // The room id is joined into the query string without encoding, and quitType is sent
        // empty.
        val urlStr = "/rongcloud/quitChatRoom?chatRoomId=" + chatRoomId + "&quitType="
        HttpClient.getInstance().doGet(urlStr).observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                hideLoading()
            }
            .subscribe(object : Observer<ResponseData<*>> {

                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    // Runs for any server response, whatever its code. The results of the
                    // client-side quit are ignored.
                    RongIMClient.getInstance().quitChatRoom(chatRoomId, object :
                        RongIMClient.OperationCallback() {
                        override fun onSuccess() {

                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode) {

                        }
                    })
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }
            })
    }

    /**
     * Asks the server whether the user may enter chatRoomId, and opens the room activity only when
     * the answer is code "0".
     */
    fun loadinfo(chatRoomId: String) {
        showLoading()

        val urlStr = "/rongcloud/isCanInsertChatRoom?chatRoomId=$chatRoomId"
        HttpClient.getInstance().doGet(urlStr).observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                hideLoading()
            }
            .subscribe(object : Observer<ResponseData<*>> {

                override fun onComplete() {
                }

                override fun onNext(responseDate: ResponseData<*>) {
                    val msg = responseDate.msg
                    val obj = responseDate.data
                    val code = responseDate.code
                    // Code "160000002" shows the server's message. The next two codes each show a
                    // ViewListDialog whose button only closes it. Any other code does nothing.
                    if ("160000002" == code) {
                        ToastUtil.setToast(msg)
                        return
                    } else if ("160000003" == code) {
                        ViewListDialog(context).setCallBack(object : ViewListDialog.ClickCallBack{
                            override fun onOk(dialog: ViewListDialog) {
                               dialog.dismiss()
                            }
                        }).show()
                        return
                    } else if ("160000004" == code) {
                        ViewListDialog(context).setCallBack(object : ViewListDialog.ClickCallBack{
                            override fun onOk(dialog: ViewListDialog) {
                                dialog.dismiss()
                            }
                        }).show()
                        return
                    } else if ("0" == code) {
                        // Fields are copied from a JSON round-trip of data, in the same way as in
                        // mainSelectChatroom, with openState and robotRoom added.
                        val bean = ViewingRoomInfoBean()
                        val rows = Gson().fromJson(
                            Gson().toJson(responseDate.data),
                            ViewingRoomListRows::class.java
                        )
                        bean.chatroomId = rows!!.chatRoomId.toString() + ""
                        bean.chatRoomName = rows.chatRoomName.toString() + ""
                        bean.userCount = rows.userCount.toString() + ""
                        bean.userUid = rows.userUid
                        bean.userNickName = rows.userNickName
                        bean.openState = rows.openState
                        bean.robotRoom = rows.robotRoom

                        var intent = Intent(context,VipLivingRoomActivity::class.java)
                        var bundle = Bundle()
                        bundle.putSerializable("ViewingRoomInfo",bean)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    ToastUtil.setToast("网络遇到问题啦，请稍后重试")
                }
            })
    }

    /**
     * Every request calls this before it starts and hideLoading when it finishes, so overlapping
     * requests share one dialog.
     */
    fun showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(context)
        }
        mLoadingDialog?.showLoading()
    }

    /**
     * Does nothing if no request has shown the dialog yet.
     */
    fun hideLoading(){
        mLoadingDialog?.hideLoading()
    }
}
