/*
 * Turns words read from a ForthInputStream into tokens; setInputStream must be called before read.
 */
package dalsarex.forth.compiler;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.ForthInputStream;

public class LexicalAnalyzer {

    private ForthInputStream _is;

    public LexicalAnalyzer() {
    }

    public void setInputStream(ForthInputStream is) {
        _is = is;
    }

    private boolean isInteger(String x) {
        try {
            Integer.parseInt(x);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    private boolean isDouble(String x) {
        try {
            Double.parseDouble(x);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    public Token read() throws ForthException {
        String w = _is.readWord();
        // A null or empty word returns null, which ends LeoForth.run.
        if (w == null || w.length() == 0) {
            return null;
        }

        // Int is tried before double: "42" is an IntToken, and "2147483648" overflows int and
        // becomes a DoubleToken; "NaN" and "1e3" also parse as doubles, so they never reach the
        // dictionary.
        if (isInteger(w)) {
            return new IntToken(w);
        } else if (isDouble(w)) {
            return new DoubleToken(w);
        } else {
            return new WordToken(w);
        }
    }
}
