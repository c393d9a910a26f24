package com.ixrerex.commons.camera

import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.sdk.enums.IxrerexCameraFacing

/**
 * @param requestedSize the preview size to aim for; its aspect ratio is kept.
 */
class CameraManagerConfig(
    val rotationManager: DeviceRotationManager? = null,
    val requestedCameraFacing: IxrerexCameraFacing = IxrerexCameraFacing.BACK,
    val requestedSize: Size? = null,
    val enableFlashOnStart: Boolean = false,
    val shouldUseShader: Boolean = false
)
