/*
 * When a dialog button is clicked, opens a WeChat mini program through the WeChat open SDK using
 * the app's configured APP_ID.
 */
package cn.com.obrafen.util;

import android.content.Context;
import android.content.DialogInterface;

import cn.com.drararel.SlateApplication;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

final class MiniProgramClickListener implements DialogInterface.OnClickListener {

	final List params;
	final Context context;

	MiniProgramClickListener(Context context, List params) {
		this.context = context;
		this.params = params;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//通过WXAPIFactory工厂，获取IWXAPI的实例
		String appId = AppConfig.APP_ID;
		IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
		WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
		// Index 0 of params is not read. A list with fewer entries yields empty strings instead of
		// throwing.
		req.userName = params.size() > 1 ? (String) params.get(1) : ""; // 原始ID
		req.path = params.size() > 2 ? (String) params.get(2) : ""; //拉起小程序页面的可带参路径
		req.miniprogramType = 0;// 0-正式版
		api.sendReq(req);
	}

}
