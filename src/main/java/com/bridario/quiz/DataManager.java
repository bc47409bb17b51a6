package com.bridario.quiz;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the word list shipped in assets/words.tsv (one "word TAB meaning" a line) and hands out
 * quiz rounds from it.
 */
public class DataManager {

	private List<Word> words = new ArrayList<Word>();

	public DataManager(Context context) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("words.tsv"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// Every line needs a tab; a blank or tab-less line makes parts[1] throw.
				String[] parts = line.split("\t");
				words.add(new Word(parts[0], parts[1]));
			}
			reader.close();
		} catch (IOException e) {
			// A missing or unreadable asset fails construction instead of leaving an empty list.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a new list of four distinct random words; the caller may clear it.
	 */
	public List<Word> Quiz() {
		List<Word> shuffled = new ArrayList<Word>(words);
		Collections.shuffle(shuffled);
		// Copying the subList lets callers clear it safely; fewer than four words makes subList
		// throw.
		return new ArrayList<Word>(shuffled.subList(0, 4));
	}
}
