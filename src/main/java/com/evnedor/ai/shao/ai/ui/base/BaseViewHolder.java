/*
 * A generic RecyclerView holder whose bind hook receives one item of type T. The default does
 * nothing, so subclasses that display data override it.
 */
package com.evnedor.ai.shao.ai.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的ViewHolder基类
 *
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder
{
	public BaseViewHolder(@NonNull View itemView)
	{
		super(itemView);
	}
	
	/**
	 * RecyclerAdapter 显示数据项内容
	 *
	 * @param item 数据项内容
	 */
	public void bind(T item)
	{
		// 默认不做处理，由子类重写
	}
}
