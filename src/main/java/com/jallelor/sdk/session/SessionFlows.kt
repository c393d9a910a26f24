/*
 * Collects a session's observable streams in one object. Values that describe current status are
 * held in MutableStateFlow fields, and transient events go through MutableSharedFlow fields that
 * buffer and drop the oldest entry on overflow. The status and event fields start out empty or at
 * fixed defaults. The only outside state is the JalleLorState flow handed to the constructor.
 * start() is the only method, and it pushes a null surface texture to collectors.
 */
package com.jallelor.sdk.session

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.analysis.AnalysisState
import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.cameray.CameraParams
import com.jallelor.sdk.cameray.CameraSignal
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.display.DisplayState
import com.jallelor.sdk.events.CaptureState
import com.jallelor.sdk.events.ControlEvent
import com.jallelor.sdk.events.ErrorEvent
import com.jallelor.sdk.events.FrameEvent
import com.jallelor.sdk.events.FrameMetric
import com.jallelor.sdk.events.InfoEvent
import com.jallelor.sdk.events.LogEvent
import com.jallelor.sdk.events.ProcessingEvent
import com.jallelor.sdk.events.ResultEvent
import com.jallelor.sdk.core.SessionStreams
import com.jallelor.sdk.events.StatusEvent
import com.jallelor.sdk.events.UiEvent
import com.jallelor.sdk.events.WarningEvent
import com.jallelor.sdk.events.quality.QualityEvent
import com.jallelor.sdk.events.quality.QualityFrame
import com.jallelor.sdk.events.quality.QualityResult
import com.jallelor.sdk.events.stream.StreamEvent
import com.jallelor.sdk.events.stream.StreamFrame
import com.jallelor.sdk.events.stream.StreamMetric
import com.jallelor.sdk.events.stream.StreamState
import com.jallelor.sdk.face.model.FaceFeature
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The caller owns the state flow that is passed in, so any other holder of that flow sees the same
 * writes. The state-style fields repeat their latest value to each new collector, and a write
 * equal to the current value does not reach collectors.
 */
class SessionFlows(override val state: MutableStateFlow<JalleLorState>) : SessionStreams {
    override val frameBitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    /**
     * The type is MutableSharedFlow, but the instance is a MutableStateFlow. It therefore keeps
     * and replays the latest count and skips repeats: emitting 5 twice in a row delivers 5 only
     * once.
     */
    override val frameCounter: MutableSharedFlow<Int?> = MutableStateFlow(null)
    override val progress: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val message: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * It starts with an empty set rather than null, so collectors always get a non-null FaceEvent.
     */
    override val faceEvent: MutableStateFlow<FaceEvent> = MutableStateFlow(FaceEvent(emptySet()))
    override val faceOrientation: MutableStateFlow<Orientation?> = MutableStateFlow(null)
    override val deviceOrientation: MutableStateFlow<Orientation?> = MutableStateFlow(null)
    override val sessionId = MutableStateFlow<String?>(null)
    override val cameraError: MutableStateFlow<CameraApi?> = MutableStateFlow(null)
    override val faceCount: MutableStateFlow<Int?> = MutableStateFlow(null)
    override val qualityResult: MutableStateFlow<QualityResult?> = MutableStateFlow(null)
    override val streamState: MutableStateFlow<StreamState?> = MutableStateFlow(null)
    /**
     * With replay 0 and a buffer of one, a slow collector keeps only the newest source string. If
     * nothing is collecting, an emission is simply lost.
     */
    override val surfaceSource: MutableSharedFlow<String> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val previewSize: MutableStateFlow<Size?> = MutableStateFlow(null)
    override val torchEnabled: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    override val captureState: MutableStateFlow<CaptureState?> = MutableStateFlow(null)
    /**
     * This is non-null and starts false, so a collector can read it as inactive before anything
     * writes to it.
     */
    override val active: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val cameraEvents: MutableStateFlow<CameraParams?> = MutableStateFlow(null)
    override val size: MutableStateFlow<Size?> = MutableStateFlow(null)
    override val overlayBitmap: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    /**
     * Up to 10 results wait for a slow collector. The 11th pushes out the oldest, so the collector
     * resumes at the newest 10.
     */
    override val faceResults: MutableSharedFlow<FaceResult> =
        MutableSharedFlow(
            extraBufferCapacity = 10,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val token: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * For example, if a collector is suspended while 43 frame events arrive, the first one is
     * dropped and it receives events 2 through 43. Emitters never block.
     */
    override val frameEvents: MutableSharedFlow<FrameEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 42,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val cameraSignals: MutableSharedFlow<CameraSignal> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val timestamp: MutableStateFlow<Long> = MutableStateFlow(10000)
    /**
     * Only the most recent feature is kept for a lagging collector. Features emitted while nothing
     * is collecting are lost because replay is 0.
     */
    override val faceFeatureStream: MutableSharedFlow<FaceFeature> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * This matches frameEvents with 42 slots, so metrics can pile up as deep as the frame events
     * before the oldest is discarded.
     */
    override val frameMetrics: MutableSharedFlow<FrameMetric> =
        MutableSharedFlow(
            extraBufferCapacity = 42,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val processingEvents: MutableSharedFlow<ProcessingEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val streamFrames: MutableSharedFlow<StreamFrame> =
        MutableSharedFlow(
            extraBufferCapacity = 10,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val analysisState: MutableStateFlow<AnalysisState?> = MutableStateFlow(null)
    override val controlEvents: MutableSharedFlow<ControlEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val displayState: MutableStateFlow<DisplayState?> = MutableStateFlow(null)
    override val streamEvents: MutableSharedFlow<StreamEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val warningEvents: MutableSharedFlow<WarningEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * This is the only stream here with replay. A collector that joins late first receives the
     * last 6 log events. Together with the 6 extra slots, a slow collector can fall 12 entries
     * behind before the oldest is dropped.
     */
    override val logEvents: MutableSharedFlow<LogEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 6,
            replay = 6,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val resultEvents: MutableSharedFlow<ResultEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val uiEvents: MutableSharedFlow<UiEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * With 36 slots, status events can back up further than most other event streams before
     * overflow discards the oldest.
     */
    override val statusEvents: MutableSharedFlow<StatusEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 36,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val qualityEvents: MutableSharedFlow<QualityEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val streamMetrics: MutableSharedFlow<StreamMetric> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val errorEvents: MutableSharedFlow<ErrorEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * Face frames and quality frames each buffer 12 items on their own. A lag in one does not drop
     * entries from the other.
     */
    override val faceFrames: MutableSharedFlow<FaceFrame> =
        MutableSharedFlow(
            extraBufferCapacity = 12,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val qualityFrames: MutableSharedFlow<QualityFrame> =
        MutableSharedFlow(
            extraBufferCapacity = 12,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val infoEvents: MutableSharedFlow<InfoEvent> =
        MutableSharedFlow(
            extraBufferCapacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * The element type is nullable, so collectors must handle null as a value, which start()
     * sends. The single buffer slot means only the newest texture waits for a slow collector.
     */
    override val surfaceTexture: MutableSharedFlow<SurfaceTexture?> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * tryEmit always succeeds here because DROP_OLDEST never rejects a value. Since replay is 0,
     * the null reaches only collectors that are active at that moment. A collector that subscribes
     * later does not see it.
     */
    override fun start() {
        // Clears the current surface texture
        surfaceTexture.tryEmit(null)
    }
}
