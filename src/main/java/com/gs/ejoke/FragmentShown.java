package com.gs.ejoke;

/**
 * 第二个显示笑话的页面
 */
public class FragmentShown extends FragmentShow {
}
