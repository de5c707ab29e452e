/*
 * Shows a list of users as cards with name, price, description, order count, voice length and
 * avatar, each with a voice clip that can be played from the card. A single shared MediaPlayer
 * plays one clip at a time. listPlay holds a 0/1 flag per position, and each bind reads it to pick
 * the play or stop icon and to run or stop the row's GIF. A tap on the play area flips the flags,
 * starts or stops the player and refreshes the whole list; the end of a clip or a failed load
 * clears the flags. A tap on the card opens the login screen or the user's home page, depending on
 * login state.
 */
package com.telbemex.kotlin.ui.adapter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.github.siyamed.shapeimageview.RoundedImageView
import com.telbemex.R
import com.telbemex.bean.WatchListUserBean
import com.telbemex.kotlin.ui.activity.PersonalHomePageActivity
import com.telbemex.mvp.ui.activity.LoginActivity
import com.telbemex.utils.LoginManager

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class WatchListAdapter(context: Context?, rows: List<WatchListUserBean>)
    : RecyclerView.Adapter<WatchListAdapter.MyHolder>()
{

    private var rows : List<WatchListUserBean>? = rows
    private var mContext : Context? = context
    /**
     * One flag per adapter position, where 1 means the row is shown as playing; init and setData
     * fill it with zeros.
     */
    private var listPlay : ArrayList<Int> = ArrayList()
    private var tag : Int = 10000
    /**
     * Shared by all rows, so starting a clip for one row replaces whatever another row was
     * playing.
     */
    private var media : MediaPlayer? = MediaPlayer()
    private var isPlay : Int = 0
    private var countDownTimer : CountDownTimer? = null
    /**
     * Each GIF helper reassigns this from the view it is given, so it only refers to the last view
     * touched.
     */
    lateinit var gifDrawable : GifDrawable
    lateinit var intent : Intent

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder
    {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.ac_watch_list_adapter,parent,false)
        return MyHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int)
    {
        // initGif flips the GIF, starting it if stopped and stopping it if running; the when below
        // then sets the final state from listPlay.
        initGif(holder.voice)
        // Role 1 hides the label, praise, order count, price fields and play area, so such rows
        // offer no playback; other roles show price and play area.
        if (1== rows!![position].role)
        {
            holder.iv_label.visibility = View.GONE
            holder.tv_praise.visibility = View.GONE
            holder.tv_people.visibility = View.GONE
            holder.tv_priceTime.visibility = View.GONE
            holder.tv_price.visibility = View.GONE
            holder.ll_play.visibility = View.GONE
        }
        else
        {
            holder.ll_play.visibility = View.VISIBLE
            holder.tv_priceTime.visibility = View.VISIBLE
            holder.tv_price.visibility = View.VISIBLE
            // For example, orderCount 15 hides the label, while 10 or fewer shows it.
            if (rows!![position].orderCount > 10)
            {
                holder.iv_label.visibility = View.GONE
            }
            else holder.iv_label.visibility = View.VISIBLE
            // No orders hides both order texts; orderCount 3 shows "3人下单".
            if (rows!![position].orderCount == 0)
            {
                holder.tv_praise.visibility = View.GONE
                holder.tv_people.visibility = View.GONE
            }
            else
            {
                holder.tv_praise.visibility = View.VISIBLE
                holder.tv_people.visibility = View.VISIBLE
            }
        }
        holder.tv_name.text = rows!![position].nickname
        holder.tv_price.text = rows!![position].price
        holder.tv_description.text = rows!![position].description
        holder.tv_people.text = "${rows!![position].orderCount}人下单"
        // The length is followed by two apostrophes, so 12 shows as 12''.
        holder.tv_time.text = "${rows!![position].voiceLength}''"
        if(mContext!=null)
        {
            Glide.with(mContext!!).load(rows!![position].avatarurl).into(holder.iv_head)
        }

        // Holders are recycled, so the play state is reapplied on every bind. A row flagged 1
        // shows as playing; its clip is started by the tap.
        when(listPlay[position])
        {
            1 ->
            {//播放语音
                playGif(holder.voice)
                holder.iv_voice.setImageResource(R.mipmap.ic_watch_voice_stop)
            }
            else ->
            {//未播放或暂停
                gifStop(holder.voice)
                holder.iv_voice.setImageResource(R.mipmap.song_play)
            }
        }

        // A tap toggles this row and clears all others, so at most one flag is 1. The full refresh
        // lets the bind step update the icons.
        holder.ll_play.setOnClickListener{
            // The tapped position's new flag depends on its old one: 1 stops the player, 0 loads
            // and starts the row's clip; every other index is set to 0.
            for (x in  0..rows!!.size)//循环，x为语音位置
            {
                if (x == position)
                {
                    when(listPlay[position])
                    {
                        1 ->
                        {//播放语音
                            listPlay[x] = 0
                            stopMedia()
                        }
                        0 ->
                        {//未播放或暂停
                            listPlay[x] = 1
                            // initMedia stops the current clip first, so switching rows does not
                            // overlap sound.
                            initMedia(rows!![position].voice)
                        }

                    }
                }
                else
                {
                    listPlay[x] = 0
                }
            }
            notifyDataSetChanged()
        }

        holder.rl.setOnClickListener{
            if(!LoginManager.userIsLogin)
            {
                intent = Intent(mContext, LoginActivity::class.java)
                mContext?.startActivity(intent)
            }
            else
            {
                intent = Intent(mContext, PersonalHomePageActivity::class.java)
                // The row's uid is passed under the key "followedUserId" for the home page to
                // read.
                intent.putExtra("followedUserId",rows!![position].uid)
                mContext?.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int
    {
        // Returns 0 when rows is null or empty, otherwise its size.
        return if (null == rows)
        {
            0
        }
        else if (rows!!.size < 1)
        {
            0
        }
        else
        {
            rows!!.size
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    class MyHolder(view : View) : RecyclerView.ViewHolder(view)
    {
        val tv_name : TextView = view.findViewById(R.id.tv_name)
        val iv_label : ImageView = view.findViewById(R.id.iv_label)
        val tv_praise : TextView = view.findViewById(R.id.tv_praise)
        val tv_people : TextView = view.findViewById(R.id.tv_people)
        val tv_description : TextView = view.findViewById(R.id.tv_description)
        val tv_price : TextView = view.findViewById(R.id.tv_price)
        val tv_time : TextView = view.findViewById(R.id.tv_time)
        val iv_head : RoundedImageView = view.findViewById(R.id.iv_head)
        val ll_play : RelativeLayout = view.findViewById(R.id.ll_play)
        val voice : GifImageView = view.findViewById(R.id.voice_gif)
        val iv_voice : ImageView = view.findViewById(R.id.iv_voice)
        val rl : RelativeLayout = view.findViewById(R.id.rl)
        val tv_priceTime : TextView = view.findViewById(R.id.tv_priceTime)
    }

    /**
     * Replaces the rows, stops the player and rebuilds listPlay with zero flags; it does not
     * notify the adapter itself, so the caller refreshes the list.
     */
    fun setData(row: List<WatchListUserBean>)
    {
        this.rows = row
        media?.stop()
        listPlay!!.clear()
        for (x in 0..row.size)
        {
            listPlay!!.add(0)
        }
    }

    /**
     * Fills the flags for the rows given to the constructor, all set to not playing.
     */
    init
    {
        for (i in 0..rows.size)
        {
            listPlay.add(0)
        }
    }

    //播放语音
    fun initMedia(path: String)
    {
        // Stop then reset returns the player to its idle state so a new data source can be set;
        // prepare blocks until the clip is ready to start.
        stopMedia()
        try
        {
            media!!.reset()
            media!!.setDataSource(path)
            media!!.prepare()
        } catch (e: Exception)
        {
            // A bad path or load error clears the flags and leaves the player silent; the tap
            // handler's refresh then shows the play icon again.
            reSetList()
            return
        }
        media!!.start()
        // When the clip ends, all flags go back to 0 and the refresh restores every play icon and
        // stops the GIFs.
        media!!.setOnCompletionListener {
            for ( x in 0..rows!!.size)//循环，x为语音位置
            {
                listPlay[x] = 0
            }
            notifyDataSetChanged()
        }
    }

    // 停止播放语音
    fun stopMedia()
    {
        // The player is kept after stopping; the next initMedia resets it before reuse.
        media?.stop()
    }

    // 释放播放器，列表关闭时调用
    fun releaseMedia()
    {
        // Frees the native player; afterwards media is null, so the null-safe calls in stopMedia
        // and setData skip it.
        media?.release()
        media = null
    }

    /**
     * GifImageView初始化
     */
    fun initGif(v: GifImageView)
    {
        // The cast requires the view's drawable to be a GifDrawable.
        gifDrawable = (v.drawable as GifDrawable)
        if (!gifDrawable.isRunning)
        {
            gifDrawable.start()
        }
        else
        {
            if (gifDrawable.isRunning)
            {
                gifDrawable.stop()
            }
        }
    }

    /**
     * gif播放
     */
    fun playGif(v: GifImageView)
    {
        gifDrawable = (v.drawable as GifDrawable)
        gifDrawable.start()
    }

    /**
     * gif停止
     */
    fun gifStop(v: GifImageView)
    {
        gifDrawable = (v.drawable as GifDrawable)
        gifDrawable.stop()
    }
    fun getCountDownTimer(): CountDownTimer?
    {
        return countDownTimer
    }
    fun setCountDownTimer(countDownTimer: CountDownTimer?)
    {
        this.countDownTimer = countDownTimer
    }

    //num秒倒计时
    fun wordChanger(num : Long)
    {
        // Runs a num-second timer ticking once per second, for example 5 gives 5000 ms, stored in
        // countDownTimer and started at once.
        countDownTimer = object : CountDownTimer(num*1000,1000)
        {
            override fun onTick(millisUntilFinished: Long)
            {
                TODO("Not yet implemented")
            }

            override fun onFinish()
            {
                TODO("Not yet implemented")
            }
        }.start()
    }

    /**
     * Sets every play flag to 0 without refreshing the list.
     */
    fun reSetList()
    {
        for (i in 0..rows!!.size)
        {
            listPlay!![i] = 0
        }
    }
}
