/*
 * Static helpers that build a storage path for a file category under the app storage root, test
 * whether a string parses as a number, and turn a one-entry JSON object into a key/value pair.
 */
package com.lannoro.vis.utils;

import com.lannoro.vis.common.EagvisConstants;
import com.lannoro.vis.common.EagvisEnum;

import java.io.File;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * @ClassName: EagvisUtils 
 * @Description: 工具类
 * 
 *
 */
public class EagvisUtils {
	/**
	 * @Title: getPathByCategory
	 * @Description: 按文件类别获取存储路径
	 * @param fileDirType
	 * @return
	 */
	public static String getPathByCategory(EagvisEnum.FileCategory fileDirType){
		String strPath = EagvisConstants.getEagvisStorageRoot();
		// Appends the category folder with the platform separator, e.g. MUSIC gives root +
		// "/Music"; any other constant returns the root unchanged.
		switch (fileDirType) {
		case MUSIC:
			strPath += File.separator+"Music";
			break;
		case MOVIES:
			strPath += File.separator+"Movies";
			break;
		case PICTURES:
			strPath += File.separator+"Pictures";
			break;
		case SYN:
			strPath += File.separator+"Syn";
			break;
		case TEMP:
			strPath += File.separator+"Temp";
			break;
		case OTHER:
			strPath += File.separator+"Other";
			break;
		default:
			break;
		}
		return strPath;
	}
	
	/**
	 * @param str
	 * @return
	 * @Method: isNumeric
	 * @Description: 检测是否是数字
	 */
	public static boolean isNumeric(String str) {
		// Relies on Double parsing, so "1e3", " 5 " and "NaN" count as numeric, while null or
		// unparsable text returns false.
		try {
			Double.valueOf(str).doubleValue();
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	
	public static String[] toCommands(String str) {
		JSONObject json;
		// Returns two slots: the first key of the object and its value as a string. Both stay null
		// for an empty object or invalid JSON. Key order follows JSONObject, so only single-key
		// input is predictable.
		String[] com = new String[2];
		
		try {
			json = new JSONObject(str);
			Iterator<String> number = json.keys();
			
			if (number.hasNext()) {
				com[0] = number.next();
				com[1] = json.getString(com[0]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return com;
	}
}
