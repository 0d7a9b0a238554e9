/*
 * Lets ad code poll a page's state on demand rather than be notified of changes.
 */
package com.welsalia.topon.module.common;

/** 广告模块据此判断页面是否在前台 */
public interface PageStateProvider {
    PageState getPageState();
}
