package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

/**
 * Ties the camera capabilities to the manager whose camera they describe.
 */
class CameraStateListener(val manager: CameraXManager)
