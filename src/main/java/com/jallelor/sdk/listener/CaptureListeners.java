/*
 * Groups five @NotNull capture sources: a ByteSource, a CaseSource, an ActionSource and two
 * separate v_2 handles that both carry LongEvent, told apart only by the getter used.
 */
package com.jallelor.sdk.listener;

import com.jallelor.sdk.observable.ByteSource;
import com.jallelor.sdk.observable.CaseSource;
import com.jallelor.sdk.utils.LongEvent;

import fd.v_2;

import org.jetbrains.annotations.NotNull;

public interface CaptureListeners {

    @NotNull ByteSource getByteEvents();

    @NotNull CaseSource getCaseEvents();

    @NotNull v_2<LongEvent> getLongEventsA();

    @NotNull com.jallelor.sdk.observable.ActionSource getAbstractDoEvents();

    @NotNull v_2<LongEvent> getLongEventsB();
}
