/*
 * Wraps the tag-manager service calls as nested IServiceProxy classes that share one endpoint URL,
 * built once at class initialization from the lannoro.server property and the tag-manager path. A
 * caller sets the arguments with chained setters, each returning this, then reads the method name,
 * a new parameter map keyed by field name, and the URL. Arrays are put into the map by reference,
 * and unset fields go in as null. GetAllMethod sends an empty map because it has no fields.
 */
package com.lannoro.foundation.util.net.localproxy;

import com.lannoro.foundation.util.net.IServiceProxy;

import java.util.HashMap;
import java.util.Map;

public class TagManagerProxy {

	/**
	 * The base taken from the property must end with a slash, since the tag-manager path is
	 * appended directly.
	 */
	private static final String URL;
	static{
		URL = System.getProperty("lannoro.server", "http://storage-host.example:9090/") + "cloud/TagManager?wsdl";
	}
	
	/**
	 * CreateMethod and DeleteMethod take the same tagEntitys array under the same key and differ
	 * only in the method name they report.
	 */
	public static class CreateMethod implements IServiceProxy{
		private String[] tagEntitys;

		@Override
		public String getMethodName() {
			return "create";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tagEntitys", tagEntitys);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}
		public CreateMethod setTagEntitys(String[] tagEntitys) {
			this.tagEntitys = tagEntitys;
			return this;
		}
	}
	
	/**
	 * Clashes by simple name with the certificate and file delete proxies, which report the same
	 * method name, so only the outer class tells them apart.
	 */
	public static class DeleteMethod implements IServiceProxy{
		private String[] tagEntitys;

		@Override
		public String getMethodName() {
			return "delete";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tagEntitys", tagEntitys);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}

		public DeleteMethod setTagEntitys(String[] tagEntitys) {
			this.tagEntitys = tagEntitys;
			return this;
		}
	}
	
	/**
	 * Takes one tagEntity string, not an array, so each call carries a single tag.
	 */
	public static class UpdateMethod implements IServiceProxy{
		private String tagEntity;

		@Override
		public String getMethodName() {
			return "update";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tagEntity", tagEntity);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}

		public UpdateMethod setTagEntity(String tagEntity) {
			this.tagEntity = tagEntity;
			return this;
		}
	}
	
	public static class SearchMethod implements IServiceProxy{
		private String keyString;

		@Override
		public String getMethodName() {
			return "search";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("keyString", keyString);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}

		public SearchMethod setKeyString(String keyString) {
			this.keyString = keyString;
			return this;
		}
	}
	
	public static class GetAllMethod implements IServiceProxy{

		@Override
		public String getMethodName() {
			return "getAll";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			return new HashMap<String, Object>();
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}
	}
	
	/**
	 * Sends one tag with an array of file URIs. BindFilesMethod below is the reverse, one file URI
	 * with an array of tags, and the two must not be swapped, since their keys and types differ.
	 */
	public static class BindTagsMethod implements IServiceProxy{
		private String tagEntity;
		private String[] cloudFileUri;

		@Override
		public String getMethodName() {
			return "bindTags";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("tagEntity", tagEntity);
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}

		public BindTagsMethod setCloudFileUri(String[] cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		public BindTagsMethod setTagEntity(String tagEntity) {
			this.tagEntity = tagEntity;
			return this;
		}		
	}
	
	public static class BindFilesMethod implements IServiceProxy{
		private String[] tagEntitys;
		private String cloudFileUri;

		@Override
		public String getMethodName() {
			return "bindFiles";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			map.put("tagEntitys", tagEntitys);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}

		public BindFilesMethod setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}

		public BindFilesMethod setTagEntitys(String[] tagEntitys) {
			this.tagEntitys = tagEntitys;
			return this;
		}		
	}
	
	/**
	 * Uses the cloudFileUri key in its single-string form, as BindFilesMethod does, not the array
	 * form of BindTagsMethod.
	 */
	public static class GetTagsMethod implements IServiceProxy{
		private String cloudFileUri;

		@Override
		public String getMethodName() {
			return "getTags";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("cloudFileUri", cloudFileUri);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}

		public GetTagsMethod setCloudFileUri(String cloudFileUri) {
			this.cloudFileUri = cloudFileUri;
			return this;
		}		
	}
	
	/**
	 * Sends its rqString under the throwException method name to the tag-manager URL. Its only
	 * setter is setRqString, and, as in the other proxies, the value is null until set.
	 */
	public static class ThrowException implements IServiceProxy{
		private String rqString;

		@Override
		public String getMethodName() {
			return "throwException";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("rqString", rqString);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return TagManagerProxy.URL;
		}

		public ThrowException setRqString(String rqString) {
			this.rqString = rqString;
			return this;
		}
		
	}
	
}
