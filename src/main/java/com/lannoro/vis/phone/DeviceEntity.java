/*
 * Holds one device's network and identity details on top of the fields EagEntity manages: IP
 * address, port, MAC address, Android version, device info and owner name.
 */
package com.lannoro.vis.phone;

import com.lannoro.vis.entity.EagEntity;

public class DeviceEntity extends EagEntity {
	private String ip_address_ = "";
	/**
	 * port_ stays -1 and each string field stays empty until the matching setter runs.
	 */
	private int port_ = -1;
	private String mac_address_ = "";
	private String android_version_ = "";
	private String device_info_ = "";
	private String owner_name_ = "";

	public String getAndroidVersion() {
		return android_version_;
	}

	public String getDeviceInfo() {
		return device_info_;
	}

	public String getIpAddress() {
		return ip_address_;
	}

	public String getMacAddress() {
		return mac_address_;
	}

	public String getOwnerName() {
		return owner_name_;
	}

	public int getPort() {
		return port_;
	}

	public void setAndroidVersion(String android_version_) {
		this.android_version_ = android_version_;
	}

	public void setDeviceInfo(String device_info_) {
		this.device_info_ = device_info_;
	}

	public void setIpAddress(String ip_address_) {
		this.ip_address_ = ip_address_;
	}

	public void setMacAddress(String mac_address_) {
		this.mac_address_ = mac_address_;
	}

	public void setOwnerName(String owner_name_) {
		this.owner_name_ = owner_name_;
	}

	public void setPort_(int port_) {
		this.port_ = port_;
	}
}
