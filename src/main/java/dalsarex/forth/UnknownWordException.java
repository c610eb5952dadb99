/*
 * Raised when a token names no dictionary word; keeps that name for getName.
 */
package dalsarex.forth;

public class UnknownWordException extends ForthException {

    private String _name;

    public UnknownWordException(String wordName) {
        super("Unknown word: " + wordName);
        _name = wordName;
    }

    public String getName() {
        return _name;
    }
}
