package com.evnedor.ai.shao.ai.ui.alert;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import res.AppResources;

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
		// Layout inflated as the content of this bubble popup.
		return AppResources.layout.ai_popup_histroy_delete;
	}
	
	
	@Override
	public void E()
	{
		// The parent E() runs first, so the values set below are applied after its setup.
		super.E();
		W(Color.BLUE);
		Z(XPopupUtils.p(getContext(), 6f));
		Y(Color.RED);
		V(XPopupUtils.p(getContext(), 8f));
		T(XPopupUtils.p(getContext(), 9f));
		U(XPopupUtils.p(getContext(), 2f));
	}
}
