/*
 * Builds one emoji page set from DefEmoticons.sEmojiArray and attaches it to a
 * ChatEmoticonsKeyBoard. It also adds a filter that draws emoji typed into the chat field as image
 * spans. Each page builds its grid view and adapter the first time it is shown and keeps them on
 * pageEntity.rootView. A tap on a cell goes to emoticonClickListener, which either sends a delete
 * key to the chat EditText or inserts the emoji text at the cursor. EmojiFilter then replaces that
 * text with an EmojiSpan. When ek_bar is null, nothing is attached.
 */
package com.telbemex.kotlin.utils

import android.text.Editable
import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView

import com.telbemex.R
import com.telbemex.widget.live.ChatEmoticonsKeyBoard
import com.sj.emoji.DefEmoticons
import com.sj.emoji.EmojiBean
import com.sj.emoji.EmojiDisplay
import com.sj.emoji.EmojiSpan

import java.util.ArrayList
import java.util.Collections

import sj.keyboard.adpater.EmoticonsAdapter
import sj.keyboard.adpater.PageSetAdapter
import sj.keyboard.data.EmoticonPageEntity
import sj.keyboard.data.EmoticonPageSetEntity
import sj.keyboard.interfaces.EmoticonClickListener
import sj.keyboard.interfaces.EmoticonFilter
import sj.keyboard.utils.EmoticonsKeyboardUtils
import sj.keyboard.utils.imageloader.ImageBase
import sj.keyboard.widget.EmoticonPageView

class ChatEmojiUtils {
    fun initEmoji(ek_bar: ChatEmoticonsKeyBoard?) {

        val emojiBeans = ArrayList<EmojiBean>()
        // Copies the static array into a list that the page-set builder takes.
        Collections.addAll(emojiBeans, *DefEmoticons.sEmojiArray)
        val emoticonClickListener: EmoticonClickListener<EmojiBean> = EmoticonClickListener { bean, actionType, isDelBtn ->
            if (isDelBtn) {
                // Sends a real delete key press so the EditText handles it like backspace,
                // removing the character before the cursor or the selected text.
                val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                ek_bar?.getEtChat()?.onKeyDown(KeyEvent.KEYCODE_DEL, event)
            } else {
                val emoji = bean.emoji;
                val edit: Editable? = ek_bar?.getEtChat()?.text
                val index :Int? = ek_bar?.getEtChat()?.getSelectionStart()
                // The emoji is inserted at the selection start. Any selected text is kept and
                // follows the emoji.
                edit!!.insert(index!!, emoji)
            }
        }
        // The row value of 7 becomes the grid's column count (see setNumColumns below).
        val pageSetEntity = EmoticonPageSetEntity.Builder<EmojiBean>()
                .setLine(4)
                .setRow(7)
                .setEmoticonList(emojiBeans)
                .setIPageViewInstantiateItem { container, position, pageEntity ->
                    if (pageEntity.rootView == null) {
                        // Because of the rootView null check, each page's view and adapter are
                        // built once and reused whenever the page is shown again.
                        val view = EmoticonPageView(container.context)
                        view.setNumColumns(pageEntity.row)
                        pageEntity.rootView = view
                        try {
                            val adapter = EmoticonsAdapter<Any>(container.context, pageEntity, null)
                            // For each cell, the delete cell shows the delete icon and the others
                            // show the bean's icon. A click passes the same bean and isDelBtn flag
                            // to the shared listener with actionType 0.
                            adapter.setOnDisPlayListener { itemPosition, parent, viewHolder, bean, isDelBtn ->
                                val emojiBean = bean as EmojiBean
                                if (emojiBean == null && !isDelBtn) {
                                    return@setOnDisPlayListener
                                }

                                if (isDelBtn) {
                                    viewHolder.iv_emoticon.setImageResource(R.mipmap.ic_img_delete)
                                } else {
                                    viewHolder.iv_emoticon.setImageResource(emojiBean.icon)
                                }
                                viewHolder.rootView.setOnClickListener {
                                    emoticonClickListener.onEmoticonClick(emojiBean, 0, isDelBtn)
                                }
                            }
                            view.emoticonsGridView.adapter = adapter
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    pageEntity.rootView
                }
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.GONE)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_launcher"))
                .build()
        val setAdapter = PageSetAdapter()
        setAdapter.add(pageSetEntity)
        ek_bar?.setAdapter(setAdapter)
        // Registered on the chat field so that emoji inserted by a tap, or typed or pasted, are
        // drawn as images.
        ek_bar?.getEtChat()?.addEmoticonFilter(EmojiFilter())


    }


    class EmojiFilter : EmoticonFilter() {

        /**
         * -1 means the font height is not yet measured. It is read from the EditText on the first
         * filter call and reused after that.
         */
        private var emojiSize = -1   //emoji 尺寸


        /**
         * Removes the old EmojiSpans from start to the end of the text, then matches emoji only in
         * the substring from start. Offsets are shifted back by start: with start 3, a match at
         * 0..2 of the substring gets a span at 3..5. If getMatcher returns null, the method
         * returns after the clearing step.
         */
        override fun filter(editText: EditText, text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
            emojiSize = if (emojiSize == -1) {
                EmoticonsKeyboardUtils.getFontHeight(editText as TextView)
            } else {
                emojiSize
            }
            val editable = editText.text
            val spannable = editable as Spannable
            //将原来的的表情图片删除
            clearSpan(spannable, start, text.toString().length)
            //重新匹配设置新的表情图片
            val matcher = EmojiDisplay.getMatcher(text.toString().substring(start, text.toString().length)) ?: return
            while (matcher.find()) {
                val unicode = matcher.group()
                // The emoji is looked up by the hex form of its first code point; for example,
                // code point 0x1F600 gives "1f600".
                EmojiDisplay.emojiDisplay(editText.context, editText.getText(), Integer.toHexString(Character.codePointAt(unicode, 0)), emojiSize, start + matcher.start(), start + matcher.end())
            }
        }



        /**
         * 删除已使用的图片样式。
         *
         * @param spannable editable,
         * @param start 图片开始位
         * @param end 图片结束位
         */
        private fun clearSpan(spannable: Spannable, start: Int, end: Int) {
            // An empty range has nothing to clear, for example when start equals the text length.
            if (start==end) {return}
            // Only EmojiSpan instances are removed; other spans in the range are kept.
            val oldSpans = spannable.getSpans(start, end, EmojiSpan::class.java)
            for (i in oldSpans.indices)
                spannable.removeSpan(oldSpans[i])
        }
    }
}
