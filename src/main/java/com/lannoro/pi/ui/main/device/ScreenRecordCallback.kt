package com.lannoro.pi.ui.main.device

/**
 * Answer of ScreenProjector.open for the projection card: true when the open command goes to the
 * car (the card shows its connecting spinner until the connection event), false when a running
 * projection is being closed instead.
 */
class ScreenRecordCallback(private val fragment: DeviceFragment) : (Boolean) -> Unit {
    override fun invoke(opening: Boolean) {
        if (opening) fragment.showConnectLoading() else fragment.hildeConnectLoading()
    }
}
