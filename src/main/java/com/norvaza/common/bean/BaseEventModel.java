/*
 * Empty base class, declaring no fields or methods, for subclassing.
 */
package com.norvaza.common.bean;

public class BaseEventModel {
}
