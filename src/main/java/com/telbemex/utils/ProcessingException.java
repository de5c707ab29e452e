/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.telbemex.utils;

/**
 * 自定义异常类
 */

public class ProcessingException  extends RuntimeException {
    public ProcessingException(String msg) {
        super(msg);
    }

}
