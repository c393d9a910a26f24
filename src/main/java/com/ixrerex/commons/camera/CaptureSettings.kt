package com.ixrerex.commons.camera

/**
 * @param exposureCompensation the exposure compensation index the camera applies.
 */
class CaptureSettings(val exposureCompensation: Int)
