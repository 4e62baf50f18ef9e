/*
 * Empty class that declares no fields or methods.
 */
package com.norvaza.common.widget;

public class info {

}
