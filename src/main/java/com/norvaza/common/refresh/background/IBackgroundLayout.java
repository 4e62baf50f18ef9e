package com.norvaza.common.refresh.background;

/**
 * Description：点击刷新，没有数据，加载失败的配置页面
 * <p>
 */
public interface IBackgroundLayout {

    /**
     * 设置页面为加载状态
     */
    void loadingStatus();

    /**
     * 设置页面为加载失败状态
     */
    void loadFailStatus();

    /**
     * 设置页面为没有数据状态
     */
    void loadNoDataStatus();

}
