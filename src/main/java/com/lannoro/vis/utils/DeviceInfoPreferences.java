/*
 * Persists one AutoDeviceEty in a private SharedPreferences file as a Java-serialized,
 * Base64-encoded string under a single key. saveVehicleDevices encodes the object and commits it.
 * getVehicleDevices decodes and deserializes it, and returns a new AutoDeviceEty when the stored
 * data can't be read.
 */
package com.lannoro.vis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.lannoro.vis.entity.AutoDeviceEty;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 用来保存车机地址
 *
 */
public class DeviceInfoPreferences {
	private final static String PRE_NAME = "VehicleDevices";
	private final static String KEY = "VEHICLEDEVICES";
	private SharedPreferences pre;
	private Context context;
	private static DeviceInfoPreferences deviceInfoPreferences;
	
	private DeviceInfoPreferences(Context context){
		this.context = context;
		pre = context.getSharedPreferences(PRE_NAME, Context.MODE_PRIVATE);
	}
	
	/**
	 * The first call's context opens the preferences; later calls return that instance whatever
	 * context they pass.
	 */
	public static DeviceInfoPreferences getInstance(Context context) {
		if (deviceInfoPreferences == null) {
			synchronized (DeviceInfoPreferences.class) {
				if (deviceInfoPreferences == null) {
					deviceInfoPreferences = new DeviceInfoPreferences(context);
					return deviceInfoPreferences;
				}
			}
		}
		return deviceInfoPreferences;
	}

	public AutoDeviceEty getVehicleDevices(){
		String vehicleStr = pre.getString(KEY, "");
		AutoDeviceEty vehicle = null;
		
		ByteArrayInputStream deserialization = new ByteArrayInputStream(Base64.decode(vehicleStr.getBytes(), Base64.DEFAULT));
		ObjectInputStream objectInput;
		try {
			objectInput = new ObjectInputStream(deserialization);
			// Any exception while opening or reading the object stream is caught and yields a new
			// AutoDeviceEty rather than null. This includes unreadable data, or an object of
			// another class, which raises ClassCastException.
			vehicle = (AutoDeviceEty)objectInput.readObject();
		} catch (Exception e) {
			vehicle = new AutoDeviceEty();
		}
		
		return vehicle;
	}

	public void saveVehicleDevices(AutoDeviceEty vehicle) throws Exception{
		// An object whose runtime class is not Serializable is rejected with a plain Exception
		// before anything is written.
		if (vehicle instanceof Serializable) {			
			SharedPreferences.Editor editor = pre.edit();
			ByteArrayOutputStream serialization = new ByteArrayOutputStream();
			ObjectOutputStream objectOutput;
			try {
				objectOutput = new ObjectOutputStream(serialization);
				objectOutput.writeObject(vehicle);
				// Encoding here and decoding in getVehicleDevices both use Base64.DEFAULT, so the
				// stored string decodes back to the same bytes.
				String vehicleStr = new String(Base64.encode(serialization.toByteArray(), Base64.DEFAULT));	
				editor.putString(KEY,vehicleStr);			
				// commit writes synchronously. An IOException during serialization is printed
				// and passed on to the caller, and nothing is stored.
				editor.commit();
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}else{
			throw new Exception("VehicleDevices must implements Serializable");
		}
	}
	
}
