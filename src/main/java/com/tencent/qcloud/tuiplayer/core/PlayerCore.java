/*
 * Joins the internal PlayerBase contract and the public TUIPlayerController API into one type.
 */
package com.tencent.qcloud.tuiplayer.core;

import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController;

public interface PlayerCore extends PlayerBase, TUIPlayerController {}
