package dalsarex.forth.vm;

import java.util.Hashtable;
import java.util.Iterator;

import dalsarex.forth.ForthException;
import dalsarex.forth.UnknownWordException;

/**
 * Defines a simple vocabulary
 * 
 */
public class Vocabulary {
	/**
	 * Names are case-sensitive keys; registering an existing name replaces its record.
	 */
	private Hashtable<String, VocabRecord> table = new Hashtable<String, VocabRecord>();
	private String name;

	/**
	 * Class representing a vocabulary entry
	 */
	private static class VocabRecord {
		public boolean immediate;
		public int xt;
		public String documentation;

		/**
		 * Documentation starts empty, because registration never passes any.
		 */
		public VocabRecord(boolean p_im, int p_xt) {
			this.immediate = p_im;
			this.xt = p_xt;
			this.documentation = "";
		}
	}

	/** Creates an empty vocabulary */
	public Vocabulary(String name) {
		this.name = name;
	}

	/**
	 * Gets an execution token for the specified word
	 * 
	 * @param wordName
	 *            Word to be searched
	 * @return Execution token for the word
	 */
	public int getExecutionToken(String wordName) {
		// The word must exist in this vocabulary: for an unknown name the lookup yields null and
		// this call fails.
		return table.get(wordName).xt;
	}

	/**
	 * Registers a new word in the dictionary
	 * 
	 * @param wordName
	 *            Name of the word
	 * @param executionToken
	 *            Execution token for the word
	 * @param immediate
	 *            true if the word is immediate
	 */
	public void registerWord(String wordName, int executionToken,
			boolean immediate) {
		// Redefining a word also resets its documentation to empty.
		table.put(wordName, new VocabRecord(immediate, executionToken));
	}

	/**
	 * Registers a new word in the dictionary from the forth related methods
	 * 
	 * @param wordName
	 *            Name of the word
	 * @param executionToken
	 *            Execution token for the word
	 * @param immediate
	 *            true if the word is immediate
	 */
	public void registerWordFromForth(String wordName, Integer executionToken,
			Boolean immediate) {
		// Neither boxed argument may be null, since both are unboxed here.
		registerWord(wordName, executionToken.intValue(), immediate
				.booleanValue());
	}

	/**
	 * Returns true if the word is immediate
	 * 
	 * @param wordName
	 *            Word to be searched
	 * @return true if the word is immediate
	 */
	public boolean isImmediate(String wordName) {
		// Same rule as getExecutionToken: the word must be present.
		return table.get(wordName).immediate;
	}

	/**
	 * Returns true if the word is in the vocabulary
	 * 
	 * @param word
	 *            Word to be searched
	 * @return true if the word exists
	 */
	public boolean hasWord(String word) {
		return table.containsKey(word);
	}

	/**
	 * Sets the documentation for the specified word
	 * 
	 * @param word
	 *            Word
	 * @param documentation
	 *            New documentation
	 * @throws ForthException
	 *             If the word does not exist
	 */
	public void setDocumentation(String word, String documentation)
			throws ForthException {
		// Unlike the lookups above, an unknown word is reported as UnknownWordException.
		if (hasWord(word)) {
			VocabRecord vr = table.get(word);
			vr.documentation = documentation;
		} else
			throw new UnknownWordException(word);
	}

	/**
	 * Gets the documentation for the specified word
	 * 
	 * @param word
	 *            Word
	 * @throws ForthException
	 *             If the word does not exist
	 */
	public String getDocumentation(String word) throws ForthException {
		if (hasWord(word)) {
			VocabRecord vr = table.get(word);
			return vr.documentation;
		} else {
			throw new UnknownWordException(word);
		}
	}

	/** Iterates over the words contained in the vocabulary */
	public Iterator<String> getWords() {
		return table.keySet().iterator();
	}

	/** Prints the vocabulary content */
	public String dump() {
		StringBuffer sb = new StringBuffer();
		// Words come in unspecified order, one per line, e.g. an immediate "if" with token 5
		// prints "if Immediate (5)".
		for (String key : table.keySet()) {
			sb.append(key);
			VocabRecord vb = table.get(key);
			sb.append(" ");
			if (vb.immediate)
				sb.append("Immediate ");
			sb.append("(");
			sb.append(vb.xt);
			sb.append(")");
			sb.append("\n");
		}
		return sb.toString();
	}

	/** Returns the vocabulary name */
	public String getName() {
		return name;
	}

	/** Returns the vocabulary name */
	public String toString() {
		return name;
	}
}
