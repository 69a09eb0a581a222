/*
 * Holds the static instruction text, set once by the static initializer when the class first
 * loads.
 */
package com.brinoVo;

import unnamed.AppUtils;

public final class GameInstructions {
	public static String instructionText;

	static {
		new StringBuffer("This game is developed purely for fun by ").append(AppUtils.vendor);
		instructionText = "Press Ok Key to Start and after that Press Left Key for moving player Left and Press Right Key for moving player Right.";
	}

}
