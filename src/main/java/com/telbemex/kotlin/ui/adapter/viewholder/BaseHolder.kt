/*
 * Contract for one kind of chat row: supply a layout resource id, then fill that layout from a
 * message and the message before it.
 */
package com.telbemex.kotlin.ui.adapter.viewholder

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.rong.imkit.model.UIMessage

public interface BaseHolder {
    fun bindView(
        context: Context,
        holder: BaseViewHolder,
        uiMessage: UIMessage,
        preUIMessage: UIMessage?
    );

    fun getLayoutId(): Int;
}
