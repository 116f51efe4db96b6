/*
 * Integer byte sizes built by shifting 10 bits per step, e.g. MEGABYTE = 1 << 20 = 1048576;
 * SizeUnit is kept only in source.
 */
package app.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 便捷字节长度定义常数
 */
public final class ByteSizes {
    public static final int BYTE = 1;
    public static final int KILOBYTE = BYTE << 10;
    public static final int MEGABYTE = KILOBYTE << 10;
    public static final int GIGABYTE = MEGABYTE << 10;

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface SizeUnit {
    }
}
