package com.torrario.log;

/**
 * Log levels from least to most severe; a message is kept when at or above the global level.
 */
public enum LogLevel {
    Debug,
    Info,
    Warn,
    Error,
}
