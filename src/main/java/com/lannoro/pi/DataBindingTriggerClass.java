package com.lannoro.pi;

/**
 * 数据绑定的触发类，只需要一个类名
 */
public class DataBindingTriggerClass {
}
