/*
 * Empty class with no fields or methods, so it carries no behaviour.
 */
package com.zenreren.sdk.aip.adimpl;

public class Placeholder {
}
