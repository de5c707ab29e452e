/*
 * Placeholder row whose layout needs no data, so the message is ignored entirely.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telbemex.R

import io.rong.imkit.model.UIMessage

class NoMessageHolder : BaseHolder {
    override fun getLayoutId(): Int {
        return R.layout.holder_no_message
    }

    /**
     * Left empty because the layout is shown exactly as inflated.
     */
    override fun bindView(context: Context, holder: BaseViewHolder, uiMessage: UIMessage, preUIMessage: UIMessage?) {

    }

}
