/*
 * On each run, clears dragBlocked and queues switchBarStatus as a message code to the indicator's
 * handler, so the width change runs on the handler's thread rather than the timer's.
 */
package cn.com.obrafen.widget;

import java.util.TimerTask;

class SwitchHideTask extends TimerTask {
	final SwitchIndicator indicator;
	final int switchBarStatus;

	SwitchHideTask(SwitchIndicator indicator, int switchBarStatus) {
		this.indicator = indicator;
		this.switchBarStatus = switchBarStatus;
	}

	/**
	 * 清除完成标记并通知handler执行对应的动画
	 */
	@Override
	public void run() {
		indicator.dragBlocked = false;
		indicator.handler.sendEmptyMessage(switchBarStatus);
	}
}
