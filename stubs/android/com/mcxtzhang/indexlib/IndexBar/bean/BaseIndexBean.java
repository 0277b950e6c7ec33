// Stand-in for SuspensionIndexBar 1.0's BaseIndexBean; the registry doesn't serve the library.
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

public abstract class BaseIndexBean implements ISuspensionInterface {
    private transient String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    /**
     * The library's bean also has isShowSuspension, answering true.
     */
    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }
}
