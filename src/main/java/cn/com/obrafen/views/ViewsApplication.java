package cn.com.obrafen.views;

import cn.com.obrafen.CommonApplication;

/**
 * Application layer of the views module.
 */
public class ViewsApplication extends CommonApplication {
}
