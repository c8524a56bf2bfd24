/*
 * Abstract IRecycler base that keeps the recycled state in a volatile flag, so other threads see
 * updates. recycle logs the class name, sets the flag and always returns true.
 */
package com.zenreren.sdk.api.hp;

import com.zenreren.sdk.aip.common.util.log.AdLogger;

/**
 * 默认回收实现
 * <pre>
 * <p>标识默认有回收能力
 * <p>内部的回收状态变换
 * </pre>
 */
public abstract class DefaultRecycler implements IRecycler {
    public volatile boolean isRecycled = false;

    @Override
    public boolean isRecycled() {
        return isRecycled;
    }

    @Override
    public boolean recycle() {
        AdLogger.log("abcrcycler", getClass().getName() + " rcycleetr");
        isRecycled = true;
        return true;
    }
}
