package com.bridario.quiz;

/**
 * One dictionary entry: a word and its meaning.
 */
public class Word {

	/**
	 * Both fields are only set by the constructor.
	 */
	private String word, meaning;

	public Word(String word, String meaning) {
		this.word = word;
		this.meaning = meaning;
	}

	public String getWord() {
		return word;
	}

	public String getMeaning() {
		return meaning;
	}
}
