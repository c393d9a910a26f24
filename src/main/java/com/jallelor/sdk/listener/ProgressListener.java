/*
 * Exposes an ActionSource and a v_2 handle of LongEvent, both declared @NotNull.
 */
package com.jallelor.sdk.listener;

import com.jallelor.sdk.utils.LongEvent;

import fd.v_2;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {

    @NotNull com.jallelor.sdk.observable.ActionSource getAbstractDo();

    @NotNull v_2<LongEvent> getLongEvents();
}
