/*
 * Observable that marks itself changed before each broadcast, since java.util.Observable sends
 * nothing unless setChanged was called first.
 */
package cn.com.drararel.util;

import java.util.Observable;

/** 
 * 观察者模式，用户通知数据的改变，使用方法： 
 * DataNotifier notifier = new DataNotifier(); 
 * notifier.addObserver(xxx); 
 * notifier.notifyChanged(data); 
 */  
public class DataNotifier extends Observable {	

	public static final int STATE_ONE = 1;

	public static final int STATE_TWO = 2;

	public static final int STATE_THREE = 3;

	public  void notifyChanged(Object data) {
		setChanged();
		notifyObservers(data);
	}
}
