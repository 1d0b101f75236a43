/*
 * Orders SubscribeOrderList.SubscribeColumn objects by ascending position number by comparing the
 * two numbers as Integers; an argument of any other type fails the cast.
 */
package com.ixneren.android.iweekly.helper;

import cn.com.obrafen.model.SubscribeOrderList;

import java.util.Comparator;

public class SubscribeColumnComparator implements Comparator {

	@Override
	public int  compare(Object o1, Object o2) {
		
		int i =0 ;
		SubscribeOrderList.SubscribeColumn col1 = (SubscribeOrderList.SubscribeColumn) o1;
		SubscribeOrderList.SubscribeColumn col2 = (SubscribeOrderList.SubscribeColumn) o2;
		i = Integer.valueOf(col1.getPositionNum()).compareTo(Integer.valueOf(col2.getPositionNum()));
		
		return i;
	}

}
