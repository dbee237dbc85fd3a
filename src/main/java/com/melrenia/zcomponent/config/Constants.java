package com.melrenia.zcomponent.config;

/**
 * Desc:相关配置数据
 */
public class Constants {
}
