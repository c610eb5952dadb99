package dalsarex.forth.vm;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import dalsarex.forth.ForthException;

/** This class represents the vocabulary used by the system
 *
 */
public class Dictionary {
	private Hashtable<String,Vocabulary> vocs = new Hashtable<String,Vocabulary>();
	/**
	 * Searched in insertion order, after the active vocabulary; the same vocabulary may appear
	 * more than once.
	 */
	private Vector<Vocabulary> searchVocs;
	private Vocabulary activeVoc = new Vocabulary("forth");
	
	/**
	 * Creates a dictionary with the "forth" vocabulary active and in the search order
	 */
	public Dictionary() {
		vocs.put("forth", activeVoc);
		searchVocs = new Vector<Vocabulary>();
		searchVocs.add(activeVoc);
	}
	
	/**
	 * The active vocabulary is checked first, so its words shadow same-named words in the search
	 * order; otherwise the first match in the search order wins.
	 */
	private Vocabulary getVocabularyForWord(String wordName) {
		if (activeVoc.hasWord(wordName))
			return activeVoc;
		
		for(Vocabulary v : searchVocs) {
			if (v.hasWord(wordName))
				return v;
		}
		
		return null;
	}
	
	/**
	 * Gets an execution token from the vocabulary
	 * @param wordName Word name
	 * @return Execution token
	 * @throws ForthException If the word does not exist
	 */
	public int getExecutionToken(String wordName) throws ForthException {
		Vocabulary v = getVocabularyForWord(wordName);
		if (v == null) 
			throw new ForthException("Unknown word " + wordName);
		return v.getExecutionToken(wordName);
	}
	
	/**
	 * Asks if the word is an immediate one
	 * @param wordName Word name
	 * @return True if the word is immediate
	 */
	public boolean isImmediate(String wordName) {
		// The word must be known: for an unknown name the lookup yields null and this call fails.
		return getVocabularyForWord(wordName).isImmediate(wordName);
	}
	
	/**
	 * Returns true if the word is in the vocabulary
	 * @param word Word to be searched
	 * @return True if the word is in the vocabulary
	 */
	public boolean hasWord(String word) {
		Vocabulary v = getVocabularyForWord(word);
		if (v == null) 
			return false;
		else
			return true;
	}
	
	/** Prints the vocabulary content */
	public String dump() {
		StringBuffer sb = new StringBuffer();
		// Hashtable key order is unspecified, so vocabularies appear in no fixed order.
		for(String key: vocs.keySet()) {
			sb.append(key);
			Vocabulary vb = vocs.get(key);
			sb.append(vb.dump());
		}
		return sb.toString();
	}
	
	/** Gets the active vocabulary */
	public Vocabulary getActiveVocabulary() {
		return this.activeVoc;
	}
	
	/** Sets the default vocabulary */
	public void setActiveVocabulary(Vocabulary v) {
		// Does not register v by name or add it to the search order.
		this.activeVoc = v;
	}
	
	/** Resets the search order */
	public void resetSearchVocs() {
		searchVocs.clear();
		// Only "forth" remains in the search order; the active vocabulary is still searched first.
		searchVocs.add(vocs.get("forth"));
	}
	
	/** Adds a vocabulary to the search order */
	public void addSearchVoc(String name) {
		// The vocabulary should already exist, as ensureVoc makes sure; an unknown name adds null
		// to the search order.
		searchVocs.add(vocs.get(name));
	}
	
	/** Iterates over the search order */
	public Iterator<Vocabulary> getOrder() {
		return searchVocs.iterator();
	}
	
	/** Returns true if the vocabulary exists */
	public boolean hasVoc(String name) {
		return vocs.containsKey(name); 
	}
	
	/** Creates a vocabulary (if it does not exists) */
	public void ensureVoc(String name) {
		// An existing vocabulary of that name is kept along with its words.
		if (!hasVoc(name))
			vocs.put(name, new Vocabulary(name));
	}
	
	/** Gets the vocabulary indicated by the name */
	public Vocabulary getVoc(String name) {
		return vocs.get(name);
	}
	
	/** Gets a list of vocabularies */
	public Iterator<String> getVocs() {
		return vocs.keySet().iterator();
	}
}
