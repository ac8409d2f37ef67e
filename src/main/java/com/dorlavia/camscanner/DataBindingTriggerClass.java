/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.dorlavia.camscanner;

public class DataBindingTriggerClass {
}
