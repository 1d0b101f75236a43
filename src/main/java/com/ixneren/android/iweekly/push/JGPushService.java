/*
 * Declares a final, empty subclass of JPush's JCommonService, which supplies all of its behaviour.
 */
package com.ixneren.android.iweekly.push;

import cn.jpush.android.service.JCommonService;

public final class JGPushService extends JCommonService {
}
