/*
 * Declares the read side of a session as getters, each returning a handle typed by what it
 * carries: face counts, quality results, preview sizes, bitmaps, tokens, orientations, camera data
 * and many kinds of event. Of the 46 getters, 23 return v_2 and 23 return u_2, and every one is
 * marked @NotNull, so an implementation must hand back a handle even before anything has been
 * produced. start is the only member that returns nothing, and the interface itself ties no call
 * order to it.
 */
package com.jallelor.sdk.core;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;

import com.jallelor.sdk.JalleLorState;
import com.jallelor.sdk.cameray.CameraApi;
import com.jallelor.sdk.cameray.CameraParams;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.face.model.FaceFeature;

import fd.u_2;
import fd.v_2;

import org.jetbrains.annotations.NotNull;

public interface SessionStreams {
    @NotNull v_2<Integer> getFaceCount();

    @NotNull v_2<Quality.Result> getQualityResult();

    @NotNull v_2<Stream.State> getStreamState();

    /**
     * getPreviewSize and getSize carry the same Size type, so a caller tells them apart only by
     * which getter it uses.
     */
    @NotNull v_2<Size> getPreviewSize();

    @NotNull v_2<CaptureState> getCaptureState();

    @NotNull v_2<String> getToken();

    @NotNull v_2<Long> getTimestamp();

    @NotNull v_2<Bitmap> getFrameBitmap();

    @NotNull v_2<Integer> getProgress();

    @NotNull v_2<String> getMessage();

    @NotNull v_2<com.jallelor.sdk.session.FaceEvent> getFaceEvent();

    @NotNull u_2<String> getSurfaceSource();

    @NotNull v_2<Boolean> getFlashAvailable();

    @NotNull v_2<Boolean> getTorchEnabled();

    @NotNull u_2<SurfaceTexture> getSurfaceTexture();

    @NotNull v_2<Orientation> getDeviceOrientation();

    @NotNull v_2<Bitmap> getOverlayBitmap();

    @NotNull u_2<com.jallelor.sdk.session.FaceResult> getFaceResults();

    /**
     * From here through getFrameCounter every getter returns u_2, each with its own payload type.
     */
    @NotNull u_2<VoidEvent> getVoidStream();

    @NotNull u_2<FaceFeature> getFaceFeatureStream();

    @NotNull u_2<TryEvent> getTryStream();

    @NotNull u_2<ElseEvent> getElseStream();

    @NotNull u_2<ThrowsEvent> getThrowsStream();

    @NotNull u_2<com.jallelor.sdk.cameray.CameraEvent> getCameraVoidStream();

    @NotNull u_2<DoEvent> getDoStream();

    @NotNull u_2<IfEvent> getIfStream();

    @NotNull u_2<ImportEvent> getImportStream();

    @NotNull u_2<Stream.Info> getIntStream();

    @NotNull u_2<FloatEvent> getFloatStream();

    @NotNull u_2<NativeEvent> getNativeStream();

    @NotNull u_2<Stream.Update> getThisIfStream();

    @NotNull u_2<Stream.Event> getThisForStream();

    @NotNull u_2<AbstractEvent> getAbstractStream();

    @NotNull u_2<com.jallelor.sdk.session.SessionEvent> getFloatNewStream();

    @NotNull u_2<Quality.Update> getFinalIfStream();

    @NotNull u_2<FinallyEvent> getFinallyStream();

    @NotNull u_2<Quality.Action> getFinalDoStream();

    @NotNull u_2<Integer> getFrameCounter();

    @NotNull v_2<Orientation> getFaceOrientation();

    void start();

    @NotNull v_2<String> getSessionId();

    @NotNull v_2<CameraApi> getCameraError();

    @NotNull v_2<JalleLorState> getState();

    @NotNull v_2<com.jallelor.sdk.status.StatusEvent> getDoIfEvents();

    @NotNull v_2<com.jallelor.sdk.feedback.FeedbackEvent> getDoEvents();

    @NotNull v_2<Size> getSize();

    @NotNull v_2<CameraParams> getCameraEvents();

}
