/*
 * A bubble popup that attaches to a view, shows the ai_popup_histroy_delete layout and restyles
 * the bubble once the parent has set up its content. The bubble gets a blue fill, a red shadow and
 * a 6dp corner radius, with an 8dp by 9dp arrow rounded by 2dp. Each size is converted from dp to
 * pixels for the current screen.
 */
package com.evnedor.ai.shao.ai.ui.alert;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import com.ixneren.android.iweekly.resources.AppResources;

/**
 * 历史记录中，点击删除历史记录的气泡
 *
 */
public class HistroyItemDeletePopup extends BubbleAttachPopupView
{

	public HistroyItemDeletePopup(@NonNull Context context)
	{
		super(context);
	}
	
	
	@Override
	public int getImplLayoutId()
	{
		return AppResources.layout.ai_popup_histroy_delete;
	}
	
	
	@Override
	public void initPopupContent()
	{
		// The parent initPopupContent() runs first, so the values set below are applied after its setup.
		super.initPopupContent();
		setBubbleBgColor(Color.BLUE);
		setBubbleRadius(XPopupUtils.dp2px(getContext(), 6f));
		setBubbleShadowColor(Color.RED);
		setArrowWidth(XPopupUtils.dp2px(getContext(), 8f));
		setArrowHeight(XPopupUtils.dp2px(getContext(), 9f));
		setArrowRadius(XPopupUtils.dp2px(getContext(), 2f));
	}
}
