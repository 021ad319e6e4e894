/*
 * WheelView calls these on a drag's first move and on its release.
 */
package com.jaltato.x5.widget.wheelview;

/**
 * 滚轮滚动监听: 开始滚动和停止滚动(停止时当前项已确定)。
 */
public interface OnWheelChangedListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
