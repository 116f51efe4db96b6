/*
 * Groups the file-manager service calls as nested IServiceProxy classes that all report one
 * endpoint URL, fixed at class initialization from the lannoro.server property. Each class holds
 * the arguments of one remote method in fields, set through setters that return this so calls can
 * be chained. getParameterMap copies those fields into a fresh HashMap under keys equal to the
 * field names. Fields never set are sent as they stand: reference fields as null values, int and
 * boolean fields as 0 and false. GetFileEntity is the one class whose setter cannot be chained.
 */
package com.lannoro.foundation.util.net.localproxy;

import com.lannoro.foundation.util.net.IServiceProxy;

import java.util.HashMap;
import java.util.Map;

public class FileManagerProxy {

	/**
	 * Built once from the property plus the file-manager path, and every nested class returns it,
	 * so all calls here go to the same address.
	 */
	private static final String URL;
	static{
		URL = System.getProperty("lannoro.server", "http://storage-host.example:9090/") + "cloud/FileManager?wsdl";
	}
	
	/**
	 * Carries the widest argument set in the file: two strings, two ints, three string arrays and
	 * two flags. All of them are sent on each call, even when only some were set.
	 */
	public static class GetRecentActionMethod implements IServiceProxy{
		private String fileName, category;
		private int    index, number;
		private String[] types, tags, devices;
		private boolean isOrder, isMost;
		public GetRecentActionMethod setCategory(String category) {
			this.category = category;
			return this;
		}
		public GetRecentActionMethod setDevices(String[] devices) {
			this.devices = devices;
			return this;
		}
		public GetRecentActionMethod setFileName(String fileName) {
			this.fileName = fileName;
			return this;
		}
		public GetRecentActionMethod setIndex(int index) {
			this.index = index;
			return this;
		}
		public GetRecentActionMethod setIsMost(boolean isMost) {
			this.isMost = isMost;
			return this;
		}
		public GetRecentActionMethod setIsOrder(boolean isOrder) {
			this.isOrder = isOrder;
			return this;
		}
		public GetRecentActionMethod setNumber(int number) {
			this.number = number;
			return this;
		}
		public GetRecentActionMethod setTags(String[] tags) {
			this.tags = tags;
			return this;
		}
		public GetRecentActionMethod setTypes(String[] types) {
			this.types = types;
			return this;
		}
		@Override
		public String getMethodName() {
			return "getRecentAction";
		}
		/**
		 * The int and boolean fields are boxed to Integer and Boolean on put. For example,
		 * setIndex(5).setNumber(20) with nothing else set gives index 5, number 20, isOrder and
		 * isMost false, and null for the strings and arrays.
		 */
		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fileName", fileName);
			map.put("category", category);
			map.put("index", index);
			map.put("number", number);
			// The arrays go into the map by reference, so changing an array after its setter also
			// changes what this map holds.
			map.put("types", types);
			map.put("tags", tags);
			map.put("devices", devices);
			map.put("isOrder", isOrder);
			map.put("isMost", isMost);
			return map;
		}
		@Override
		public String getRemoteUrl() {
			return URL;
		}
		
	}
	
	public static class GetCloudFileThumbnailMethod implements IServiceProxy{

		private String cloudFileUri;

		@Override
		public String getMethodName() {
			return "getCloudFileThumbnail";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		public GetCloudFileThumbnailMethod setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	/**
	 * Takes the same three filter arrays as GetRecentActionMethod, under the same keys, without
	 * the name, index, number or flag fields.
	 */
	public static class CountMethod implements IServiceProxy{

		private String[] types, tags, devices;

		@Override
		public String getMethodName() {
			return "count";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("types", types);
			map.put("tags", tags);
			map.put("devices", devices);
			return map;
		}

		public CountMethod setDevices(String[] devices) {
			this.devices = devices;
			return this;
		}

		public CountMethod setTags(String[] tags) {
			this.tags = tags;
			return this;
		}

		public CountMethod setTypes(String[] types) {
			this.types = types;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	/**
	 * RemoveMethod, RestoreMethod and DeleteMethod differ only in the method name they report.
	 * Each sends one cloudFileUri array, so a single call can carry several URIs.
	 */
	public static class RemoveMethod implements IServiceProxy{
		String[] cloudFileUri;

		@Override
		public String getMethodName() {
			return "remove";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		public RemoveMethod setCloudFileUri(String[] cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	public static class RestoreMethod implements IServiceProxy{
		String[] cloudFileUri;

		@Override
		public String getMethodName() {
			return "restore";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		public RestoreMethod setCloudFileUri(String[] cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	/**
	 * Has the same simple name as the delete proxies for certificates and tags. Those report the
	 * same method name but a different URL, so the outer class decides which service gets the
	 * call.
	 */
	public static class DeleteMethod implements IServiceProxy{
		String[] cloudFileUri;

		@Override
		public String getMethodName() {
			return "delete";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		public DeleteMethod setCloudFileUri(String[] cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	/**
	 * Sends a single URI with its new name, unlike the removal proxies above, which take arrays.
	 */
	public static class RenameMethod implements IServiceProxy{
		String cloudFileUri, newFileName;

		@Override
		public String getMethodName() {
			return "rename";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			map.put("newFileName", newFileName);
			return map;
		}

		public RenameMethod setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		public RenameMethod setNewFileName(String newFileName) {
			this.newFileName = newFileName;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	/**
	 * Pairs one file URI with a whole array of tags under the newTags key.
	 */
	public static class RetagMethod implements IServiceProxy{

		String cloudFileUri;
		String[] newTags;
		@Override
		public String getMethodName() {
			return "retag";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			map.put("newTags", newTags);
			return map;
		}

		public RetagMethod setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		public RetagMethod setNewTags(String[] newTags) {
			this.newTags = newTags;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	public static class UpdateUploadTimeMethod implements IServiceProxy{

		String cloudFileUri;
		@Override
		public String getMethodName() {
			return "updateUploadTime";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		public UpdateUploadTimeMethod setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	public static class GetFileTypesMethod implements IServiceProxy{

		@Override
		public String getMethodName() {
			return "getFileTypes";
		}

		/**
		 * Returns a new empty map on each call, since this call carries no arguments.
		 */
		@Override
		public Map<String, Object> getParameterMap() {
			return new HashMap<String, Object>();
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}
		
	}
	
	public static class GetFileEntity implements IServiceProxy{

		/**
		 * Starts as an empty string rather than null, so the map has a non-null value until the
		 * setter replaces it; passing null to the setter puts null back.
		 */
		private String cloudFileUri = "";
		@Override
		public String getMethodName() {
			return "getFileEntity";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		/**
		 * Returns void, so unlike every other setter here it cannot be chained.
		 */
		public void setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
		}

		@Override
		public String getRemoteUrl() {
			return FileManagerProxy.URL;
		}

	}
	
}
