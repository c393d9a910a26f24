/*
 * Exposes a single @NotNull v_2 handle carrying LongEvent values.
 */
package com.jallelor.sdk.listener;

import com.jallelor.sdk.utils.LongEvent;

import fd.v_2;

import org.jetbrains.annotations.NotNull;

public interface ResultListener {

    @NotNull v_2<LongEvent> getLongStream();
}
