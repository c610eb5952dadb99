/*
 * Lexer output unit that either compiles itself at here or executes immediately.
 */
package dalsarex.forth.compiler;

import dalsarex.forth.ForthException;
import dalsarex.forth.vm.VmStatus;

public interface Token {
    String toString();
    void compile(VmStatus vm) throws ForthException;
    void execute(VmStatus vm) throws ForthException;
}
