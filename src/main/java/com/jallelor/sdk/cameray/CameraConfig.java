/*
 * Holds one camera's settings, read from its Camera2 characteristics. The constructor reads the
 * sensor orientation, the active array and the SurfaceTexture output sizes, asks the given
 * SizeSelector to pick a preview size from those sizes, and gets a frame-rate range from
 * StateDispatcher. Each public getter calls dispatch with two constants whose sum selects a switch
 * case, and that case returns one field. The read paths also rewrite the two static counters,
 * which all instances share.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class CameraConfig implements CameraParams {
    // Opaque-predicate counters shared by the accessor helpers below.
    private static int stateIndex = 1;
    /**
     * Paired with stateIndex: each read path stores the remainder modulo 128 of arithmetic on one
     * counter into the other, or into itself.
     */
    private static int stateValue;
    @NonNull
    private final String cameraId;
    @NonNull
    private final CameraDeviceType deviceType;
    private final Float zoomRatio;
    private Integer sensorOrientation;
    private final Rect activeArray;
    /**
     * Holds copies of the reported sizes, in the stream map's order; the same mutable list is
     * passed to the SizeSelector.
     */
    protected final List<Size> outputSizes;
    @NonNull
    private final Size previewSize;
    private final Range<Integer> fpsRange;

    /**
     * Throws CameraException when the characteristics lack a sensor orientation or a stream
     * configuration map. Orientation is checked first, so it is the one reported when both are
     * missing.
     */
    public CameraConfig(@NonNull String cameraId, @NonNull CameraDeviceType deviceType, @NonNull CameraCharacteristics characteristics, Float zoomRatio, @NonNull final SizeSelector sizeSelector) {
        try {
            this.cameraId = cameraId;
            this.deviceType = deviceType;
            this.zoomRatio = zoomRatio;
            StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            if (orientation == null) {
                throw new CameraException(CameraException.ErrorCode.CAMERA_ERROR, "Camera rotation unavailable");
            }
            this.sensorOrientation = orientation;
            // May be null; it is stored as is and read before the stream map check.
            this.activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (streamConfigurationMap == null) {
                throw new CameraException(CameraException.ErrorCode.CAMERA_ERROR, "StreamConfiguration unavailable");
            }
            List<Size> sizes = new ArrayList<>();
            Size[] availableSizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
            int length = availableSizes.length;
            int lowBit;
            int rest;
            // The update expression is an obfuscated index + 1.
            for (int index = 0; index < length; index = ((lowBit | rest) << 1) - (rest ^ lowBit)) {
                Size size = availableSizes[index];
                // Each entry is a new Size built from the width and height, not the array's own
                // element.
                sizes.add(new Size(size.getWidth(), size.getHeight()));
                lowBit = index & 1;
                rest = index ^ 1 | lowBit;
            }
            this.outputSizes = sizes;
            // Runs only after the list is complete, so the selector sees every output size.
            this.previewSize = sizeSelector.selectPreviewSize(this.outputSizes);
            // The range is computed by StateDispatcher from the characteristics; the raw cast is
            // unchecked.
            this.fpsRange = (Range) StateDispatcher.dispatch(new Object[]{characteristics}, -1709752346, 1709752348, (int) System.currentTimeMillis());
        } catch (Throwable thrown) {
            // Any throwable from the body, including the CameraException above, leaves unchanged.
            // Writing it as a throw statement tells the compiler the final fields need no
            // assignment on this path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns args[0]'s zoom ratio, which may be null because the constructor accepts a null
     * zoomRatio.
     */
    private static Object readZoomRatio(Object[] args) {
        CameraConfig config = (CameraConfig) args[0];
        int state = stateIndex;
        int next = (state & 0x44) + (state | 0x44) - 1;
        stateValue = next % 128;
        int parity = next % 2;
        Float zoomRatio = config.zoomRatio;
        if (parity != 0) {
            throw null;
        }
        stateValue = (((state | 0x3f) << 1) - (state ^ 0x3f)) % 128;
        return zoomRatio;
    }

    /**
     * Returns args[0]'s device type and rewrites stateValue twice from stateIndex.
     */
    private static Object readDeviceType(Object[] args) {
        CameraConfig config = (CameraConfig) args[0];
        int state = stateIndex;
        stateValue = (((state | 0x43) << 1) - (state ^ 0x43)) % 128;
        CameraDeviceType deviceType = config.deviceType;
        int next = -2 - ~(state + 6);
        stateValue = next % 128;
        if (next % 2 != 0) {
            int guard = 32 / 0;
        }
        return deviceType;
    }

    /**
     * Returns args[0]'s camera id; this helper reads stateValue and writes stateIndex.
     */
    private static Object readCameraId(Object[] args) {
        CameraConfig config = (CameraConfig) args[0];
        int state = stateValue;
        int next = -2 - ~(((state | 0x20) << 1) - (state ^ 0x20));
        stateIndex = next % 128;
        int parity = next % 2;
        String cameraId = config.cameraId;
        if (parity == 0) {
            throw null;
        }
        return cameraId;
    }

    /**
     * Returns args[0]'s sensor orientation, which the constructor has already checked is non-null.
     */
    private static Object readSensorOrientation(Object[] args) {
        CameraConfig config = (CameraConfig) args[0];
        int state = stateIndex;
        stateValue = ((state ^ 0x22) + ((state & 0x22) << 1) - 1) % 128;
        Integer sensorOrientation = config.sensorOrientation;
        int next = state + 87;
        stateValue = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return sensorOrientation;
    }

    /**
     * Returns a new Size equal to the stored preview size, not the stored instance.
     */
    private static Object copyPreviewSize(Object[] args) {
        CameraConfig config = (CameraConfig) args[0];
        Size size = new Size(config.previewSize.getWidth(), config.previewSize.getHeight());
        int state = stateValue;
        int low = state & 0xd;
        int high = state ^ 0xd | low;
        int next = ((low | high) << 1) - (high ^ low);
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int guard = 73 / 0;
        }
        return size;
    }

    /**
     * args[0] must be a CameraConfig. Sums 1 to 7 select the named cases, and any other sum
     * returns fpsRange.
     */
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        int notSecond = ~second;
        int either = first | seed;
        // Obfuscated form of first + second.
        switch (first * -1335 + second * -667 + (~either | notSecond) * -668 + (first | ~(seed | notSecond)) * 1336 + (either | notSecond) * 668) {
            case 1:
                return readZoomRatio(args);
            case 2:
                {
                    CameraConfig config = (CameraConfig) args[0];
                    Size size = new Size(config.previewSize.getWidth(), config.previewSize.getHeight());
                    stateValue = (stateIndex + 53) % 128;
                    return size;
                }
            case 3:
                return readDeviceType(args);
            case 4:
                {
                    CameraConfig config = (CameraConfig) args[0];
                    int state = stateIndex;
                    stateValue = (state + 45) % 128;
                    // May be null if the characteristics had no active array size.
                    Rect activeArray = config.activeArray;
                    int low = state & 0x5d;
                    int doubled = (state ^ 0x5d | low) << 1;
                    int negated = -((state | 0x5d) & ~low);
                    stateValue = ((doubled & negated) + (negated | doubled)) % 128;
                    return activeArray;
                }
            case 5:
                return readSensorOrientation(args);
            case 6:
                return copyPreviewSize(args);
            case 7:
                return readCameraId(args);
            default:
                {
                    CameraConfig config = (CameraConfig) args[0];
                    int state = stateIndex;
                    int sum = (state ^ 0x36) + ((state & 0x36) << 1);
                    int next = (~sum + (sum << 1)) % 128;
                    stateValue = next;
                    // Returned for sum 0, which is what getFpsRange passes.
                    Range<Integer> fpsRange = config.fpsRange;
                    int low = next & 0x39;
                    int high = next ^ 0x39 | low;
                    stateIndex = (((low | high) << 1) - (high ^ low)) % 128;
                    return fpsRange;
                }
        }
    }

    public final Size getPreviewSize() {
        // -1052740134 + 1052740140 = 6 selects copyPreviewSize, so each call returns a new Size.
        return (Size) dispatch(new Object[]{this}, -1052740134, 1052740140, System.identityHashCode(this));
    }

    @NonNull
    public final Size getPreviewSizeCopy() {
        // 1126705900 - 1126705898 = 2 selects case 2, which also returns a new equal Size.
        return (Size) dispatch(new Object[]{this}, 1126705900, -1126705898, System.identityHashCode(this));
    }

    public final Range<Integer> getFpsRange() {
        // The constants cancel to 0, which falls to the default case.
        return (Range) dispatch(new Object[]{this}, -589466027, 589466027, System.identityHashCode(this));
    }

    public final Rect getActiveArray() {
        // The sum 4 selects the case returning activeArray.
        return (Rect) dispatch(new Object[]{this}, -58513106, 58513110, System.identityHashCode(this));
    }

    @Override // com.jallelor.sdk.cameray.CameraParams
    @NonNull
    public final Integer getSensorOrientation() {
        // The sum 5 selects readSensorOrientation.
        return (Integer) dispatch(new Object[]{this}, 1960851929, -1960851924, System.identityHashCode(this));
    }

    @Override // com.jallelor.sdk.cameray.CameraParams
    public final Float getZoomRatio() {
        return (Float) dispatch(new Object[]{this}, -1070801953, 1070801954, System.identityHashCode(this));
    }

    @Override // com.jallelor.sdk.cameray.CameraParams
    public final CameraDeviceType getDeviceType() {
        // The sum 3 selects readDeviceType.
        return (CameraDeviceType) dispatch(new Object[]{this}, -1356907070, 1356907073, System.identityHashCode(this));
    }

    @NonNull
    public final String getCameraId() {
        // 186680508 - 186680501 = 7 selects readCameraId.
        return (String) dispatch(new Object[]{this}, 186680508, -186680501, System.identityHashCode(this));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers need no throws clause.
        // The cast is erased, so the original throwable is thrown as is. The return type lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
