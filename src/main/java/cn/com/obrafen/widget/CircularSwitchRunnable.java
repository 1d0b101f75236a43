/*
 * Posted task that reports index 0 to a CircularViewPager's listener as the selected page.
 */
package cn.com.obrafen.widget;

class CircularSwitchRunnable implements Runnable {
	final CircularViewPager pager;
	
	CircularSwitchRunnable(CircularViewPager pager){
		this.pager = pager;
	}
	
	@Override
	public void run() {
		pager.listener.onPageSelected(0);
	}
}
