/*
 * A serializable holder for three strings with plain getters and setters; any field that has not
 * been set stays null.
 */
package com.ixneren.android.iweekly.helper;

import java.io.Serializable;

/**
 * 三个字符串序列的Bean
 */
public class TripleStringBean implements Serializable {

	/**
	 * Package-private, so classes in this package can also read and write the fields directly.
	 */
	String firstValue;
	String secondValue;
	String thirdValue;

	public String getSecondValue() {
		return secondValue;
	}

	public String getThirdValue() {
		return thirdValue;
	}

	public String getFirstValue() {
		return firstValue;
	}

	public void setSecondValue(String secondValue) {
		this.secondValue = secondValue;
	}

	public void setThirdValue(String thirdValue) {
		this.thirdValue = thirdValue;
	}

	public void setFirstValue(String firstValue) {
		this.firstValue = firstValue;
	}

}
