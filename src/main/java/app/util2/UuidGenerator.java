/*
 * Produces random UUIDs as 32 hex characters with hyphens removed.
 */
package app.util2;

import java.util.UUID;

/**
 * 自动获取唯一主键
 *
 */
public class UuidGenerator {
	/**
	 * 获取UUID
	 */
	public static String generateUuid(){   
		return UUID.randomUUID().toString().replaceAll("-", "");  
	}  
}
