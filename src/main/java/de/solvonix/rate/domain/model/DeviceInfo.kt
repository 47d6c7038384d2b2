/*
 * Describes the device, where platform and appVersion default to fixed strings unless given.
 */
package de.solvonix.rate.domain.model

data class DeviceInfo(
    val platform: String = "Android",
    val deviceModel: String,
    val systemVersion: String,
    val appVersion: String = "2.4.1"
)
