/*
 * Reply of checkVersion; data holds one VersionBean, or null when the reply has none.
 */
package com.jaltato.x5.data;

import com.jaltato.x5.bean.VersionBean;

/**
 * 版本检查结果
 */
public class VersionData extends BaseResultData {

    private VersionBean data;

    public VersionBean getData() {
        return data;
    }

    public void setData(VersionBean data) {
        this.data = data;
    }
}
