/*
 * Empty class that declares no fields, methods or constructors.
 */
package com.jm.jy.config.change;

public class CacheData {

}
