/*
 * Describes four remote calls on one certificate service, each as a small IServiceProxy object. A
 * caller fills its fields through setters that return this, then reads the method name, a
 * parameter map keyed by field name, and the endpoint URL. The URL is built once, when the class
 * is initialized, so all four nested classes report the same address and a later change to the
 * system property has no effect. Each getParameterMap call builds a new HashMap, so edits to a
 * returned map do not change the proxy.
 */
package com.lannoro.foundation.util.net.localproxy;

import com.lannoro.foundation.util.net.IServiceProxy;

import java.util.HashMap;
import java.util.Map;

public class CertificateManagerProxy {
	/**
	 * The lannoro.server property, or the default base, must end with a slash, because the path is
	 * appended with no separator.
	 */
	private static final String URL;
	
	static{
		URL = System.getProperty("lannoro.server", "http://storage-host.example:9090/") + "cloud/CertificateManager?wsdl";
	}

	
	/**
	 * Shares its simple name with the delete proxies in the file and tag managers, so code that
	 * uses more than one of them must qualify it by the outer class.
	 */
	public static class DeleteMethod implements IServiceProxy{

		private String certificateName;
		
		public DeleteMethod setCertificateName(String certificateName) {
			this.certificateName = certificateName;
			return this;
		}

		@Override
		public String getMethodName() {
			return "delete";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			// A name that was never set goes into the map as a null value, which HashMap accepts.
			map.put("certificateName", certificateName);
			return map;
		}

		@Override
		public String getRemoteUrl() {
			return CertificateManagerProxy.URL;
		}
		
	}
	
	public static class SaveMethod implements IServiceProxy{

		private byte[] byteArray;
		private String certificateName;
		
		public SaveMethod setByteArray(byte[] byteArray) {
			this.byteArray = byteArray;
			return this;
		}

		public SaveMethod setCertificateName(String certificateName) {
			this.certificateName = certificateName;
			return this;
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("certificateName", certificateName);
			// The map holds the same array the caller passed, not a copy, so changing that array
			// after setByteArray also changes what the map holds.
			map.put("byteArray", byteArray);
			return map;
		}

		@Override
		public String getMethodName() {
			return "save";
		}

		@Override
		public String getRemoteUrl() {
			return CertificateManagerProxy.URL;
		}
		
	}
	
	public static class GetMethod implements IServiceProxy{
		
		private String certificateName;

		@Override
		public String getMethodName() {
			return "get";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("certificateName", certificateName);
			return map;
		}

		public GetMethod setCertificateName(String certificateName) {
			this.certificateName = certificateName;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return CertificateManagerProxy.URL;
		}
		
	}

	public static class ExistMethod implements IServiceProxy{

		private String certificateName;

		@Override
		public String getMethodName() {
			return "exist";
		}

		@Override
		public Map<String, Object> getParameterMap() {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("certificateName", certificateName);
			return map;
		}

		public ExistMethod setCertificateName(String certificateName) {
			this.certificateName = certificateName;
			return this;
		}

		@Override
		public String getRemoteUrl() {
			return CertificateManagerProxy.URL;
		}
		
	}

}
