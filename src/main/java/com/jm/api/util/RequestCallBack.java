/*
 * Single-method callback that hands an untyped result object back to the caller.
 */
package com.jm.api.util;

public interface RequestCallBack {
    void success(Object data);
}
