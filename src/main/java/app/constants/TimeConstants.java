/*
 * Durations in seconds, e.g. DAY = 24 * 60 * 60 = 86400.
 */
package app.constants;

/**
 * 便捷时间定义常数
 */
public interface TimeConstants {
    int SECOND = 1;
    int MINUTE = 60 * SECOND;
    int HOUR = 60 * MINUTE;
    int DAY = 24 * HOUR;
}
