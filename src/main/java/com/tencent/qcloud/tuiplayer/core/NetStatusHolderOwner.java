/*
 * Contract for objects that take a NetStatusDispatcher and can clear their shadow state.
 */
package com.tencent.qcloud.tuiplayer.core;

public interface NetStatusHolderOwner {
    void setNetStatusHolder(NetStatusDispatcher netStatusDispatcher);
    void clearShadowState();
}
