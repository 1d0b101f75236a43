package com.ixneren.android.iweekly.helper;

/**
 * The splash-ad preloader of the older start flow, held by MyApplication.appSettings.
 */
public class AdvPreloader {
}
