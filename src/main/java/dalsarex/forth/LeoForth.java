/*
 * Outer interpreter loop: pulls tokens from the VM status's input stream until the lexer returns
 * null, and hands each one to the VM.
 */
package dalsarex.forth;

import dalsarex.forth.compiler.LexicalAnalyzer;
import dalsarex.forth.compiler.Token;
import dalsarex.forth.vm.VmStatus;

/**
 *
 * <p>Main Forth engine</p>
 *
 */
public class LeoForth {

    private VmStatus _vms;
    private LexicalAnalyzer _la;

    public LeoForth(VmStatus vms) {
        _vms = vms;
        _la = new LexicalAnalyzer();
    }

    public void run() throws ForthException {
        _la.setInputStream(_vms.getInputStream());

        while (true) {
            Token tk = _la.read();
            if (tk == null) {
                break;
            }

            // The flag is checked for every token, so a word that switches compiling mode changes
            // how the very next token is handled.
            if (_vms.isCompiling()) {
                tk.compile(_vms);
            } else {
                tk.execute(_vms);
            }
        }
    }
}
