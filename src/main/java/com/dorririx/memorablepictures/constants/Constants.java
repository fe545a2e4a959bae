/*
 * Holds one shared string constant, the history album SKU identifier.
 */
package com.dorririx.memorablepictures.constants;

public class Constants {
	public static final String SKU_IRAN_HISTORY_ALBUM = "iran_history_album";
}
