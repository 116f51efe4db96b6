/*
 * Models the transfer calls of a file-transmission service as IServiceProxy objects that all
 * report one endpoint, built at class initialization from the lannoro.server property. Callers
 * fill each proxy with chained setters and read its method name and a fresh parameter map. Long
 * and boolean fields are boxed into the map, and unset ones go out as 0 or false. UploadMethod and
 * GetUploadedBlocksMethod send fileUri, deviceId and encrypted under identical keys, so one set of
 * values can feed both.
 */
package com.lannoro.foundation.util.net.localproxy;

import com.lannoro.foundation.util.net.IServiceProxy;

import java.util.HashMap;
import java.util.Map;

public class FileTransmissionProxy {

	private static final String URL;
	
	static{
		URL = System.getProperty("lannoro.server", "http://storage-host.example:9090/") + "cloud/FileTransmission?wsdl";
	}

	
	/**
	 * The only proxy here with getters, so a caller can read back the URI and block index it set.
	 * blockIndex is a long and stays 0 when never set.
	 */
	public static class DownloadMethod implements IServiceProxy{
		
		private String cloudFileUri;
		private long blockIndex;
		
		public long getBlockIndex() {
			return blockIndex;
		}

		public String getCloudFileUri() {
			return cloudFileUri;
		}

		@Override
		public String getMethodName() {
			return "download";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			// The long is boxed to Long, so code reading the map must expect Long, not Integer.
			map.put("blockIndex", blockIndex);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return FileTransmissionProxy.URL;
		}
		
		public DownloadMethod setBlockIndex(long blockIndex) {
			this.blockIndex = blockIndex;
			return this;
		}
		
		public DownloadMethod setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}
		
	}
	
	public static class UploadMethod implements IServiceProxy{

		private String fileUri;
		private String deviceId;
		private byte[] fileBytes;
		private long frequency;
		/**
		 * Set explicitly to false, which is also Java's default, so the map holds false until
		 * setEncrypted(true) is called.
		 */
		private boolean encrypted = false;

		
		@Override
		public String getMethodName() {
			return "upload";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fileUri", fileUri);
			map.put("deviceId", deviceId);
			// The byte array goes into the map by reference, so changes made to it after
			// setFileBytes show up in the map.
			map.put("fileBytes", fileBytes);
			map.put("frequency", frequency);
			map.put("encrypted", encrypted);
			return map;
		}

		public UploadMethod setDeviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}
		
		public UploadMethod setEncrypted(boolean encrypted) {
			this.encrypted = encrypted;
			return this;
		}

		public UploadMethod setFileBytes(byte[] fileBytes) {
			this.fileBytes = fileBytes;
			return this;
		}
		
		public UploadMethod setFileUri(String fileUri) {
			this.fileUri = fileUri;
			return this;
		}

		public UploadMethod setFrequency(long frequency) {
			this.frequency = frequency;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileTransmissionProxy.URL;
		}
		
	}
	
	public static class GetUploadedBlocksMethod implements IServiceProxy{

		private String fileUri;
		private String deviceId;
		private boolean encrypted;
		@Override
		public String getMethodName() {
			return "getUploadedBlocks";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fileUri", fileUri);
			map.put("deviceId", deviceId);
			map.put("encrypted", encrypted);
			return map;
		}

		public GetUploadedBlocksMethod setDeviceId(String deviceId) {
			this.deviceId = deviceId;
			return this;
		}

		public GetUploadedBlocksMethod setEncrypted(boolean encrypted) {
			this.encrypted = encrypted;
			return this;
		}

		public GetUploadedBlocksMethod setFileUri(String fileUri) {
			this.fileUri = fileUri;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileTransmissionProxy.URL;
		}
		
	}
	
	public static class GetFileBlocksInfoMethod implements IServiceProxy{

		/**
		 * Sends only a cloud file URI, with no device or encryption field.
		 */
		private String cloudFileUri;
		
		@Override
		public String getMethodName() {
			return "getFileBlocksInfo";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		public GetFileBlocksInfoMethod setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileTransmissionProxy.URL;
		}
		
	}
	
}
