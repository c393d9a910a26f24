/*
 * Exposes three @NotNull sources: a ValueSource of CameraApi values, a ValueSource holding lists
 * of Size, and a v_2 handle of LongEvent.
 */
package com.jallelor.sdk.listener;

import android.util.Size;

import com.jallelor.sdk.cameray.CameraApi;
import com.jallelor.sdk.utils.LongEvent;

import fd.v_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SizeListener {

    @NotNull com.jallelor.sdk.observable.ValueSource<CameraApi> getCatchEvents();

    @NotNull com.jallelor.sdk.observable.ValueSource<List<Size>> getSizeList();

    @NotNull v_2<LongEvent> getLongValues();
}
