package com.bridario.quiz;

import java.util.Random;

public class Util {

	private static Random random = new Random();

	/**
	 * Returns a random number from min to max, both included.
	 */
	public static int generateRandomNumberInRange(int min, int max) {
		// The +1 makes max reachable: 0 to 3 calls nextInt(4).
		return random.nextInt(max - min + 1) + min;
	}
}
